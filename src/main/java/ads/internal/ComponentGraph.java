/*
 * Builds the application's object graph once, in the constructor, from two config objects, an
 * environment source and two state holders, and exposes the results as final public providers plus
 * five accessor methods. Each step creates a provider from parts already built above it, so the
 * statements run in dependency order. Several composite providers are made from ProviderBundle
 * instances that gather a list of items and a list of groups, mixing module-supplied parts with
 * providers built here. One cycle, where the repository provider depends on binders that must
 * reach the repository, is closed through a HolderRef bound after the repository provider exists.
 */
package ads.internal;

import binding.IndexedFactory;
import binding.TaggedFactory;
import bundles.BundleOps;
import bundles.BundleWrapper;
import checks.Checks;
import defaults.Defaults;
import env.EnvSource;
import java.util.List;
import scopes.Scopes;
import slots.Holder;

/**
 * super() runs BaseComponent's no-argument constructor before any field is set; every public field
 * is final and assigned once in the constructor, so the references never change after construction
 * returns.
 */
public final class ComponentGraph extends BaseComponent {

    /**
     * Both configs are read field by field throughout the constructor, and module is read again by
     * renderer() at call time.
     */
    public final AppConfig config;
    public final ModuleConfig module;

    /**
     * Kept so renderer() can read the current phase and state on each call; stateHolder is the
     * same StateStore handed to RootSource and StateAdapter.
     */
    public final ContextHolder contextHolder;
    public final StateStore stateHolder;

    /**
     * Base provider shared by responseFactory and pipelineFactory.
     */
    public final ProviderSupplier baseProvider;

    /**
     * Built from envSource and shared by more providers than any other part, from the cache and
     * scanner through the engine, session and buffer providers.
     */
    public final DataSourceFactory dataSource;
    public final RootSource rootSource;

    /**
     * Links the data source with the root source; cacheBridge adapts it and is reused by
     * readerProvider, streamProvider, the assembly factory and the repository binder.
     */
    public final ProviderSupplier cacheProvider;
    public final CacheBridge cacheBridge;
    public final ProviderSupplier readerProvider;
    public final ProviderSupplier sessionFactory;
    public final ProviderSupplier requestFactory;
    public final ProviderSupplier responseFactory;
    public final ProviderSupplier pipelineFactory;
    public final ProviderSupplier dispatcherProvider;
    public final ProviderSupplier loaderFactory;
    public final ProviderSupplier listenerSet;
    public final ProviderSupplier mapperProvider;
    public final ProviderSupplier defaultProvider;
    public final ProviderSupplier selectorProvider;
    /**
     * Both are built directly from envSource without Providers.create; sourceTagger feeds the
     * scanner, coordinator and repository factory, executorProvider the engine factory, key
     * composer and session provider.
     */
    public final TransactionFactory sourceTagger;
    public final ReceiptFactory executorProvider;
    public final ProviderSupplier sinkFactory;
    public final ProviderSupplier fallbackProvider;
    public final ProviderSupplier resolverFactory;
    public final ProviderSupplier engineFactory;
    public final ProviderSupplier scannerProvider;
    public final ProviderSupplier taggedDataProvider;
    public final ProviderSupplier reporterProvider;
    public final ProviderSupplier coordinatorProvider;
    public final ProviderSupplier throttleProvider;
    public final ProviderSupplier readerFactory;
    public final ProviderSupplier storeFactory;
    public final ProviderSupplier trackerProvider;
    public final ProviderSupplier sinkProvider;
    public final ProviderSupplier mergerProvider;
    public final ProviderSupplier filterProvider;
    public final ProviderSupplier queueProvider;
    public final ProviderSupplier retryProvider;
    public final ProviderSupplier schedulerProvider;
    public final ProviderSupplier batchProvider;
    public final ProviderSupplier streamProvider;
    public final ProviderSupplier listenerProvider;
    public final ProviderSupplier observerProvider;
    public final ProviderSupplier hookProvider;
    public final ProviderSupplier clockProvider;
    public final ProviderSupplier timerProvider;
    public final ProviderSupplier loggerProvider;
    public final ProviderSupplier metricsProvider;
    public final ProviderSupplier tokenProvider;
    public final ProviderSupplier labelProvider;
    public final ProviderSupplier counterProvider;
    public final ProviderSupplier pathProvider;
    public final ProviderSupplier indexProvider;
    public final ProviderSupplier lookupProvider;

