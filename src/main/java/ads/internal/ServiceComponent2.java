/*
 * Wires a fixed graph of providers for one service from a ServiceConfig, a parent
 * AdRendererRegistry, and host, bootstrap and settings info, then reads values from that graph on
 * demand. The constructor builds every provider field in dependency order. Each is built from
 * config bindings, parent providers, the shared EventDispatcher and providers assigned above it,
 * often grouped into ProviderList sets of a providers list and a collections list. The constructor
 * never calls get(); the methods below call get() on chosen providers, cast the values and pack
 * them into ResultBundle, ResultSnapshot or ComponentBase2Result, or return a single value.
 */
package ads.internal;

import android.content.Context;

import java.util.List;
import java.util.Set;

import buffers.SizedBuffer;
import caches.SizedCache;
import checks.NullChecks;
import factories.ProviderFactories;
import factories.SetProviders;
import hosting.HostInfo;
import app.util.MiscUtils;
import pools.SizedPool;
import app.task.LifecycleScopes;
import statics.StaticBindings;
import supply.ConstantProvider;
import supply.MappedProvider;

public final class ServiceComponent2 extends ComponentBase2 {

    /**
     * Per-service bindings such as contextSource, clock, flags, monitor, network and metrics, read
     * throughout the constructor and again in createPlatformHandle for metrics and tracker.
     */
    public final ServiceConfig config;
    /**
     * Source of shared providers and bindings that this component mixes into its own sets; its
     * routeState, context, identifier and other providers are also read directly by the methods
     * below.
     */
    public final AdRendererRegistry parentComponent;
    /**
     * Supplies the runner, scheduler, name and request read in createPlatformHandle, and backs the
     * dispatcher and the host adapters built in the constructor.
     */
    public final HostInfo host;
    /**
     * Read for its layout and navigation in createPlatformHandle and wrapped by several bootstrap
     * binders in the constructor.
     */
    public final BootstrapInfo bootstrap;
    /**
     * Only its index is read, in createPlatformHandle.
     */
    public final SettingsInfo settings;
    /**
     * Built from host in the constructor and passed into most providers, so they all share this
     * one instance.
     */
    public final EventDispatcher dispatcher;
    /**
     * Each ProviderSupplier field is assigned exactly once in the constructor, and declaration
     * order matches construction order, so a provider depends only on fields declared above it or
     * on constructor locals.
     */
    public final ProviderSupplier contextProvider;
    public final ProviderSupplier handlerProvider;
    public final ProviderSupplier sessionProvider;
    public final ProviderSupplier timerProvider;
    public final ProviderSupplier stateProvider;
    public final ProviderSupplier clockProvider;
    public final ProviderSupplier cacheProvider;
    public final ProviderSupplier requestProvider;
    public final ProviderSupplier responseProvider;
    public final ProviderSupplier timerHandle;
    public final ProviderSupplier baseProvider;
    public final ProviderSupplier dataProvider;
    public final ProviderSupplier parserProvider;
    public final ProviderSupplier loggerProvider;
    public final ProviderSupplier registryProvider;
    public final ProviderSupplier policyProvider;
    public final ProviderSupplier pipelineProvider;
    public final ProviderSupplier scheduleProvider;
    public final ProviderSupplier queueProvider;
    public final ProviderSupplier listenerProvider;
    public final ProviderSupplier throttleProvider;
    public final ProviderSupplier filterProvider;
    public final ProviderSupplier batchProvider;
    public final ProviderSupplier tokenProvider;
    public final ProviderSupplier authProvider;
    public final ProviderSupplier sessionStoreProvider;
    public final ProviderSupplier storeProvider;
    public final ProviderSupplier adapterProvider;
    public final ProviderSupplier factoryProvider;
    public final ProviderSupplier stateStoreProvider;
    public final ProviderSupplier retryProvider;
    public final ProviderSupplier fallbackProvider;
    public final ProviderSupplier routerProvider;
    public final ProviderSupplier routeHandlerProvider;
    public final ProviderSupplier headerProvider;
    public final ProviderSupplier cookieProvider;
    public final ProviderSupplier proxyProvider;
    public final ProviderSupplier compressionProvider;
    public final ProviderSupplier codecProvider;
    public final ProviderSupplier metricsProvider;
    public final ProviderSupplier cookieStoreProvider;
    public final ProviderSupplier connectionProvider;
    public final ProviderSupplier localeProvider;
    public final ProviderSupplier monitorProvider;
    public final ProviderSupplier uploadProvider;
    public final ProviderSupplier downloadProvider;
    public final ProviderSupplier errorProvider;
    public final ProviderSupplier bufferProvider;
    public final ProviderSupplier traceProvider;
    public final ProviderSupplier deviceProvider;
    public final ProviderSupplier signalProvider;
    public final ProviderSupplier protocolProvider;
    public final ProviderSupplier sinkProvider;
    public final ProviderSupplier sourceProvider;
    public final ProviderSupplier observerProvider;
    public final ProviderSupplier notifierProvider;
    public final ProviderSupplier reporterProvider;
    public final ProviderSupplier aggregateProvider;
    public final ProviderSupplier publisherProvider;
    public final ProviderSupplier subscriberProvider;