    public final ProviderSupplier bindingProvider;
    public final ProviderSupplier cursorProvider;
    public final ProviderSupplier pollerProvider;
    public final ProviderSupplier engineProvider;
    public final ProviderSupplier slotProvider;
    public final ProviderSupplier gateProvider;
    public final ProviderSupplier guardProvider;
    /**
     * Forward reference to the repository provider: created empty, handed to five binders, then
     * bound once to repositoryProvider; dataRepository() reads through it.
     */
    public final HolderRef holderRef;
    public final ProviderSupplier authProvider;
    public final ProviderSupplier tokenStoreProvider;
    public final ProviderSupplier keyProvider;
    public final ProviderSupplier valueProvider;
    public final ProviderSupplier contextProvider;
    public final ProviderSupplier sessionProvider;
    public final ProviderSupplier bufferProvider;
    public final ProviderSupplier taskProvider;
    public final ProviderSupplier renderProvider;

    /**
     * envSource is used only during construction and not stored; a null config or module fails
     * with NullPointerException at the first field read below.
     */
    public ComponentGraph(
            AppConfig config,
            ModuleConfig module,
            EnvSource envSource,
            ContextHolder contextHolder,
            StateStore stateStore) {
        super();
        this.config = config;
        this.module = module;
        new Holder(9);
        this.contextHolder = contextHolder;
        this.stateHolder = stateStore;
        ProviderSupplier rootSupplier = config.rootSupplier;
        // Base provider built from the config's root supplier.
        this.baseProvider = Providers.create(new DefaultProviders(rootSupplier, 2, 0));
        this.dataSource = new DataSourceFactory(envSource);
        this.rootSource = new RootSource(stateStore);
        // Needs both dataSource and rootSource, which is why those two are created first.
        this.cacheProvider = Providers.create(new ProviderLink(this.dataSource, this.rootSource, 5));
        this.cacheBridge = new CacheBridge(this.cacheProvider);
        this.readerProvider = Providers.create(new ProviderMapper(this.cacheBridge, 9, 0));
        // Read once from Shared and reused by the coordinator provider further down.
        DefaultDispatcher defaultDispatcher = Shared.defaultDispatcher;
        VersionSource versionSupplier = config.versionSupplier;
        // The session factory combines the version supplier, readerProvider and the default
        // dispatcher; it then feeds both requestFactory and responseFactory, which pipelineFactory
        // joins with the base provider and the app and log suppliers.
        this.sessionFactory = Providers.create(new SessionGate(versionSupplier, this.readerProvider, defaultDispatcher, 1));
        ContextSource contextSupplier = config.contextSupplier;
        this.requestFactory = Providers.create(new RequestBinder(contextSupplier, this.sessionFactory, 0));
        this.responseFactory = Providers.create(new ResponseBinder(this.sessionFactory, this.baseProvider));
        ProviderSupplier appSupplier = config.appSupplier;
        ProviderSupplier logSupplier = config.logSupplier;
        this.pipelineFactory = Providers.create(new PipelineBinder(this.baseProvider, this.requestFactory, appSupplier, this.responseFactory, logSupplier));
        IoDispatcher ioDispatcher = Shared.ioDispatcher;
        // Links the pipeline with the reader; it is used only as the third group of the mapper
        // bundle.
        this.dispatcherProvider = Providers.create(new ProviderLink(this.pipelineFactory, this.readerProvider, 1, 0));
        ProviderSupplier moduleBase = module.moduleBase;
        IoDispatcher hostSupplier = config.hostSupplier;
        // Loader factory from the module base, data source and host supplier; it feeds both
        // listenerSet and loggerProvider.
        this.loaderFactory = Providers.create(new BindingFactory(moduleBase, this.dataSource, hostSupplier, 3));
        this.listenerSet = Providers.create(new ListenerWrapper(this.loaderFactory, 6));
        int mapperSizeHint = ProviderBundle.sizeHint;
        // In each bundle below, the argument to Shared.newList matches how many elements are then
        // added; here one item, listenerSet, and three groups, two from the module and
        // dispatcherProvider.
        List mapperItems = Shared.newList(1);
        List mapperGroups = Shared.newList(3);
        ProviderMapper moduleProvider1 = module.moduleProvider1;
        mapperGroups.add(moduleProvider1);
        ThreadHolder moduleProvider2 = module.moduleProvider2;
        mapperGroups.add(moduleProvider2);
        mapperGroups.add(this.dispatcherProvider);
        mapperItems.add(this.listenerSet);
        ProviderBundle mapperBundle = new ProviderBundle(mapperItems, mapperGroups);
        // mapperProvider is consumed by the repository factory.
        this.mapperProvider = Providers.create(new BundleFactory(mapperBundle, 8, 0));
        // Defaults.DEFAULT is paired with config.appSupplier seven times below, for the selector,
        // reader factory, queue, retry, clock, label and index providers.
        this.defaultProvider = Providers.create(Defaults.DEFAULT);
        ProviderSupplier appForSelector = config.appSupplier;
        this.selectorProvider = Providers.create(new TaggedFactory(this.defaultProvider, appForSelector, 4, 0));
        this.sourceTagger = new TransactionFactory(envSource);
        this.executorProvider = new ReceiptFactory(envSource);
        ContextSource contextForSink = config.contextSupplier;
        // The sink factory exists only to feed resolverFactory; fallbackProvider is reused by the
        // engine provider.
        this.sinkFactory = Providers.create(new ProviderModule(contextForSink, 17));
        this.fallbackProvider = Providers.create(Defaults.FALLBACK);
        SharedSource sharedSource = config.sharedSource;
        CacheBridge cacheBridgeRef = this.cacheBridge;
        ProviderSupplier resolverSupplier = config.resolverSupplier;
        ProviderSupplier fileSupplier = config.fileSupplier;
        // resolverFactory is shared by the engine factory, the session, task and render providers.
        this.resolverFactory = Providers.create(new ResolverWrapper(contextForSink, sharedSource, this.sinkFactory, this.fallbackProvider, resolverSupplier, fileSupplier));
        ProviderSupplier networkSupplier = config.networkSupplier;
        ProviderSupplier socketSupplier = config.socketSupplier;
        ProviderSupplier executorSupplier = module.executorSupplier;
        // engineFactory is consumed only by the scanner provider.
        this.engineFactory = Providers.create(new PipelineSelector(networkSupplier, socketSupplier, this.dataSource, this.executorProvider, this.resolverFactory, executorSupplier, 2));
        // Fresh clock and thread holders used only by the scanner provider.
        ClockHolder clockHolder = new ClockHolder(4, 0);
        ThreadHolder threadHolder = new ThreadHolder(4, 0);
        ProviderSupplier appForScanner = config.appSupplier;
        ProviderSupplier fileForScanner = config.fileSupplier;
        ProviderSupplier moduleEnv = module.moduleEnv;
        ProviderSupplier readerRef = this.readerProvider;
        ProviderSupplier storageSupplier = config.storageSupplier;
        ProviderSupplier pipelineRef = this.pipelineFactory;
        ProviderSupplier moduleWriter = module.moduleWriter;
        ProviderSupplier defaultRef = this.defaultProvider;
        ProviderSupplier executorForScanner = module.executorSupplier;
        TimerSource moduleTimer = module.moduleTimer;
        TransactionFactory tagger = this.sourceTagger;
        DataSourceFactory dataSourceRef = this.dataSource;
        // The scanner provider takes thirteen collaborators and is wrapped six times below, in a
        // ListenerWrapper, BundleFactory, CollectionFactory, ProviderMapper, ProviderModule and
        // IndexedFactory, each wrapper going to a different list.
        this.scannerProvider = Providers.create(new ProviderBinder(contextForSink, appForScanner, fileForScanner, tagger, dataSourceRef, moduleEnv, this.engineFactory, clockHolder, threadHolder, storageSupplier, moduleWriter, executorForScanner, moduleTimer));
        ListenerWrapper scannerListener = new ListenerWrapper(this.scannerProvider, 5, null);
        DataSupplier dataSupplier = config.dataSupplier;
        this.taggedDataProvider = Providers.create(new TaggedFactory(this.dataSource, dataSupplier, 1, 0));
        ListenerWrapper taggedDataListener = new ListenerWrapper(this.taggedDataProvider, 7, null);
        // Reporter bundle: four items (a module element, the selector, and the scanner and
        // tagged-data listeners) and two module groups; reporterProvider then feeds the token,
        // session and render providers.
        List reporterItems = Shared.newList(4);
        List reporterGroups = Shared.newList(2);
        EntryFactory reporterElement = module.reporterElement;
        reporterItems.add(reporterElement);
        CollectionFactory reporterExtras = module.reporterExtras;
        reporterGroups.add(reporterExtras);
        ExtrasSource reporterDefaults = module.reporterDefaults;
        reporterGroups.add(reporterDefaults);
        reporterItems.add(this.selectorProvider);
        reporterItems.add(scannerListener);
        reporterItems.add(taggedDataListener);
        ProviderBundle reporterBundle = new ProviderBundle(reporterItems, reporterGroups);
        this.reporterProvider = Providers.create(new BundleMapper(reporterBundle, 8, 0));
        ContextSource contextForCoordinator = config.contextSupplier;
        ProviderSupplier pathSupplier = config.pathSupplier;
        ProviderSupplier mapSupplier = config.mapSupplier;
        ProviderSupplier networkForCoordinator = config.networkSupplier;
        // The coordinator provider is the base for the throttle, filter, path and lookup
        // providers.
        this.coordinatorProvider = Providers.create(new CoordinatorBinder(contextForCoordinator, pathSupplier, mapSupplier, tagger, dataSourceRef, networkForCoordinator, defaultDispatcher));
        // Wrapped with BundleWrapper.wrap rather than Providers.create, then added as a sink item.
        this.throttleProvider = BundleWrapper.wrap(this.coordinatorProvider, 5, null);
        ProviderSupplier appForReader = config.appSupplier;
        this.readerFactory = Providers.create(new ValueLink(defaultRef, appForReader, 1));
        DataMapper dataMapper = module.dataMapper;
        ProviderSupplier hostSupplier2 = config.hostSupplier2;
        this.storeFactory = Providers.create(new TaggedFactory(hostSupplier2, dataMapper, 3, 0));
        // trackerProvider becomes the third group of the sink bundle.
        this.trackerProvider = Providers.create(new ProviderMapper(this.storeFactory, 4, null));
        BundleFactory scannerBundleEntry = new BundleFactory(this.scannerProvider, 6);
        // Sink bundle: five items and three groups; sinkProvider is shared by the engine, session
        // and render providers.
        List sinkItems = Shared.newList(5);
        List sinkGroups = Shared.newList(3);
        BundleMapper sinkEntry = module.sinkEntry;
        sinkItems.add(sinkEntry);
        ProviderSupplier sinkEntryProvider = module.sinkEntryProvider;
        sinkItems.add(sinkEntryProvider);
        BundleFactory sinkExtras = module.sinkExtras;
        sinkGroups.add(sinkExtras);
        ExtrasList sinkDefaults = module.sinkDefaults;
        sinkGroups.add(sinkDefaults);
        sinkItems.add(this.throttleProvider);
        sinkItems.add(this.readerFactory);
        sinkGroups.add(this.trackerProvider);
        sinkItems.add(scannerBundleEntry);
        ProviderBundle sinkBundle = new ProviderBundle(sinkItems, sinkGroups);
        this.sinkProvider = Providers.create(new IndexedFactory(9, sinkBundle));
        // Pairs the pipeline with the reader and serves as a listener group.
        this.mergerProvider = Providers.create(new MergeBinder(pipelineRef, readerRef));
        this.filterProvider = Providers.create(new EntryFactory(this.coordinatorProvider, 4, null));
        ProviderSupplier appForQueue = config.appSupplier;
        this.queueProvider = Providers.create(new RequestBinder(defaultRef, appForQueue, 2));
        ProviderSupplier appForRetry = config.appSupplier;
        this.retryProvider = Providers.create(new MergeBinder(defaultRef, appForRetry, 1));
        // schedulerProvider is both wrapped for the batch items and passed straight to the
        // repository binder.
        this.schedulerProvider = Providers.create(Scopes.GLOBAL);
        ProviderModule schedulerModule = new ProviderModule(this.schedulerProvider, 12, (Object) null);
        List batchItems = Shared.newList(2);
        List batchGroups = Shared.newList(1);
        ExtrasList batchExtras = module.batchExtras;
        batchGroups.add(batchExtras);
        batchItems.add(this.retryProvider);
        batchItems.add(schedulerModule);
        ProviderBundle batchBundle = new ProviderBundle(batchItems, batchGroups);
        // The batch provider tags its bundle of retry provider, scheduler module and module extras
        // with the data source.
        this.batchProvider = Providers.create(new TaggedFactory(batchBundle, this.dataSource, 5, 0));
        CollectionFactory batchCollection = new CollectionFactory(this.batchProvider, 2, 0);
        CollectionFactory scannerCollection = new CollectionFactory(this.scannerProvider, 4, 0);
        // One adapter over contextHolder is shared by the stream, guard, assembly, engine,
        // repository and the five holder-based binders.
        HolderAdapter holderAdapter = new HolderAdapter(contextHolder);
        ProviderSupplier appForStream = this.config.appSupplier;
        this.streamProvider = Providers.create(new StreamBinder(holderAdapter, cacheBridgeRef, appForStream));
        EntryFactory streamEntry = new EntryFactory(this.streamProvider, 8, 0);
        // Listener bundle: seven items and three groups; listenerProvider is consumed by the
        // engine provider.
        List listenerItems = Shared.newList(7);
        List listenerGroups = Shared.newList(3);
        BundleFactory listenerEntry = this.module.listenerEntry;
        listenerItems.add(listenerEntry);
        ProviderSupplier listenerEntryProvider = this.module.listenerEntryProvider;
        listenerItems.add(listenerEntryProvider);
        ListenerWrapper listenerExtras = this.module.listenerExtras;
        listenerGroups.add(listenerExtras);
        DefaultsSource listenerDefaults = this.module.listenerDefaults;
        listenerGroups.add(listenerDefaults);
        listenerGroups.add(this.mergerProvider);
        listenerItems.add(this.filterProvider);
        listenerItems.add(this.queueProvider);
        listenerItems.add(batchCollection);
        listenerItems.add(scannerCollection);
        listenerItems.add(streamEntry);
        ProviderBundle listenerBundle = new ProviderBundle(listenerItems, listenerGroups);
        this.listenerProvider = Providers.create(new ProviderMapper(listenerBundle, 5));
        ProviderMapper scannerMapper = new ProviderMapper(this.scannerProvider, 3, null);
        List observerItems = Shared.newList(1);
        List observerGroups = Shared.newList(1);
        ObserverSource observerExtras = this.module.observerExtras;
        observerGroups.add(observerExtras);
        observerItems.add(scannerMapper);
        ProviderBundle observerBundle = new ProviderBundle(observerItems, observerGroups);
        // observerProvider is consumed by the repository factory.
        this.observerProvider = Providers.create(new EntryFactory(observerBundle, 6));
        ProviderSupplier socketForHook = this.config.socketSupplier;
        // Hook provider linking the data source with the socket supplier.
        this.hookProvider = Providers.create(new ProviderLink(this.dataSource, socketForHook, 4));
        EntryFactory hookEntry = new EntryFactory(this.hookProvider, 3, null);
        List hookItems = Shared.newList(1);
        List hookGroups = Shared.newList(1);
        DefaultDispatcher hookExtras = this.module.hookExtras;
        hookGroups.add(hookExtras);
        hookItems.add(hookEntry);
        int hookSizeHint = ProviderBundle.sizeHint;
        ProviderSupplier appForClock = this.config.appSupplier;
        this.clockProvider = Providers.create(new RequestBinder(defaultRef, appForClock, 3));
        List timerItems = Shared.newList(1);
        List timerGroups = Shared.newList(1);
        DefaultsSource timerExtras = this.module.timerExtras;
        timerGroups.add(timerExtras);
        timerItems.add(this.clockProvider);
        // Built with BundleOps.ops from one item and one group; timerProvider is shared by the
        // engine and render providers.
        this.timerProvider = BundleOps.ops(new ProviderBundle(timerItems, timerGroups), 7);
        // loggerProvider is added as a metrics item.
        this.loggerProvider = Providers.create(new CollectionFactory(this.loaderFactory, 6));
        ProviderModule scannerModule = new ProviderModule(this.scannerProvider, 3, (Object) null);
        // Metrics bundle: six items and four groups; metricsProvider is consumed by the repository
        // factory.
        List metricsItems = Shared.newList(6);
        List metricsGroups = Shared.newList(4);
        ProviderSupplier metricsEntry = this.module.metricsEntry;
        metricsItems.add(metricsEntry);
        ProviderSupplier metricsExtras = this.module.metricsExtras;
        metricsGroups.add(metricsExtras);
        ProviderSupplier metricsSecondEntry = this.module.metricsSecondEntry;
        metricsItems.add(metricsSecondEntry);
        ProviderSupplier metricsThirdEntry = this.module.metricsThirdEntry;
        metricsItems.add(metricsThirdEntry);
        DefaultProviders metricsDefaults = this.module.metricsDefaults;
        metricsGroups.add(metricsDefaults);
        IndexedFactory metricsCollection = this.module.metricsCollection;
        metricsGroups.add(metricsCollection);
        DefaultDispatcher metricsFallbacks = this.module.metricsFallbacks;
        metricsGroups.add(metricsFallbacks);
        ProviderSupplier metricsLastEntry = this.module.metricsLastEntry;
        metricsItems.add(metricsLastEntry);
        metricsItems.add(this.loggerProvider);
        metricsItems.add(scannerModule);
        ProviderBundle metricsBundle = new ProviderBundle(metricsItems, metricsGroups);
        this.metricsProvider = Providers.create(new ListenerWrapper(metricsBundle, 8, 0));
        // tokenProvider indexes the reporter; its collection and labelProvider become the two
        // counter items, and counterProvider feeds the session and render providers.
        this.tokenProvider = Providers.create(new IndexedFactory(6, this.reporterProvider));
        CollectionFactory tokenCollection = new CollectionFactory(this.tokenProvider, 5);
        ProviderSupplier appForLabel = this.config.appSupplier;
        this.labelProvider = Providers.create(new PairBinder(this.defaultProvider, appForLabel, 0));
        List counterItems = Shared.newList(2);
        List counterGroups = Shared.newList(1);
        CounterSource counterExtras = this.module.counterExtras;
        counterGroups.add(counterExtras);
        counterItems.add(tokenCollection);
        counterItems.add(this.labelProvider);
        this.counterProvider = BundleOps.ops(new ProviderBundle(counterItems, counterGroups), 5);
        Shared.newList(0);
        List pathGroups = Shared.newList(1);
        PathSource pathExtras = this.module.pathExtras;
        pathGroups.add(pathExtras);
        int pathSizeHint = ProviderBundle.sizeHint;
        // Path provider derived from the coordinator provider.
        this.pathProvider = Providers.create(new DefaultProviders(this.coordinatorProvider, 5));
        List pathItems = Shared.newList(1);
        Shared.newList(0);
        pathItems.add(this.pathProvider);
        int pathItemsSizeHint = ProviderBundle.sizeHint;
        ProviderSupplier appForIndex = this.config.appSupplier;
        this.indexProvider = Providers.create(new BindingFactory(this.defaultProvider, appForIndex, 2));
        IndexedFactory scannerIndex = new IndexedFactory(this.scannerProvider, 8);
        List indexItems = Shared.newList(2);
        List indexGroups = Shared.newList(1);
        IndexSource indexExtras = this.module.indexExtras;
        indexGroups.add(indexExtras);
        indexItems.add(this.indexProvider);
        indexItems.add(scannerIndex);
        int indexSizeHint = ProviderBundle.sizeHint;
        // Lookup provider derived from the coordinator provider.
        this.lookupProvider = Providers.create(new BundleMapper(this.coordinatorProvider, 4, (Object) null));
        List lookupItems = Shared.newList(1);
        Shared.newList(0);
        lookupItems.add(this.lookupProvider);
        int lookupSizeHint = ProviderBundle.sizeHint;
        // One key factory, from envSource, is shared by the key composer and the auth, token-store
        // and key-store binders.
        KeyFactory keyFactory = new KeyFactory(envSource);
        ModuleConfig moduleRef = this.module;
        ProviderSupplier keySource = moduleRef.keySource;
        ProviderSupplier keyFormat = moduleRef.keyFormat;
        // The key composer is consumed only by the repository factory.
        KeyComposer keyComposer = new KeyComposer(this.dataSource, keyFactory, keySource, this.executorProvider, keyFormat);
        List queueItems = Shared.newList(1);
        List queueGroups = Shared.newList(1);
        CollectionFactory queueExtras = this.module.queueExtras;
        queueGroups.add(queueExtras);
        EntryFactory queueEntry = this.module.queueEntry;
        queueItems.add(queueEntry);
        ProviderBundle queueBundle = new ProviderBundle(queueItems, queueGroups);
        QueueHolder queueHolder = new QueueHolder(queueBundle);
        BindingSource bindingSource = this.module.bindingSource;
        // The repository factory gathers nine collaborators and is not stored; it reaches the
        // graph only through repositoryProvider.
        RepositoryFactory repositoryFactory = new RepositoryFactory(this.sourceTagger, this.dataSource, this.mapperProvider, this.metricsProvider, bindingSource, keyComposer, this.defaultProvider, queueHolder, this.observerProvider);
        // Adapter over the same stateStore, shared by the binding, engine and both gate objects.
        StateAdapter stateAdapter = new StateAdapter(stateStore);
        ProviderSupplier logForBinding = this.config.logSupplier;
        this.bindingProvider = Providers.create(new PairBinder(stateAdapter, logForBinding, 1));
        // Uses the IO dispatcher read near the top; cursorProvider is the second poller group, and
        // the poller bundle has no items.
        this.cursorProvider = Providers.create(new BindingFactory(this.pipelineFactory, ioDispatcher, this.readerProvider, 0));
        List pollerItems = Shared.newList(0);
        List pollerGroups = Shared.newList(2);
        ThreadHolder pollerExtras = this.module.pollerExtras;
        pollerGroups.add(pollerExtras);
        pollerGroups.add(this.cursorProvider);
        ProviderBundle pollerBundle = new ProviderBundle(pollerItems, pollerGroups);
        ModuleConfig engineModule = this.module;
        ProviderSupplier baseForPoller = engineModule.moduleBase;
        this.pollerProvider = Providers.create(new StreamBinder(baseForPoller, pollerBundle, this.dataSource, 2));
        ProviderSupplier baseForEngine = engineModule.moduleBase;
        EngineSettings engineSettings = engineModule.engineSettings;
        AppConfig engineConfig = this.config;
        ProviderSupplier storageForEngine = engineConfig.storageSupplier;
        VersionSource versionForEngine = engineConfig.versionSupplier;
        DataMapper mapperForEngine = engineModule.dataMapper;
        ProviderSupplier logForEngine = engineConfig.logSupplier;
        ProviderSupplier socketForEngine = engineConfig.socketSupplier;
        ProviderSupplier executorForEngine = engineModule.executorSupplier;
        ProviderSupplier engineSupplier = engineConfig.engineSupplier;
        // The engine provider takes twenty collaborators, including the listener, sink, timer,
        // poller, binding, pipeline and fallback providers, so all of them must already be
        // assigned; engineAdapter wraps it for the gate binder and repository binder.
        this.engineProvider = Providers.create(new EngineBinder(baseForEngine, engineSettings, this.rootSource, stateAdapter, holderAdapter, storageForEngine, this.listenerProvider, this.sinkProvider, this.timerProvider, this.dataSource, versionForEngine, mapperForEngine, this.pipelineFactory, this.bindingProvider, logForEngine, this.pollerProvider, socketForEngine, executorForEngine, engineSupplier, this.fallbackProvider));
        EngineAdapter engineAdapter = new EngineAdapter(this.engineProvider);
        // The cast requires the version source object to also be a ProviderSupplier; otherwise
        // construction stops here with ClassCastException.
        this.slotProvider = Providers.create(new BundleMapper((ProviderSupplier) versionForEngine, 12, (Object) null));
        ProviderSupplier appForGate = engineConfig.appSupplier;
        ProviderSupplier baseForGate = engineModule.moduleBase;
        ProviderSupplier logForGate = engineConfig.logSupplier;
        // gateProvider feeds both the local gate binder and the task provider.
        this.gateProvider = Providers.create(new GateBinder(this.slotProvider, appForGate, baseForGate, logForGate, 0));
        ProviderSupplier gateSupplier = engineModule.gateSupplier;
        // The gate binder and gate link are locals built from module.gateSupplier and
        // stateAdapter; they reach the graph only through the assembly factory.
        GateBinder gateBinder = new GateBinder(gateSupplier, stateAdapter, this.gateProvider, engineAdapter, 1);
        ProviderSupplier gateForLink = engineModule.gateSupplier;
        ProviderLink gateLink = new ProviderLink(gateForLink, stateAdapter, 6);
        GuardSource guardSource = new GuardSource(holderAdapter);
        this.guardProvider = Providers.create(new ProviderModule(guardSource, 11));
        SharedSource sharedForAssembly = engineConfig.sharedSource;
        DataMapper mapperForAssembly = engineModule.dataMapper;
        ProviderSupplier appForAssembly = engineConfig.appSupplier;
        // The assembly factory is consumed by the context provider and the repository binder.
        AssemblyFactory assembly = new AssemblyFactory(sharedForAssembly, mapperForAssembly, this.cacheBridge, holderAdapter, gateBinder, gateLink, appForAssembly, this.guardProvider);
        // Its delegate is set only after repositoryProvider exists, while the five binders that
        // follow hold it already; this lets the dependency run both ways.
        this.holderRef = new HolderRef();
        this.authProvider = Providers.create(new AuthBinder(keyFactory, this.holderRef, holderAdapter, 1));
        this.tokenStoreProvider = Providers.create(new TokenStoreBinder(keyFactory, this.holderRef, holderAdapter, 1));
        ProviderSupplier mapForKeys = engineConfig.mapSupplier;
        this.keyProvider = Providers.create(new KeyStoreBinder(keyFactory, this.holderRef, holderAdapter, mapForKeys));
        this.valueProvider = Providers.create(new PairBinder(this.holderRef, holderAdapter, 2));
        ContextSource contextForValues = engineConfig.contextSupplier;
        this.contextProvider = Providers.create(new GateBinder(contextForValues, holderAdapter, assembly, this.holderRef, 2));
        DataMapper mapperForView = engineModule.dataMapper;
        ViewAdapter viewAdapter = new ViewAdapter(contextForValues, mapperForView);
        ProviderSupplier appForRepository = engineConfig.appSupplier;
        ProviderSupplier storageForRepository = engineConfig.storageSupplier;
        ProviderSupplier repositorySupplier = engineConfig.repositorySupplier;
        // Local, not a field; it is reachable afterwards only through holderRef and
        // dataRepository().
        ProviderSupplier repositoryProvider = Providers.create(new RepositoryBinder(repositoryFactory, appForRepository, holderAdapter, engineAdapter, assembly, this.cacheBridge, engineSettings, this.authProvider, this.tokenStoreProvider, this.keyProvider, this.valueProvider, this.contextProvider, viewAdapter, storageForRepository, versionForEngine, contextForValues, this.guardProvider, this.schedulerProvider, repositorySupplier));
        // The holder is handed out before its target exists; it may be bound only once.
        if (this.holderRef.delegate != null) {
            throw new IllegalStateException();
        }
        this.holderRef.delegate = repositoryProvider;
        ProviderSupplier sinkRef = this.sinkProvider;
        ProviderSupplier reporterRef = this.reporterProvider;
        ModuleConfig sessionModule = this.module;
        ProviderSupplier sessionSupplier = sessionModule.sessionSupplier;
        ProviderSupplier sessionExtras = sessionModule.sessionExtras;
        DataSourceFactory dataForSession = this.dataSource;
        ProviderSupplier resolverRef = this.resolverFactory;
        ProviderSupplier counterRef = this.counterProvider;
        // The session and render providers share six collaborators: sink, reporter, session
        // supplier, counter, session extras and resolver.
        this.sessionProvider = Providers.create(new SessionBinder(sinkRef, reporterRef, sessionSupplier, counterRef, sessionExtras, dataForSession, this.executorProvider, resolverRef));
        ProviderSupplier baseForBuffer = sessionModule.moduleBase;
        // bufferProvider tags the module base with the data source and feeds only the task
        // provider.
        this.bufferProvider = Providers.create(new TaggedFactory(baseForBuffer, dataForSession, 6, 0));
        AppConfig taskConfig = this.config;
        ProviderSupplier appForTask = taskConfig.appSupplier;
        // taskProvider backs schemaRegistry().
        this.taskProvider = Providers.create(new TaskBinder(appForTask, this.gateProvider, this.bufferProvider, resolverRef, 1));
        ProviderSupplier sessionForRender = sessionModule.sessionSupplier;
        ProviderSupplier extrasForRender = sessionModule.sessionExtras;
        ProviderSupplier mapForRender = taskConfig.mapSupplier;
        ProviderSupplier socketForRender = taskConfig.socketSupplier;
        ProviderSupplier networkForRender = taskConfig.networkSupplier;
        // Render provider; besides the shared six collaborators it takes the timer and the map,
        // socket and network suppliers.
        this.renderProvider = Providers.create(new RenderBinder(sinkRef, reporterRef, sessionForRender, counterRef, extrasForRender, this.timerProvider, mapForRender, socketForRender, networkForRender, resolverRef));
    }