    /**
     * Assigns the five inputs, creates the dispatcher, then builds providers strictly top-down.
     * Moving a statement above the assignment of a final field it reads through this is rejected
     * by the compiler, because the field is not yet definitely assigned.
     */
    public ServiceComponent2(ServiceConfig config, AdRendererRegistry parentComponent, HostInfo host, BootstrapInfo bootstrap, SettingsInfo settings) {
        this.config = config;
        this.parentComponent = parentComponent;
        new SizedBuffer(9);
        this.host = host;
        this.bootstrap = bootstrap;
        this.settings = settings;
        new SizedCache(5);
        new SizedPool(8);
        this.dispatcher = new EventDispatcher(host);

        ProviderSupplier context = parentComponent.context;
        SharedHandle backgroundHandle = config.backgroundHandle;
        // Starts the chain from the parent's context, the dispatcher and the config's
        // backgroundHandle; handlerProvider and metricsProvider are both built on this result.
        this.contextProvider = Providers.create(new ComposedProvider(context, this.dispatcher, backgroundHandle, 3));
        this.handlerProvider = Providers.create(new ValueProvider(this.contextProvider, 6));
        // sessionProvider feeds cacheProvider and requestProvider, so it must be assigned before
        // both.
        this.sessionProvider = Providers.create(new DelegatingProvider(config.sessionSource, 2, 0));
        // timerProvider wraps the dispatcher and is reused by stateProvider, responseProvider,
        // tokenProvider and protocolProvider.
        this.timerProvider = Providers.create(new ConstantProvider(4, this.dispatcher));
        // The lifecycle default scope is shared by stateProvider and queueProvider.
        ScopeValue scopeValue = LifecycleScopes.defaultScope;
        this.stateProvider = Providers.create(new FilterProvider(config.configHandle, this.timerProvider, scopeValue, 1));
        this.clockProvider = Providers.create(new PairProvider(config.contextSource, this.stateProvider, 0));
        this.cacheProvider = Providers.create(new JoinProvider(this.stateProvider, this.sessionProvider));
        // requestProvider joins the session, clock and cache providers with the config clock and
        // handler; responseProvider, tokenProvider, protocolProvider and reporterProvider all read
        // it.
        this.requestProvider = Providers.create(new MergeProvider(this.sessionProvider, this.clockProvider, config.clock, this.cacheProvider, config.handler));
        // Read once here and reused by adapterProvider, signalProvider and protocolProvider.
        SharedHandle sharedHandle = BuildersKt.sharedHandle;
        this.responseProvider = Providers.create(new IndexedProvider(this.requestProvider, this.timerProvider, 1, 0));
        int defaultSize = ProviderList.DEFAULT_SIZE;
        // Each createList argument in this constructor equals the number of entries then added to
        // that list. Here that is 1 provider (handlerProvider) and 3 collections (two parent
        // listeners plus responseProvider).
        List timerProviders = BuildersKt.createList(1);
        List timerCollections = BuildersKt.createList(3);
        timerCollections.add(parentComponent.primaryListener);
        timerCollections.add(parentComponent.secondaryListener);
        timerProviders.add(this.handlerProvider);
        timerCollections.add(this.responseProvider);
        ProviderList timerSet = new ProviderList(timerProviders, timerCollections);
        // timerHandle is returned by getTimerHandle, read in createPlatformHandle, and wrapped
        // again as aggregateProvider near the end.
        this.timerHandle = Providers.create(new SingleProvider(timerSet, 8, 0));
        // baseProvider comes from a static factory and is paired with config.clock by seven later
        // providers: data, throttle, filter, fallback, compression, locale and buffer.
        this.baseProvider = Providers.create(MiscUtils.thirdFactory);
        this.dataProvider = Providers.create(new MappedProvider(this.baseProvider, config.clock, 4, 0));
        // Host adapters: hostOptions goes to the pipeline and queue providers, hostState to
        // policyProvider.
        HostOptionsProvider hostOptions = new HostOptionsProvider(host);
        HostStateProvider hostState = new HostStateProvider(host);
        this.parserProvider = Providers.create(new LazyProvider(config.contextSource, 17));
        this.loggerProvider = Providers.create(MiscUtils.fourthFactory);
        // registryProvider needs parserProvider and loggerProvider, so both are built just above;
        // policyProvider and reporterProvider then read it.
        this.registryProvider = Providers.create(new ProviderBundle(config.contextSource, config.configBinding, this.parserProvider, this.loggerProvider, config.bindingSource, config.flags));
        this.policyProvider = Providers.create(new ChainedProvider(config.monitor, config.network, this.dispatcher, hostState, this.registryProvider, parentComponent.flags, 2));
        BootstrapBinding bootstrapBinding = new BootstrapBinding(1, bootstrap);
        // bootstrapAccessor is shared by pipelineProvider, authProvider and sessionStoreProvider.
        BootstrapAccessor bootstrapAccessor = new BootstrapAccessor(bootstrap);
        // pipelineProvider is the most reused node. It is later wrapped six times, each time in a
        // different class (pipelineValue, pipelineCode, pipelineSingle, pipelineFactoryValue,
        // pipelineLazy, pipelineConstant), and each wrapper enters a different set.
        this.pipelineProvider = Providers.create(new PipelineFactory(config.contextSource, config.clock, config.flags, hostOptions, this.dispatcher, parentComponent.widgets, this.policyProvider, bootstrapBinding, bootstrapAccessor, config.loader, parentComponent.extras, parentComponent.flags, parentComponent.eventBinding));
        ValueProvider pipelineValue = new ValueProvider(this.pipelineProvider, 5, null);
        // scheduleProvider reaches stateSet only through scheduleValue.
        this.scheduleProvider = Providers.create(new MappedProvider(this.dispatcher, config.scheduleBinding, 1, 0));
        ValueProvider scheduleValue = new ValueProvider(this.scheduleProvider, 7, null);
        // queueProvider feeds four providers: listenerProvider, retryProvider, downloadProvider
        // and deviceProvider.
        this.queueProvider = Providers.create(new RendererFactory(config.contextSource, config.listener, config.metrics, hostOptions, this.dispatcher, config.monitor, scopeValue));
        this.listenerProvider = Providers.create(new DispatchSupplier(this.queueProvider, 4, null));
        this.throttleProvider = Providers.create(new PairProvider(this.baseProvider, config.clock, 2));
        this.filterProvider = Providers.create(new ThrottleFactory(this.baseProvider, config.clock, 1));
        List batchProviders = BuildersKt.createList(1);
        List batchCollections = BuildersKt.createList(1);
        batchCollections.add(parentComponent.taskBinding);
        batchProviders.add(this.filterProvider);
        ProviderList batchSet = new ProviderList(batchProviders, batchCollections);
        this.batchProvider = Providers.create(new MappedProvider(batchSet, this.dispatcher, 5, 0));
        CodeHolder batchCode = new CodeHolder(this.batchProvider, 2, 0);
        CodeHolder pipelineCode = new CodeHolder(this.pipelineProvider, 4, 0);
        // tokenProvider reuses ThrottleFactory with the request and timer providers instead of
        // base and clock; it enters storeSet only as a collection.
        this.tokenProvider = Providers.create(new ThrottleFactory(this.requestProvider, this.timerProvider));
        this.authProvider = Providers.create(new AuthFactory(config.contextSource, config.configHandle, this.dispatcher, bootstrapAccessor, 1));
        com.google.android.gms.internal.ads.v2_2 sharedInstance = StaticBindings.sharedInstance;
        this.sessionStoreProvider = Providers.create(new com.google.android.gms.internal.ads.z2(config.contextSource, bootstrapAccessor, this.dispatcher, config.configHandle, sharedInstance, this.authProvider));
        // Wrapped here for storeSet; sessionStoreProvider is also wrapped as sessionStoreConstant
        // and sessionStoreCode for two later sets.
        SingleProvider sessionStoreValue = new SingleProvider(this.sessionStoreProvider, 10, null);
        // storeSet combines 7 providers (two from the parent, five local) with 3 collections (two
        // from the parent plus tokenProvider).
        List storeProviders = BuildersKt.createList(7);
        List storeCollections = BuildersKt.createList(3);
        storeProviders.add(parentComponent.preloadProvider);
        storeProviders.add(parentComponent.queueSource);
        storeCollections.add(parentComponent.resultProvider);
        storeCollections.add(parentComponent.watcher);
        storeProviders.add(this.listenerProvider);
        storeProviders.add(this.throttleProvider);
        storeProviders.add(batchCode);
        storeProviders.add(pipelineCode);
        storeCollections.add(this.tokenProvider);
        storeProviders.add(sessionStoreValue);
        ProviderList storeSet = new ProviderList(storeProviders, storeCollections);
        this.storeProvider = Providers.create(new ValueFactory(storeSet, 5));
        HostTimingProvider hostTiming = new HostTimingProvider(host);
        // adapterProvider is built on storeProvider and fans out widely. adapterRequests,
        // adapterWrapped, adapterLazy and adapterDelegate carry it into four sets, and
        // createPlatformHandle passes its value to bootstrap.collect.
        this.adapterProvider = Providers.create(new UpdateBuilder(this.storeProvider, this.dispatcher, config.flags, sharedHandle, hostTiming, 0));
        RequestFactory adapterRequests = new RequestFactory(bootstrap, this.adapterProvider);
        IdentityFactory identityFactory = new IdentityFactory(config.contextSource, parentComponent.handlerContext);
        HandlerFactory handlerFactory = new HandlerFactory(bootstrap);
        // factoryProvider reaches stateSet through factoryValue and is also read in
        // createPlatformHandle.
        this.factoryProvider = Providers.create(new com.google.android.gms.internal.ads.b3_2(identityFactory, config.contextSource, config.executor, handlerFactory, sharedInstance));
        WrappedProvider factoryValue = new WrappedProvider(this.factoryProvider, 10, null);
        // stateSet holds 5 providers and 3 collections; its result, stateStoreProvider, backs
        // connectionProvider, reporterProvider and both result methods.
        List stateProviders = BuildersKt.createList(5);
        List stateCollections = BuildersKt.createList(3);
        stateProviders.add(parentComponent.listenerSupplier);
        stateCollections.add(parentComponent.codeHolder);
        stateCollections.add(parentComponent.bootstrapBinding);
        stateProviders.add(this.dataProvider);
        stateProviders.add(pipelineValue);
        stateProviders.add(scheduleValue);
        stateCollections.add(adapterRequests);
        stateProviders.add(factoryValue);
        ProviderList stateSet = new ProviderList(stateProviders, stateCollections);
        this.stateStoreProvider = Providers.create(new WrappedProvider(stateSet, 8, 0));
        // Unlike most fields, retryProvider and deviceProvider come from ProviderFactories.create,
        // and codecProvider and monitorProvider from SetProviders.wrap, not Providers.create.
        this.retryProvider = ProviderFactories.create(this.queueProvider, 5, null);
        this.fallbackProvider = Providers.create(new RequestFactory(this.baseProvider, config.clock, 1));
        this.routerProvider = Providers.create(new MappedProvider(config.history, parentComponent.handlerContext, 3, 0));
        // routeHandlerProvider wraps routerProvider and enters headerSet as a collection.
        this.routeHandlerProvider = Providers.create(new ValueFactory(this.routerProvider, 4, null));
        SingleProvider pipelineSingle = new SingleProvider(this.pipelineProvider, 6);
        // headerSet holds 5 providers and 3 collections; the headerProvider built from it is read
        // as LocaleInfo by both result methods and feeds reporterProvider.
        List headerProviders = BuildersKt.createList(5);
        List headerCollections = BuildersKt.createList(3);
        headerProviders.add(parentComponent.wrappedProvider);
        headerProviders.add(parentComponent.valueSource);
        headerCollections.add(parentComponent.singleProvider);
        headerCollections.add(parentComponent.secondaryTask);
        headerProviders.add(this.retryProvider);
        headerProviders.add(this.fallbackProvider);
        headerCollections.add(this.routeHandlerProvider);
        headerProviders.add(pipelineSingle);
        ProviderList headerSet = new ProviderList(headerProviders, headerCollections);
        this.headerProvider = Providers.create(new ConstantProvider(9, headerSet));
        ValueFactory pipelineFactoryValue = new ValueFactory(this.pipelineProvider, 3, null);
        List cookieProviders = BuildersKt.createList(1);
        List cookieCollections = BuildersKt.createList(1);
        cookieCollections.add(parentComponent.observerBinding);
        cookieProviders.add(pipelineFactoryValue);
        ProviderList cookieSet = new ProviderList(cookieProviders, cookieCollections);
        // cookieProvider is read as NotificationState in createPlatformHandle.
        this.cookieProvider = Providers.create(new DispatchSupplier(cookieSet, 6));
        this.proxyProvider = Providers.create(new IndexedProvider(this.dispatcher, config.network, 4));
        DispatchSupplier proxyValue = new DispatchSupplier(this.proxyProvider, 3, null);
        // Filled but never turned into a provider set.
        List interceptorProviders = BuildersKt.createList(1);
        List interceptorCollections = BuildersKt.createList(1);
        interceptorCollections.add(parentComponent.interceptor);
        interceptorProviders.add(proxyValue);
        int listSize = ProviderList.DEFAULT_SIZE;
        this.compressionProvider = Providers.create(new PairProvider(this.baseProvider, config.clock, 3));
        List codecProviders = BuildersKt.createList(1);
        List codecCollections = BuildersKt.createList(1);
        codecCollections.add(parentComponent.secondaryWatcher);
        codecProviders.add(this.compressionProvider);
        // codecProvider is read as SessionInfo by both result methods and passed to
        // reporterProvider.
        this.codecProvider = SetProviders.wrap(new ProviderList(codecProviders, codecCollections), 7);
        this.metricsProvider = Providers.create(new CodeHolder(this.contextProvider, 6));
        LazyProvider pipelineLazy = new LazyProvider(this.pipelineProvider, 3, (Object) null);
        ConstantProvider sessionStoreConstant = new ConstantProvider(this.sessionStoreProvider, 11, 0);
        ServerFactory serverFactory = new ServerFactory(parentComponent.context, config.configHandle, this.dispatcher, parentComponent.handlerContext, 3);
        // The two constructor arguments equal the calls made below: 8 single add calls and 4
        // addAll calls, with the parent entries first and this component's four entries last.
        ProviderSetBuilder setBuilder = new ProviderSetBuilder(8, 4);
        setBuilder.add(parentComponent.adapterEntry);
        setBuilder.addAll(parentComponent.adapterEntries);
        setBuilder.add(parentComponent.loaderEntry);
        setBuilder.add(parentComponent.renderEntry);
        setBuilder.addAll(parentComponent.loaderEntries);
        setBuilder.addAll(parentComponent.renderEntries);
        setBuilder.addAll(parentComponent.eventEntries);
        setBuilder.add(parentComponent.eventEntry);
        setBuilder.add(this.metricsProvider);
        setBuilder.add(pipelineLazy);
        setBuilder.add(sessionStoreConstant);
        setBuilder.add(serverFactory);
        ProviderList cookieStoreSet = setBuilder.build();
        this.cookieStoreProvider = Providers.create(new ValueProvider(cookieStoreSet, 8, 0));
        // connectionProvider wraps stateStoreProvider and reaches monitorSet only through
        // connectionCode.
        this.connectionProvider = Providers.create(new ConstantProvider(6, this.stateStoreProvider));
        CodeHolder connectionCode = new CodeHolder(this.connectionProvider, 5);
        this.localeProvider = Providers.create(new SourceFactory(this.baseProvider, config.clock, 0));
        CodeHolder sessionStoreCode = new CodeHolder(this.sessionStoreProvider, 8);
        // monitorSet holds 3 providers and 1 collection; monitorProvider is read as NetworkState
        // and is joined with publisherProvider at the end.
        List monitorProviders = BuildersKt.createList(3);
        List monitorCollections = BuildersKt.createList(1);
        monitorCollections.add(parentComponent.signalBinding);
        monitorProviders.add(connectionCode);
        monitorProviders.add(this.localeProvider);
        monitorProviders.add(sessionStoreCode);
        this.monitorProvider = SetProviders.wrap(new ProviderList(monitorProviders, monitorCollections), 5);
        // uploadSet has no providers, so its contents come only from the parent's callbackBinding.
        List uploadProviders = BuildersKt.createList(0);
        List uploadCollections = BuildersKt.createList(1);
        uploadCollections.add(parentComponent.callbackBinding);
        ProviderList uploadSet = new ProviderList(uploadProviders, uploadCollections);
        this.uploadProvider = Providers.create(new HolderFactory(uploadSet));
        this.downloadProvider = Providers.create(new DelegatingProvider(this.queueProvider, 5));
        WrappedProvider adapterWrapped = new WrappedProvider(this.adapterProvider, 9);
        List errorProviders = BuildersKt.createList(1);
        List errorCollections = BuildersKt.createList(1);
        errorProviders.add(this.downloadProvider);
        errorCollections.add(adapterWrapped);
        ProviderList errorSet = new ProviderList(errorProviders, errorCollections);
        // errorSet pairs downloadProvider with the wrapped adapterProvider; errorProvider is read
        // as EventState by both result methods.
        this.errorProvider = Providers.create(new CodeHolder(7, errorSet));
        this.bufferProvider = Providers.create(new ComposedProvider(this.baseProvider, config.clock, 2));
        ConstantProvider pipelineConstant = new ConstantProvider(this.pipelineProvider, 8);
        LazyProvider adapterLazy = new LazyProvider(this.adapterProvider, 8, null);
        // traceProvider enters signalSet via traceValue and publisherSet via traceDelegate, and is
        // read as NetworkClient in createPlatformHandle.
        this.traceProvider = Providers.create(new SourceFactory(config.contextSource, parentComponent.flags, 10));
        ValueFactory traceValue = new ValueFactory(this.traceProvider, 8, 0);
        // signalSet holds 3 providers and 2 collections; signalProvider then combines it, through
        // resultHolder, with deviceSet, which holds one provider and no collections.
        List signalProviders = BuildersKt.createList(3);
        List signalCollections = BuildersKt.createList(2);
        signalCollections.add(parentComponent.validatorBinding);
        signalProviders.add(this.bufferProvider);
        signalProviders.add(pipelineConstant);
        signalCollections.add(adapterLazy);
        signalProviders.add(traceValue);
        ProviderList signalSet = new ProviderList(signalProviders, signalCollections);
        ResultHolder resultHolder = new ResultHolder(signalSet);
        this.deviceProvider = ProviderFactories.create(this.queueProvider, 4, null);
        List deviceProviders = BuildersKt.createList(1);
        List deviceCollections = BuildersKt.createList(0);
        deviceProviders.add(this.deviceProvider);
        ProviderList deviceSet = new ProviderList(deviceProviders, deviceCollections);
        this.signalProvider = Providers.create(new BuilderFactory(resultHolder, deviceSet, sharedHandle, config.flags, 2));
        this.protocolProvider = Providers.create(new ComposedProvider(this.requestProvider, sharedHandle, this.timerProvider, 0));
        DelegatingProvider adapterDelegate = new DelegatingProvider(this.adapterProvider, 12, null);
        // sinkSet is the mirror case: no providers and 3 collections.
        List sinkProviders = BuildersKt.createList(0);
        List sinkCollections = BuildersKt.createList(3);
        sinkCollections.add(parentComponent.listenerBinding);
        sinkCollections.add(this.protocolProvider);
        sinkCollections.add(adapterDelegate);
        ProviderList sinkSet = new ProviderList(sinkProviders, sinkCollections);
        this.sinkProvider = Providers.create(new SupplierFactory(parentComponent.context, sinkSet, this.dispatcher, 2));
        // sourceProvider must precede observerProvider, which is built on it; both then enter
        // reporterProvider.
        this.sourceProvider = Providers.create(new ContextFactory(parentComponent.context, config.configHandle, this.dispatcher));
        this.observerProvider = Providers.create(new ContextBinder(parentComponent.context, this.sourceProvider));
        PairProvider bootstrapPair = new PairProvider(bootstrap, config.clock);
        List notifierProviders = BuildersKt.createList(1);
        List notifierCollections = BuildersKt.createList(1);
        notifierCollections.add(parentComponent.extensionBinding);
        notifierProviders.add(bootstrapPair);
        ProviderList notifierSet = new ProviderList(notifierProviders, notifierCollections);
        this.notifierProvider = Providers.create(new SingleProvider(notifierSet, 9, 0));
        // reporterProvider takes 18 inputs and must stay below every field it reads; getInitLoader
        // returns its value.
        this.reporterProvider = Providers.create(new CompositeFactory(this.headerProvider, this.stateStoreProvider, parentComponent.notifier, this.monitorProvider, parentComponent.routeState, config.clock, this.sinkProvider, this.requestProvider, this.observerProvider, this.sourceProvider, config.loader, this.notifierProvider, config.monitor, config.network, config.metrics, this.codecProvider, this.registryProvider, this.loggerProvider));
        // aggregateProvider rewraps timerHandle and reaches publisherSet as a collection through
        // aggregateDispatch.
        this.aggregateProvider = Providers.create(new WrappedProvider(this.timerHandle, 11, 0));
        DispatchSupplier aggregateDispatch = new DispatchSupplier(this.aggregateProvider, 7);
        DelegatingProvider traceDelegate = new DelegatingProvider(this.traceProvider, 11, null);
        List publisherProviders = BuildersKt.createList(1);
        List publisherCollections = BuildersKt.createList(1);
        publisherCollections.add(aggregateDispatch);
        publisherProviders.add(traceDelegate);
        ProviderList publisherSet = new ProviderList(publisherProviders, publisherCollections);
        this.publisherProvider = Providers.create(new DelegatingProvider(publisherSet, 9, 0));
        // Built last because it joins monitorProvider and publisherProvider; getKeyGroup returns
        // its value.
        this.subscriberProvider = Providers.create(new JoinProvider(this.monitorProvider, this.publisherProvider, 1));
    }