    /**
     * Reads through holderRef rather than a provider field; the cast throws ClassCastException if
     * the bound provider yields another type.
     */
    public final DataRepository dataRepository() {
        return (DataRepository) holderRef.get();
    }

    public final SchemaRegistry schemaRegistry() {
        return (SchemaRegistry) taskProvider.get();
    }

    /**
     * Builds a new Renderer on each call; the session, phase and state are read from their holders
     * now, not at construction, and each goes through Checks.requireNonNull before use.
     */
    public final Renderer renderer() {
        SessionRef sessionRef = (SessionRef) module.sessionHolder.sessionRef;
        Checks.requireNonNull(sessionRef);
        PhaseRef phase = (PhaseRef) this.contextHolder.phase;
        Checks.requireNonNull(phase);
        StateRef state = (StateRef) this.stateHolder.state;
        Checks.requireNonNull(state);
        // Uses Providers.resolve on the context provider, while the other accessors call get() on
        // their providers.
        Resolved resolved = Providers.resolve(contextProvider);
        return new Renderer(sessionRef, phase, state, resolved);
    }

    /**
     * Result of the session provider, cast to SessionMetricsStore.
     */
    public final SessionMetricsStore sessionMetricsStore() {
        return (SessionMetricsStore) sessionProvider.get();
    }

    public final MeshRenderer meshRenderer() {
        return (MeshRenderer) renderProvider.get();
    }
}