    /**
     * Calls get() on ten providers in a fixed order, nine of this component's plus the parent's
     * routeState, and casts each value to the matching constructor parameter type. A provider
     * yielding another type throws ClassCastException at its cast.
     */
    public final ResultBundle createResultBundle() {
        LocaleInfo h0_b = (LocaleInfo) headerProvider.get();
        SessionInfo l0 = (SessionInfo) codecProvider.get();
        StoreState z = (StoreState) storeProvider.get();
        CacheState cacheState = (CacheState) stateStoreProvider.get();
        HeaderStore n0 = (HeaderStore) cookieStoreProvider.get();
        RouteState li = (RouteState) parentComponent.routeState.get();
        NetworkState nd = (NetworkState) monitorProvider.get();
        AggregateState ag = (AggregateState) uploadProvider.get();
        EventState ug = (EventState) errorProvider.get();
        UsageState uc = (UsageState) signalProvider.get();
        return new ResultBundle(h0_b, l0, z, cacheState, n0, li, nd, ag, ug, uc);
    }

    /**
     * Reads the same providers in the same order as createResultBundle; only the returned type
     * differs.
     */
    public final ResultSnapshot createResultSnapshot() {
        LocaleInfo h0_b = (LocaleInfo) headerProvider.get();
        SessionInfo l0 = (SessionInfo) codecProvider.get();
        StoreState z = (StoreState) storeProvider.get();
        CacheState cacheState = (CacheState) stateStoreProvider.get();
        HeaderStore n0 = (HeaderStore) cookieStoreProvider.get();
        RouteState li = (RouteState) parentComponent.routeState.get();
        NetworkState nd = (NetworkState) monitorProvider.get();
        AggregateState ag = (AggregateState) uploadProvider.get();
        EventState ug = (EventState) errorProvider.get();
        UsageState uc = (UsageState) signalProvider.get();
        return new ResultSnapshot(h0_b, l0, z, cacheState, n0, li, nd, ag, ug, uc);
    }

    /**
     * Gathers host, bootstrap, settings, config and parent data plus several provider values into
     * LoadArguments, two SharedInfo lists and the final ComponentBase2Result.
     */
    @Override
    public final ComponentBase2Result createPlatformHandle() {
        HostInfo host = this.host;
        // host.runner is read twice (here and as liStore) and host.scheduler is cast twice
        // (taskScheduler and requestScheduler); each result goes through NullChecks.ensurePresent
        // before use.
        TaskRunner runner = (TaskRunner) host.runner;
        NullChecks.ensurePresent(runner);
        Object scheduler = host.scheduler;
        TaskScheduler taskScheduler = (TaskScheduler) scheduler;
        NullChecks.ensurePresent(taskScheduler);
        TimerHandle td = (TimerHandle) timerHandle.get();
        HeaderStore psData = (HeaderStore) cookieStoreProvider.get();
        AdRendererRegistry parent = this.parentComponent;
        ClockSource clockSource = parent.core.clockSource;
        TaskScheduler requestScheduler = (TaskScheduler) scheduler;
        NullChecks.ensurePresent(requestScheduler);
        String hostName = (String) host.name;
        TrackerState gt = (TrackerState) parent.trackerState.get();
        HostRequest request = host.createRequest();
        String identifier = (String) parent.identifier.get();
        // Built from the scheduler, the host name, the parent's tracker state, a fresh
        // host.createRequest() result and the parent identifier.
        RequestContext ph = new RequestContext(requestScheduler, hostName, gt, request, identifier);
        BaseState be = (BaseState) baseProvider.get();
        int defaultCapacity = SharedInfo.defaultCapacity;
        // ListBuilder(2) matches the two calls below: the parent's initialEntries, then
        // monitorState paired with Runners.primary.
        ListBuilder entryBuilder = new ListBuilder(2);
        entryBuilder.addAll(parent.core.initialEntries);
        MonitorState monitorState = (MonitorState) parent.monitorState.get();
        RunnerRef primary = Runners.primary;
        NullChecks.ensurePresent(primary);
        entryBuilder.add(new PairFactory(monitorState, primary));
        SharedInfo sh = entryBuilder.build();
        GroupData gd = new GroupData(sh);
        NotificationState nf = (NotificationState) cookieProvider.get();
        LoadArguments la = new LoadArguments(runner, taskScheduler, td, psData, clockSource, ph, be, gd, nf);
        // Despite its name, holds the Context from the parent's context provider.
        Context logger = (Context) parent.context.get();
        BootstrapInfo bootstrap = this.bootstrap;
        LayoutInfo layout = bootstrap.layout;
        int index = settings.index;
        ServiceConfig config = this.config;
        MetricsState json = (MetricsState) config.metrics.get();
        TaskRunner liStore = (TaskRunner) host.runner;
        NullChecks.ensurePresent(liStore);
        KeyedBinding bk = new KeyedBinding(json, 4, liStore);
        NavigationInfo bh = bootstrap.navigation;
        // ListBuilder(3) matches three calls: the Set from bootstrap.collect, then the
        // factoryProvider and traceProvider values, each paired with Runners.secondary.
        ListBuilder psBuilder = new ListBuilder(3);
        // The adapterProvider value is handed to bootstrap.collect; the returned Set is checked
        // before its entries go first into psBuilder.
        Set po = bootstrap.collect((TargetBinding) adapterProvider.get());
        NullChecks.ensurePresent(po);
        psBuilder.addAll(po);
        com.google.android.gms.internal.ads.a3_2 pq = (com.google.android.gms.internal.ads.a3_2) factoryProvider.get();
        RunnerRef secondary = Runners.secondary;
        psBuilder.add(new PairFactory(pq, secondary));
        NetworkClient pv = (NetworkClient) traceProvider.get();
        psBuilder.add(new PairFactory(pv, secondary));
        SharedInfo jsonStore = psBuilder.build();
        HandlerGroup hf = new HandlerGroup(jsonStore);
        UsageState uc = (UsageState) signalProvider.get();
        // The worker comes from the config's tracker provider, cast to TrackerHolder.
        WorkerInfo wz = ((TrackerHolder) config.tracker.get()).worker;
        return new ComponentBase2Result(la, logger, layout, index, bk, bh, hf, uc, wz);
    }

    /**
     * Reads timerHandle directly, as createPlatformHandle does.
     */
    public final TimerHandle getTimerHandle() {
        return (TimerHandle) timerHandle.get();
    }

    /**
     * InitLoader is the reporterProvider value, the provider built from 18 inputs.
     */
    public final InitLoader getInitLoader() {
        return (InitLoader) reporterProvider.get();
    }

    /**
     * WebState comes from authProvider, which also feeds sessionStoreProvider.
     */
    public final WebState getWebState() {
        return (WebState) authProvider.get();
    }

    /**
     * Single-value form of the storeProvider read used in both result methods.
     */
    @Override
    public final StoreState getStoreState() {
        return (StoreState) storeProvider.get();
    }

    /**
     * KeyGroup is the subscriberProvider value, which joins the monitor and publisher providers.
     */
    @Override
    public final KeyGroup getKeyGroup() {
        return (KeyGroup) subscriberProvider.get();
    }

}
