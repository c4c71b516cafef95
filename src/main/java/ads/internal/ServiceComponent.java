/*
 * Builds, in its constructor, a graph of supplier objects for one ad session and exposes the
 * finished listener sets, loaders and trackers through getters. Most stages wrap a factory in
 * CachedProviders.of and hand suppliers assigned earlier to later factories, so the order of
 * construction follows the order of dependencies. Inputs come from a ModuleConfig of module-level
 * sources, a dependencies object carrying shared providers, and the SessionParams, which also
 * seeds one SessionStore passed to many factories. Several stages gather suppliers into a
 * providers list and a collections list that become a ProviderSet feeding a set factory. The
 * getters call get() on a supplier and cast the result, and createBridge combines many of them
 * with session data into a BridgeComponent.
 */
package ads.internal;

import android.content.Context;

import app.locale2.CallbackDispatcher;
import app.util.MiscUtils;

import java.util.List;
import java.util.Set;

public final class ServiceComponent extends ComponentBase3 {
    /**
     * Module-level sources such as timerSource, ioSource, formatSource, clientConfig,
     * metricsSource and networkSource, read many times in the constructor; createBridge also reads
     * trackerSource from it.
     */
    public final ModuleConfig moduleConfig;
    /**
     * Shared providers read by field name: A yields the Android Context (createBridge casts its
     * value), while lettered fields such as l0, t0, n0 and F0 to M0 are added into the
     * ProviderSets assembled in the constructor.
     */
    public final com.google.android.gms.internal.ads.s2_2 dependencies;
    /**
     * Session inputs: seeds sharedStore and the session id, info and tag providers, and
     * createBridge reads its state, request, requestId and trace().
     */
    public final ads.session.SessionParams session;
    /**
     * Listener module: wrapped by ListenerHolder, ExtensionFactory, LinkFactory, HandlerFactory
     * and PolicyFactory in the constructor, and createBridge reads its scheduler, registry and
     * listenersFor().
     */
    public final ServiceListenerModule context;
    /**
     * One SessionStore built from the session; the same instance is passed to the repository,
     * loader, client source, services, bridge, reporters and loaders.
     */
    public final SessionStore sharedStore;
    /**
     * The remaining fields are suppliers resolved with get(); each is assigned once in the
     * constructor, and a field passed to a later factory must be assigned on an earlier line.
     */
    public final ProviderSupplier pageRepository;
    public final ProviderSupplier pageList;
    public final ProviderSupplier pageIndex;
    public final ProviderSupplier loader;
    public final ProviderSupplier sessionSource;
    public final ProviderSupplier sessionPolicy;
    public final ProviderSupplier sessionState;
    public final ProviderSupplier sessionController;
    public final ProviderSupplier sessionRouter;
    public final ProviderSupplier settingsProvider;
    public final ProviderSupplier requestFactory;
    public final ProviderSupplier requestHandler;
    public final ProviderSupplier clientProvider;
    public final ProviderSupplier clientFactory;
    public final ProviderSupplier clientManager;
    public final ProviderSupplier clientSource;
    public final ProviderSupplier primaryService;
    public final ProviderSupplier unnamedService;
    public final ProviderSupplier secondaryService;
    public final ProviderSupplier eventFactory;
    public final ProviderSupplier eventHandler;
    public final ProviderSupplier eventRouter;
    public final ProviderSupplier eventSource;
    public final ProviderSupplier balanceProvider;
    public final ProviderSupplier balanceSource;
    public final ProviderSupplier ruleProvider;
    public final ProviderSupplier ruleSource;
    public final ProviderSupplier bridgeFactory;
    public final ProviderSupplier stateProvider;
    public final ProviderSupplier errorPolicy;
    public final ProviderSupplier listenerSource;
    public final ProviderSupplier requestListener;
    public final ProviderSupplier headerProvider;
    public final ProviderSupplier headerListener;
    public final ProviderSupplier eventListeners;
    public final ProviderSupplier completionListeners;
    public final ProviderSupplier networkProvider;
    public final ProviderSupplier requestWatcher;
    public final ProviderSupplier watcherListeners;
    public final ProviderSupplier pageListener;
    public final ProviderSupplier endpointListeners;
    public final ProviderSupplier errorReporter;
    public final ProviderSupplier requestObserver;
    public final ProviderSupplier controllerObserver;
    public final ProviderSupplier observerListeners;
    public final ProviderSupplier filterListeners;
    public final ProviderSupplier serviceListener;
    public final ProviderSupplier serviceListeners;
    public final ProviderSupplier requestMonitor;
    public final ProviderSupplier timerProvider;
    public final ProviderSupplier serviceMonitor;
    public final ProviderSupplier monitorListeners;
    public final ProviderSupplier settingsListener;
    public final ProviderSupplier settingsListeners;
    public final ProviderSupplier statusProvider;
    public final ProviderSupplier policyReporter;
    public final ProviderSupplier reportListeners;
    public final ProviderSupplier controllerReporter;
    public final ProviderSupplier contextReporter;
    public final ProviderSupplier contextLoader;
    public final ProviderSupplier contextMonitor;
    public final ProviderSupplier contextListeners;
    /**
     * Built from eighteen inputs, mostly listener sets and module sources assembled earlier;
     * getMonitor resolves it.
     */
    public final ProviderSupplier adLoader;
    /**
     * Built from the same eleven suppliers, in the same order, that data() resolves into a
     * ListenerBundle.
     */
    public final ProviderSupplier reportBuilder;

    /**
     * Wires every supplier field in one pass and calls get() on none of them; the body is ordered
     * so each factory receives only suppliers already assigned above it, and moving a stage above
     * its inputs would pass an unassigned field.
     */
    public ServiceComponent(ModuleConfig moduleConfig, com.google.android.gms.internal.ads.s2_2 dependencies, ads.session.SessionParams session, ServiceListenerModule context) {
        this.moduleConfig = moduleConfig;
        this.dependencies = dependencies;
        new ads.pool.PoolSlot(9);
        this.session = session;
        this.context = context;
        new ads.cache.CacheSlot(5);
        new CallbackDispatcher(8);
        // Created before any factory so that all later stages can share this single store.
        this.sharedStore = new SessionStore(session);
        // dependencies.A is the supplier whose value createBridge casts to Context; it feeds the
        // page repository here and later ValueFactory, ReporterFactory and LoaderFactory.
        ProviderSupplier contextProvider = dependencies.A;
        ConfigProvider baseConfig = moduleConfig.baseConfig;
        // Page chain: pageRepository is built from the context supplier, store and base config,
        // and pageList is built on top of it; pageList joins the settings set below and
        // pageRepository later backs pageListener.
        pageRepository = CachedProviders.of(new RepositoryFactory(contextProvider, this.sharedStore, baseConfig, 3));
        pageList = CachedProviders.of(new ListFactory(pageRepository, 6));
        ProviderSupplier dataConfig = moduleConfig.dataConfig;
        // pageIndex depends only on dataConfig and is shared by sessionState and
        // sessionController.
        pageIndex = CachedProviders.of(new IndexFactory(dataConfig, 2, 0));
        // loader wraps the shared store and is reused by sessionSource, sessionRouter,
        // balanceProvider, controllerObserver and controllerReporter.
        loader = CachedProviders.of(new ads.factory.IndexedFactory(4, this.sharedStore));
        DispatchFactory appConfig = dependencies.f;
        ClientConfigFactory clientConfig = moduleConfig.clientConfig;
        // Session chain: sessionSource feeds both sessionPolicy and sessionState, and these three
        // plus pageIndex feed sessionController, so the four lines must keep this order.
        sessionSource = CachedProviders.of(new SourceFactory(clientConfig, loader, appConfig, 1));
        TimerFactory timerSource = moduleConfig.timerSource;
        sessionPolicy = CachedProviders.of(new PolicyFactory(timerSource, sessionSource, 0));
        sessionState = CachedProviders.of(new StateFactory(sessionSource, pageIndex));
        ProviderSupplier ioSource = moduleConfig.ioSource;
        ProviderSupplier sourceHolder = moduleConfig.sourceHolder;
        SessionStore store = this.sharedStore;
        // sessionController is passed on to sessionRouter, balanceProvider, controllerObserver,
        // controllerReporter and adLoader.
        sessionController = CachedProviders.of(new ControllerFactory(pageIndex, sessionPolicy, ioSource, sessionState, sourceHolder));
        // Read once and reused by bridgeFactory, monitorListeners and controllerReporter.
        ConfigProvider defaults = ProviderLists.defaultConfig;
        sessionRouter = CachedProviders.of(new RouterFactory(sessionController, loader, 1, 0));
        // listenerHolder wraps the listener module and goes to primaryService, balanceSource and
        // ruleProvider; the wrapper chain below turns it into a member of the settings set.
        ListenerHolder listenerHolder = new ListenerHolder(context);
        ListenerWrapper listenerWrapper = new ListenerWrapper(listenerHolder);
        WrapperFactory wrapper = new WrapperFactory(listenerWrapper, 14);
        int indexBase = ProviderSet.sizeHint;
        // Each ProviderSet here takes a list of single providers first and a list of collection
        // providers second, the same split ProviderSetBuilder makes for the endpoint stage;
        // capacities equal the adds that follow, here 2 providers (pageList, wrapper) and 3
        // collections (l0, m0, sessionRouter).
        List settingsProviders = ProviderLists.withCapacity(2);
        List settingsCollections = ProviderLists.withCapacity(3);
        RuleFactory dependencyRules = dependencies.l0;
        ((List) settingsCollections).add(dependencyRules);
        UpdateFactory dependencyUpdates = dependencies.m0;
        ((List) settingsCollections).add(dependencyUpdates);
        ((List) settingsProviders).add(pageList);
        ((List) settingsCollections).add(sessionRouter);
        ((List) settingsProviders).add(wrapper);
        List settingsProviderList = (List) settingsProviders;
        List settingsCollectionList = (List) settingsCollections;
        // settingsSet feeds settingsProvider, which getBalance and createBridge resolve and
        // settingsListener wraps again.
        ProviderSet settingsSet = new ProviderSet(settingsProviderList, settingsCollectionList);
        settingsProvider = CachedProviders.of(new SettingsFactory(settingsSet, 8, 0));
        // requestFactory comes from MiscUtils.thirdFactory and is paired with ioSource in
        // requestHandler, eventHandler, eventRouter, requestListener, requestWatcher,
        // requestObserver and requestMonitor; createBridge resolves it as RequestMetadata.
        requestFactory = CachedProviders.of(MiscUtils.thirdFactory);
        ProviderSupplier requestIo = moduleConfig.ioSource;
        requestHandler = CachedProviders.of(new ads.factory.PairFactory(requestFactory, requestIo, 4, 0));
        // Both read the session; sessionIds goes to primaryService and secondaryService,
        // sessionInfo only to clientSource.
        SessionIdProvider sessionIds = new SessionIdProvider(session);
        SessionInfoProvider sessionInfo = new SessionInfoProvider(session);
        TimerFactory clientTimer = moduleConfig.timerSource;
        // Client chain: clientProvider and clientFactory feed clientManager, which feeds
        // clientSource; clientManager and clientFactory are also passed straight to adLoader.
        clientProvider = CachedProviders.of(new OptionFactory(clientTimer, 17));
        clientFactory = CachedProviders.of(MiscUtils.fourthFactory);
        AdapterFactory adapterSource = moduleConfig.adapterSource;
        ProviderSupplier bindingSource = moduleConfig.bindingSource;
        ProviderSupplier formatSource = moduleConfig.formatSource;
        clientManager = CachedProviders.of(new ManagerFactory(clientTimer, adapterSource, clientProvider, clientFactory, bindingSource, formatSource));
        ProviderSupplier metricsSource = moduleConfig.metricsSource;
        ProviderSupplier networkSource = moduleConfig.networkSource;
        ProviderSupplier dependencyGateway = dependencies.g;
        ProviderSupplier loaderRef = loader;
        // clientSource is one of the thirteen inputs of primaryService.
        clientSource = CachedProviders.of(new ClientSourceFactory(metricsSource, networkSource, store, sessionInfo, clientManager, dependencyGateway, 2));
        ExtensionFactory extension = new ExtensionFactory(1, context);
        ProviderSupplier serviceIo = moduleConfig.ioSource;
        ProviderSupplier serviceFormat = moduleConfig.formatSource;
        ProviderSupplier serviceInputs = dependencies.Y;
        ProviderSupplier localeSource = moduleConfig.localeSource;
        ProviderSupplier serviceOutputs = dependencies.Z;
        ProviderSupplier serviceGateway = dependencies.g;
        ProviderSupplier handlerRef = requestHandler;
        EventCallbackFactory eventCallbacks = dependencies.s0;
        ProviderSupplier controllerRef = sessionController;
        // primaryService is reused through several wrappers, primaryList, serviceCallback,
        // serviceSettings, serviceRules, serviceOption and serviceIndex, each a member of a
        // different set below.
        primaryService = CachedProviders.of(new ServiceFactory(clientTimer, serviceIo, serviceFormat, sessionIds, store, serviceInputs, clientSource, extension, listenerHolder, localeSource, serviceOutputs, serviceGateway, eventCallbacks));
        // Kept as local factories and used only as members of the error-policy set.
        ListFactory primaryList = new ListFactory(primaryService, 5, null);
        LayoutFactory layoutConfig = moduleConfig.layoutConfig;
        unnamedService = CachedProviders.of(new ads.factory.PairFactory(store, layoutConfig, 1, 0));
        ListFactory unnamedList = new ListFactory(unnamedService, 7, null);
        ProviderSupplier loggingSource = moduleConfig.loggingSource;
        ProviderSupplier historySource = moduleConfig.historySource;
        ProviderSupplier secondaryMetrics = moduleConfig.metricsSource;
        DispatchFactory secondaryConfig = dependencies.f;
        // secondaryService feeds eventFactory, listenerSource, serviceListener and serviceMonitor.
        secondaryService = CachedProviders.of(new SecondaryServiceFactory(clientTimer, loggingSource, historySource, sessionIds, store, secondaryMetrics, secondaryConfig));
        eventFactory = CachedProviders.of(new DispatchFactory(secondaryService, 4, null));
        ProviderSupplier eventIo = moduleConfig.ioSource;
        eventHandler = CachedProviders.of(new PolicyFactory(requestFactory, eventIo, 2));
        eventRouter = CachedProviders.of(new BalanceFactory(requestFactory, eventIo, 1));
        // Event set: one provider (eventRouter) and one collection (x0); eventSource pairs it with
        // the store, and eventCallback wraps eventSource for the rule set.
        List eventProviders = ProviderLists.withCapacity(1);
        List eventCollections = ProviderLists.withCapacity(1);
        EventListenerFactory dependencyEvents = dependencies.x0;
        ((List) eventCollections).add(dependencyEvents);
        ((List) eventProviders).add(eventRouter);
        List eventProviderList = (List) eventProviders;
        List eventCollectionList = (List) eventCollections;
        ProviderSet eventSet = new ProviderSet(eventProviderList, eventCollectionList);
        eventSource = CachedProviders.of(new ads.factory.PairFactory(eventSet, store, 5, 0));
        CallbackFactory eventCallback = new CallbackFactory(eventSource, 2, 0);
        CallbackFactory serviceCallback = new CallbackFactory(primaryService, 4, 0);
        // Distinct from balanceSource: built from the controller and loader, and added as a
        // collection to the rule set.
        balanceProvider = CachedProviders.of(new BalanceFactory(controllerRef, loaderRef));
        TimerFactory balanceTimer = moduleConfig.timerSource;
        ClientConfigFactory balanceConfig;
        // The chained assignment gives balanceConfig and ruleConfig the same clientConfig value.
        ClientConfigFactory ruleConfig = balanceConfig = moduleConfig.clientConfig;
        ProviderSupplier serviceRef = primaryService;
        // balanceSource is returned by sync(), feeds ruleProvider, and through balanceRef backs
        // balanceIndex and balanceCallback.
        balanceSource = CachedProviders.of(new TrackerFactory(balanceTimer, balanceConfig, store, listenerHolder, 1));
        TimerFactory ruleTimer = moduleConfig.timerSource;
        com.google.android.gms.internal.ads.d3_2 ruleLink = dependencies.l;
        ProviderSupplier handlerSource = eventHandler;
        ruleProvider = CachedProviders.of(new com.google.android.gms.internal.ads.z2(ruleTimer, listenerHolder, store, ruleConfig, ruleLink, balanceSource));
        SettingsFactory ruleSettings = new SettingsFactory(ruleProvider, 10, null);
        // Rule set: 7 providers (t0, u0, eventFactory, handlerSource, eventCallback,
        // serviceCallback, ruleSettings) and 3 collections (v0, w0, balanceProvider), matching the
        // capacities.
        List ruleProviders = ProviderLists.withCapacity(7);
        List ruleCollections = ProviderLists.withCapacity(3);
        SettingsFactory dependencySettings = dependencies.t0;
        ((List) ruleProviders).add(dependencySettings);
        ProviderSupplier dependencyRuleSource = dependencies.u0;
        ((List) ruleProviders).add(dependencyRuleSource);
        ListFactory dependencyLists = dependencies.v0;
        ((List) ruleCollections).add(dependencyLists);
        WatcherFactory dependencyWatchers = dependencies.w0;
        ((List) ruleCollections).add(dependencyWatchers);
        ((List) ruleProviders).add(eventFactory);
        ((List) ruleProviders).add(handlerSource);
        ((List) ruleProviders).add(eventCallback);
        ((List) ruleProviders).add(serviceCallback);
        ((List) ruleCollections).add(balanceProvider);
        ((List) ruleProviders).add(ruleSettings);
        List ruleProviderList = (List) ruleProviders;
        List ruleCollectionList = (List) ruleCollections;
        ProviderSet ruleSet = new ProviderSet(ruleProviderList, ruleCollectionList);
        // ruleSource is returned by getSecondary and feeds bridgeFactory, reportBuilder and
        // data().
        ruleSource = CachedProviders.of(new RuleFactory(ruleSet, 5));
        SessionTagProvider sessionTags = new SessionTagProvider(session);
        ModuleConfig bridgeModule = this.moduleConfig;
        ProviderSupplier bridgeFormat = bridgeModule.formatSource;
        ProviderSupplier balanceRef = balanceSource;
        // bridgeFactory combines ruleSource with store, format, defaults and session tags;
        // createBridge resolves it to choose listeners, and bridgeLink, bridgeWrapper,
        // bridgeOption and bridgeIndex wrap it for other sets.
        bridgeFactory = CachedProviders.of(new BridgeConfigFactory(ruleSource, store, bridgeFormat, defaults, sessionTags, 0));
        LinkFactory bridgeLink = new LinkFactory(context, bridgeFactory);
        TimerFactory stateTimer = bridgeModule.timerSource;
        com.google.android.gms.internal.ads.s2_2 stateDependencies = this.dependencies;
        HeaderFactory stateHeaders = stateDependencies.e;
        // State chain: stateInput from the timer and headers and stateHandler from the listener
        // module feed stateProvider, whose value createBridge binds on the pooled executor.
        InputFactory stateInput = new InputFactory(stateTimer, stateHeaders);
        HandlerFactory stateHandler = new HandlerFactory(context);
        ProviderSupplier extrasSource = bridgeModule.extrasSource;
        com.google.android.gms.internal.ads.d3_2 stateLink = stateDependencies.l;
        this.stateProvider = CachedProviders.of(new com.google.android.gms.internal.ads.b3_2(stateInput, stateTimer, extrasSource, stateHandler, stateLink));
        WrapperFactory stateWrapper = new WrapperFactory(this.stateProvider, 10, null);
        // Error set: 6 providers (n0, r0, handlerRef, primaryList, unnamedList, stateWrapper) and
        // 3 collections (o0, p0, bridgeLink).
        List errorProviders = ProviderLists.withCapacity(6);
        List errorCollections = ProviderLists.withCapacity(3);
        DispatchFactory dependencyDispatch = this.dependencies.n0;
        ((List) errorProviders).add(dependencyDispatch);
        CallbackFactory dependencyCallbacks = this.dependencies.o0;
        ((List) errorCollections).add(dependencyCallbacks);
        ExtensionFactory dependencyExtensions = this.dependencies.p0;
        ((List) errorCollections).add(dependencyExtensions);
        WrapperFactory dependencyWrapper = this.dependencies.r0;
        ((List) errorProviders).add(dependencyWrapper);
        ((List) errorProviders).add(handlerRef);
        ((List) errorProviders).add(primaryList);
        ((List) errorProviders).add(unnamedList);
        ((List) errorCollections).add(bridgeLink);
        ((List) errorProviders).add(stateWrapper);
        List errorProviderList = (List) errorProviders;
        List errorCollectionList = (List) errorCollections;
        ProviderSet errorSet = new ProviderSet(errorProviderList, errorCollectionList);
        // errorPolicy is resolved by getErrorListeners and data(), and feeds errorReporter,
        // policyReporter, adLoader and reportBuilder.
        this.errorPolicy = CachedProviders.of(new WrapperFactory(errorSet, 8, 0));
        // Built through ListenerProviders.forSource instead of CachedProviders.of; serviceMonitor
        // uses the same helper over the same service with 4.
        listenerSource = ads.wiring.ListenerProviders.forSource(secondaryService, 5, null);
        ModuleConfig listenerModule = this.moduleConfig;
        ProviderSupplier listenerIo = listenerModule.ioSource;
        requestListener = CachedProviders.of(new LinkFactory(requestFactory, listenerIo, 1));
        HeaderFactory headerFactory = this.dependencies.e;
        ProviderSupplier headerSource = listenerModule.headerSource;
        // headerProvider pairs headerSource with dependencies.e, and headerListener wraps it as a
        // collection in the listener set.
        headerProvider = CachedProviders.of(new ads.factory.PairFactory(headerSource, headerFactory, 3, 0));
        headerListener = CachedProviders.of(new RuleFactory(headerProvider, 4, null));
        SettingsFactory serviceSettings = new SettingsFactory(serviceRef, 6);
        // Listener set: 5 providers (y0, z0, listenerSource, requestListener, serviceSettings) and
        // 3 collections (A0, B0, headerListener).
        List listenerProviders = ProviderLists.withCapacity(5);
        List listenerCollections = ProviderLists.withCapacity(3);
        WrapperFactory dependencyEventWrapper = this.dependencies.y0;
        ((List) listenerProviders).add(dependencyEventWrapper);
        ProviderSupplier dependencyEventSource = this.dependencies.z0;
        ((List) listenerProviders).add(dependencyEventSource);
        SettingsFactory dependencyEventSettings = this.dependencies.A0;
        ((List) listenerCollections).add(dependencyEventSettings);
        EventListenerFactory dependencyEventListeners = this.dependencies.B0;
        ((List) listenerCollections).add(dependencyEventListeners);
        ((List) listenerProviders).add(listenerSource);
        ((List) listenerProviders).add(requestListener);
        ((List) listenerCollections).add(headerListener);
        ((List) listenerProviders).add(serviceSettings);
        List listenerProviderList = (List) listenerProviders;
        List listenerCollectionList = (List) listenerCollections;
        ProviderSet listenerSet = new ProviderSet(listenerProviderList, listenerCollectionList);
        ProviderSupplier eventListenersRef;
        // eventListeners is returned by getEventListeners and passed to adLoader, reportBuilder
        // and data().
        eventListeners = eventListenersRef = CachedProviders.of(new ads.factory.IndexedFactory(9, listenerSet));
        RuleFactory serviceRules = new RuleFactory(serviceRef, 3, null);
        // Completion set: one provider (serviceRules) and one collection (C0); completionListeners
        // is resolved only in createBridge for LoadState.
        List completionProviders = ProviderLists.withCapacity(1);
        List completionCollections = ProviderLists.withCapacity(1);
        CompletionFactory dependencyCompletion = this.dependencies.C0;
        ((List) completionCollections).add(dependencyCompletion);
        ((List) completionProviders).add(serviceRules);
        List completionProviderList = (List) completionProviders;
        List completionCollectionList = (List) completionCollections;
        ProviderSet completionSet = new ProviderSet(completionProviderList, completionCollectionList);
        this.completionListeners = CachedProviders.of(new DispatchFactory(completionSet, 6));
        ProviderSupplier networkRef = this.moduleConfig.networkSource;
        // networkProvider pairs the shared store with the module's networkSource.
        networkProvider = CachedProviders.of(new RouterFactory(this.sharedStore, networkRef, 4));
        DispatchFactory networkDispatch = new DispatchFactory(networkProvider, 3, null);
        List networkProviders = ProviderLists.withCapacity(1);
        List networkCollections = ProviderLists.withCapacity(1);
        InfoFactory dependencyInfo = this.dependencies.D0;
        ((List) networkCollections).add(dependencyInfo);
        ((List) networkProviders).add(networkDispatch);
        int setSizeHint = ProviderSet.sizeHint;
        ProviderSupplier watcherIo = this.moduleConfig.ioSource;
        // Watcher set: one provider (requestWatcher) and one collection (E0), built through
        // ListenerSetProviders.forSet.
        requestWatcher = CachedProviders.of(new PolicyFactory(requestFactory, watcherIo, 3));
        List watcherProviders = ProviderLists.withCapacity(1);
        List watcherCollections = ProviderLists.withCapacity(1);
        WatcherFactory dependencyWatcher = this.dependencies.E0;
        ((List) watcherCollections).add(dependencyWatcher);
        ((List) watcherProviders).add(requestWatcher);
        List watcherProviderList = (List) watcherProviders;
        List watcherCollectionList = (List) watcherCollections;
        ProviderSupplier watcherListenersRef;
        watcherListeners = watcherListenersRef = ads.wiring.ListenerSetProviders.forSet(new ProviderSet(watcherProviderList, watcherCollectionList), 7);
        // pageListener wraps pageRepository and is one of the endpoint providers.
        this.pageListener = CachedProviders.of(new CallbackFactory(pageRepository, 6));
        OptionFactory serviceOption = new OptionFactory(serviceRef, 3, (Object) null);
        ads.factory.IndexedFactory balanceIndex = new ads.factory.IndexedFactory(balanceRef, 11, 0);
        com.google.android.gms.internal.ads.s2_2 valueDependencies = this.dependencies;
        ProviderSupplier valueContext = valueDependencies.A;
        ClientConfigFactory valueConfig = this.moduleConfig.clientConfig;
        HeaderFactory valueHeaders = valueDependencies.e;
        // ValueFactory reads the context supplier, clientConfig, store and headers, and is the
        // last endpoint provider.
        ValueFactory valueFactory = new ValueFactory(valueContext, valueConfig, this.sharedStore, valueHeaders, 3);
        // Capacities 8 and 4 equal the calls below: 8 addProvider (F0, H0, I0, M0, pageListener,
        // serviceOption, balanceIndex, valueFactory) and 4 addCollectionProvider (G0, J0, K0, L0).
        ProviderSetBuilder endpointBuilder = new ProviderSetBuilder(8, 4);
        endpointBuilder.addProvider(this.dependencies.F0);
        endpointBuilder.addCollectionProvider(this.dependencies.G0);
        endpointBuilder.addProvider(this.dependencies.H0);
        endpointBuilder.addProvider(this.dependencies.I0);
        endpointBuilder.addCollectionProvider(this.dependencies.J0);
        endpointBuilder.addCollectionProvider(this.dependencies.K0);
        endpointBuilder.addCollectionProvider(this.dependencies.L0);
        endpointBuilder.addProvider(this.dependencies.M0);
        endpointBuilder.addProvider(this.pageListener);
        endpointBuilder.addProvider(serviceOption);
        endpointBuilder.addProvider(balanceIndex);
        endpointBuilder.addProvider(valueFactory);
        ProviderSet endpointSet = endpointBuilder.build();
        // endpointListeners is resolved by createBridge and data(), and passed to reportBuilder.
        this.endpointListeners = CachedProviders.of(new ListFactory(endpointSet, 8, 0));
        // errorReporter indexes errorPolicy; createBridge resolves it as ErrorReporter and
        // reporterCallback wraps it for the observer set.
        this.errorReporter = CachedProviders.of(new ads.factory.IndexedFactory(6, this.errorPolicy));
        CallbackFactory reporterCallback = new CallbackFactory(this.errorReporter, 5);
        ProviderSupplier observerIo = this.moduleConfig.ioSource;
        this.requestObserver = CachedProviders.of(new ObserverFactory(requestFactory, observerIo, 0));
        this.controllerObserver = CachedProviders.of(new PolicyFactory(sessionController, loader));
        CallbackFactory balanceCallback = new CallbackFactory(balanceRef, 8);
        // Observer set: 3 providers (reporterCallback, requestObserver, balanceCallback) and 2
        // collections (O0, controllerObserver).
        List observerProviders = ProviderLists.withCapacity(3);
        List observerCollections = ProviderLists.withCapacity(2);
        SignalFactory dependencySignals = this.dependencies.O0;
        ((List) observerCollections).add(dependencySignals);
        ((List) observerProviders).add(reporterCallback);
        ((List) observerProviders).add(this.requestObserver);
        ((List) observerCollections).add(this.controllerObserver);
        ((List) observerProviders).add(balanceCallback);
        List observerProviderList = (List) observerProviders;
        List observerCollectionList = (List) observerCollections;
        ProviderSupplier observerListenersRef;
        // observerListeners is returned by logger() and feeds statusProvider, adLoader,
        // reportBuilder and data().
        observerListeners = observerListenersRef = ads.wiring.ListenerSetProviders.forSet(new ProviderSet(observerProviderList, observerCollectionList), 5);
        // Filter set: no providers, so its capacity-0 list stays empty, and one collection (P0).
        List filterProviders = ProviderLists.withCapacity(0);
        List filterCollections = ProviderLists.withCapacity(1);
        ConfigFilterFactory dependencyFilters = this.dependencies.P0;
        ((List) filterCollections).add(dependencyFilters);
        List filterProviderList = (List) filterProviders;
        List filterCollectionList = (List) filterCollections;
        ProviderSet filterSet = new ProviderSet(filterProviderList, filterCollectionList);
        this.filterListeners = CachedProviders.of(new FilterFactory(filterSet));
        // serviceListener is the single provider of the service set, with bridgeWrapper as its
        // single collection.
        this.serviceListener = CachedProviders.of(new IndexFactory(secondaryService, 5));
        WrapperFactory bridgeWrapper = new WrapperFactory(bridgeFactory, 9);
        List serviceProviders = ProviderLists.withCapacity(1);
        List serviceCollections = ProviderLists.withCapacity(1);
        ((List) serviceProviders).add(this.serviceListener);
        ((List) serviceCollections).add(bridgeWrapper);
        List serviceProviderList = (List) serviceProviders;
        List serviceCollectionList = (List) serviceCollections;
        ProviderSet serviceSet = new ProviderSet(serviceProviderList, serviceCollectionList);
        this.serviceListeners = CachedProviders.of(new CallbackFactory(7, serviceSet));
        ModuleConfig monitorModule = this.moduleConfig;
        ProviderSupplier monitorIo = monitorModule.ioSource;
        this.requestMonitor = CachedProviders.of(new RepositoryFactory(requestFactory, monitorIo, 2));
        ads.factory.IndexedFactory serviceIndex = new ads.factory.IndexedFactory(primaryService, 8);
        OptionFactory bridgeOption = new OptionFactory(bridgeFactory, 8, null);
        ProviderSupplier timerGateway = this.dependencies.g;
        TimerFactory monitorTimer = monitorModule.timerSource;
        // timerProvider combines timerSource with dependencies.g; createBridge binds its value on
        // the pooled executor, and timerRules and timerIndex wrap it for other sets.
        this.timerProvider = CachedProviders.of(new ObserverFactory(monitorTimer, timerGateway, 10));
        RuleFactory timerRules = new RuleFactory(this.timerProvider, 8, 0);
        // Monitor set: 3 providers (requestMonitor, serviceIndex, timerRules) and 2 collections
        // (Q0, bridgeOption); MonitorSetFactory wraps it before MonitorFactory combines it with
        // serviceMonitorSet.
        List monitorProviders = ProviderLists.withCapacity(3);
        List monitorCollections = ProviderLists.withCapacity(2);
        ProviderSupplier serviceListenersRef = this.serviceListeners;
        VerificationFactory dependencyVerification = this.dependencies.Q0;
        ProviderSupplier filterListenersRef = this.filterListeners;
        ((List) monitorCollections).add(dependencyVerification);
        ((List) monitorProviders).add(this.requestMonitor);
        ((List) monitorProviders).add(serviceIndex);
        ((List) monitorCollections).add(bridgeOption);
        ((List) monitorProviders).add(timerRules);
        List monitorProviderList = (List) monitorProviders;
        List monitorCollectionList = (List) monitorCollections;
        ProviderSet monitorSet = new ProviderSet(monitorProviderList, monitorCollectionList);
        MonitorSetFactory monitorSetFactory = new MonitorSetFactory(monitorSet);
        this.serviceMonitor = ads.wiring.ListenerProviders.forSource(secondaryService, 4, null);
        // Service monitor set holds serviceMonitor as its only provider and no collections.
        List serviceMonitorProviders = ProviderLists.withCapacity(1);
        List serviceMonitorCollections = ProviderLists.withCapacity(0);
        ((List) serviceMonitorProviders).add(this.serviceMonitor);
        List serviceMonitorProviderList = (List) serviceMonitorProviders;
        List serviceMonitorCollectionList = (List) serviceMonitorCollections;
        ProviderSet serviceMonitorSet = new ProviderSet(serviceMonitorProviderList, serviceMonitorCollectionList);
        ProviderSupplier monitorFormat = this.moduleConfig.formatSource;
        this.monitorListeners = CachedProviders.of(new MonitorFactory(monitorSetFactory, serviceMonitorSet, defaults, monitorFormat, 2));
        // settingsListener wraps settingsProvider; settingsDispatch over it is the collection, and
        // timerIndex the provider, of the settings listener set.
        this.settingsListener = CachedProviders.of(new WrapperFactory(settingsProvider, 11, 0));
        DispatchFactory settingsDispatch = new DispatchFactory(this.settingsListener, 7);
        IndexFactory timerIndex = new IndexFactory(this.timerProvider, 11, null);
        List settingsListenerProviders = ProviderLists.withCapacity(1);
        List settingsListenerCollections;
        // settingsListenerAlias and settingsListenerCollections name one list, so the add below
        // reaches the set built from the alias.
        List settingsListenerAlias = settingsListenerCollections = ProviderLists.withCapacity(1);
        ((List) settingsListenerCollections).add(settingsDispatch);
        ((List) settingsListenerProviders).add(timerIndex);
        List settingsListenerProviderList = (List) settingsListenerProviders;
        List settingsListenerCollectionList = (List) settingsListenerAlias;
        ProviderSet settingsListenerSet = new ProviderSet(settingsListenerProviderList, settingsListenerCollectionList);
        this.settingsListeners = CachedProviders.of(new IndexFactory(settingsListenerSet, 9, 0));
        // statusProvider combines observerListeners and settingsListeners and is resolved by
        // status().
        statusProvider = CachedProviders.of(new StateFactory(observerListeners, this.settingsListeners, 1));
        // Report set: one provider (reporterOption over policyReporter) and no collections;
        // reportListeners is resolved by getPrimary.
        policyReporter = CachedProviders.of(new ObserverFactory(this.errorPolicy, this.sharedStore, 3));
        OptionFactory reporterOption = new OptionFactory(policyReporter, 9, null);
        List reportProviders = ProviderLists.withCapacity(1);
        List reportCollections = ProviderLists.withCapacity(0);
        ((List) reportProviders).add(reporterOption);
        List reportProviderList = (List) reportProviders;
        List reportCollectionList = (List) reportCollections;
        ProviderSet reportSet = new ProviderSet(reportProviderList, reportCollectionList);
        reportListeners = CachedProviders.of(new ads.factory.IndexedFactory(10, reportSet));
        // Context set: no providers and three collections (S0, controllerReporter, bridgeIndex),
        // combined by ReporterFactory with the context supplier and store.
        controllerReporter = CachedProviders.of(new RepositoryFactory(sessionController, defaults, loader, 0));
        IndexFactory bridgeIndex = new IndexFactory(bridgeFactory, 12, null);
        List contextProviders = ProviderLists.withCapacity(0);
        List contextCollections = ProviderLists.withCapacity(3);
        UpdateFactory dependencyContextUpdates = this.dependencies.S0;
        ((List) contextCollections).add(dependencyContextUpdates);
        ((List) contextCollections).add(controllerReporter);
        ((List) contextCollections).add(bridgeIndex);
        List contextProviderList = (List) contextProviders;
        List contextCollectionList = (List) contextCollections;
        ProviderSet contextSet = new ProviderSet(contextProviderList, contextCollectionList);
        com.google.android.gms.internal.ads.s2_2 contextDependencies = this.dependencies;
        ProviderSupplier reporterContext = contextDependencies.A;
        SessionStore reporterStore = this.sharedStore;
        ProviderSupplier contextReporterRef;
        contextReporter = contextReporterRef = CachedProviders.of(new ReporterFactory(reporterContext, contextSet, reporterStore, 2));
        ModuleConfig loaderModule = this.moduleConfig;
        ClientConfigFactory loaderConfig = loaderModule.clientConfig;
        ProviderSupplier loaderContext = contextDependencies.A;
        ProviderSupplier contextLoaderRef;
        // contextLoader must be assigned before contextMonitor, whose factory takes it as an
        // input.
        contextLoader = contextLoaderRef = CachedProviders.of(new LoaderFactory(loaderContext, loaderConfig, reporterStore));
        ProviderSupplier contextMonitorRef;
        contextMonitor = contextMonitorRef = CachedProviders.of(new ContextMonitorFactory(loaderContext, contextLoader));
        ProviderSupplier loaderIo = loaderModule.ioSource;
        // Context listener set: one provider (contextPolicy over the listener module and ioSource)
        // and one collection (T0).
        PolicyFactory contextPolicy = new PolicyFactory(context, loaderIo);
        List contextListenerProviders = ProviderLists.withCapacity(1);
        List contextListenerCollections = ProviderLists.withCapacity(1);
        ExecutorFactory dependencyExecutors = this.dependencies.T0;
        ((List) contextListenerCollections).add(dependencyExecutors);
        ((List) contextListenerProviders).add(contextPolicy);
        List contextListenerProviderList = (List) contextListenerProviders;
        List contextListenerCollectionList = (List) contextListenerCollections;
        ProviderSet contextListenerSet = new ProviderSet(contextListenerProviderList, contextListenerCollectionList);
        ProviderSupplier contextListenersRef;
        contextListeners = contextListenersRef = CachedProviders.of(new SettingsFactory(contextListenerSet, 9, 0));
        ProviderSupplier errorPolicyRef;
        // errorPolicyRef and errorPolicyAlias both hold errorPolicy; the first goes to adLoader,
        // the second to reportBuilder.
        ProviderSupplier errorPolicyAlias = errorPolicyRef = this.errorPolicy;
        com.google.android.gms.internal.ads.s2_2 loaderDependencies = this.dependencies;
        ProviderSupplier dispatchListeners = loaderDependencies.R0;
        ProviderSupplier externalListeners = loaderDependencies.N0;
        ModuleConfig adModule = this.moduleConfig;
        ProviderSupplier adIo = adModule.ioSource;
        ProviderSupplier adLocale = adModule.localeSource;
        ProviderSupplier adMetrics = adModule.metricsSource;
        ProviderSupplier adNetwork = adModule.networkSource;
        ProviderSupplier adHistory = adModule.historySource;
        adLoader = CachedProviders.of(new AdLoaderFactory(eventListenersRef, errorPolicyRef, dispatchListeners, observerListenersRef, externalListeners, adIo, contextReporterRef, sessionController, contextMonitorRef, contextLoaderRef, adLocale, contextListenersRef, adMetrics, adNetwork, adHistory, watcherListenersRef, clientManager, clientFactory));
        ProviderSupplier reportExternal = loaderDependencies.N0;
        reportBuilder = CachedProviders.of(new ReportBuilderFactory(eventListenersRef, watcherListeners, ruleSource, errorPolicyAlias, this.endpointListeners, this.monitorListeners, reportExternal, filterListenersRef, observerListeners, reportListeners, serviceListenersRef));
    }

    /**
     * Resolves settingsProvider, the supplier built from the pageList, wrapper, l0, m0 and
     * sessionRouter set; createBridge resolves the same supplier for LoadState.
     */
    public final SettingsListenerSet getBalance() {
        return (SettingsListenerSet) settingsProvider.get();
    }

    /**
     * Same errorPolicy supplier that errorReporter, policyReporter, adLoader, reportBuilder and
     * data() use.
     */
    public final ErrorListenerSet getErrorListeners() {
        return (ErrorListenerSet) errorPolicy.get();
    }

    /**
     * Returns the report listener set built from reporterOption over policyReporter.
     */
    @Override
    public final ReportListenerSet getPrimary() {
        return (ReportListenerSet) reportListeners.get();
    }

    /**
     * Returns the listener set built from the five providers and three collections assembled for
     * eventListeners.
     */
    @Override
    public final EventListenerSet getEventListeners() {
        return (EventListenerSet) eventListeners.get();
    }

    /**
     * Returns the rule set value from ruleSource, also part of data() and reportBuilder.
     */
    @Override
    public final RuleListenerSet getSecondary() {
        return (RuleListenerSet) ruleSource.get();
    }

    /**
     * Returns the AdLoader resolved from adLoader, the eighteen-input factory.
     */
    @Override
    public final AdLoader getMonitor() {
        return (AdLoader) adLoader.get();
    }

    /**
     * Resolves eleven suppliers in the same order ReportBuilderFactory receives them in the
     * constructor, so the two argument lists line up position by position; dependencies.N0 is read
     * directly because no field of this class holds it.
     */
    public final ListenerBundle data() {
        return new ListenerBundle((EventListenerSet) eventListeners.get(), (WatcherListenerSet) watcherListeners.get(), (RuleListenerSet) ruleSource.get(), (ErrorListenerSet) errorPolicy.get(), (EndpointListenerSet) endpointListeners.get(), (MonitorListenerSet) monitorListeners.get(), (ExternalListenerSet) dependencies.N0.get(), (FilterListenerSet) filterListeners.get(), (ObserverListenerSet) observerListeners.get(), (ReportListenerSet) reportListeners.get(), (ServiceListenerSet) serviceListeners.get());
    }

    /**
     * Resolves statusProvider, built from observerListeners and settingsListeners.
     */
    @Override
    public final StatusInfo status() {
        return (StatusInfo) statusProvider.get();
    }

    /**
     * Resolves balanceSource, the tracker built from the timer, clientConfig, store and
     * listenerHolder.
     */
    public final BalanceTracker sync() {
        return (BalanceTracker) balanceSource.get();
    }

    /**
     * Resolves reportBuilder, built from the same suppliers data() returns.
     */
    public final ReportBuilder report() {
        return (ReportBuilder) reportBuilder.get();
    }

    /**
     * Resolves the same observerListeners supplier passed to adLoader and reportBuilder.
     */
    public final ObserverListenerSet logger() {
        return (ObserverListenerSet) observerListeners.get();
    }

    /**
     * Builds a BridgeComponent from session data and resolved suppliers; unlike the constructor,
     * it calls get() on many suppliers and may be called more than once, building a new LoadState
     * and binding sets each time.
     */
    @Override
    public final BridgeComponent createBridge() {
        ads.session.SessionParams params = this.session;
        SessionState stateHolder = (SessionState) params.state;
        // The session state and request are each passed to Checks.notNull before being handed to
        // LoadState; the request is cast and checked again before each later use.
        ads.checks.Checks.notNull(stateHolder);
        Object sessionRef = params.request;
        SessionRequest sessionRecord = (SessionRequest) sessionRef;
        ads.checks.Checks.notNull(sessionRecord);
        SettingsListenerSet buildConfig = (SettingsListenerSet) settingsProvider.get();
        EndpointListenerSet endpointConfig = (EndpointListenerSet) endpointListeners.get();
        com.google.android.gms.internal.ads.s2_2 deps = this.dependencies;
        // The log sink comes from a nested field of dependencies.b, whose g field also supplies
        // the first bindings below.
        LogSink logSink = deps.b.o;
        SessionRequest sessionRecord1 = (SessionRequest) sessionRef;
        ads.checks.Checks.notNull(sessionRecord1);
        String requestId = (String) params.requestId;
        GatewayClient gateway = (GatewayClient) deps.D.get();
        RequestTrace trace = params.trace();
        String adUnit = (String) deps.h.get();
        // RequestContext joins the request, its id, the resolved gateway client, the session trace
        // and the resolved ad unit string.
        RequestContext requestContext = new RequestContext(sessionRecord1, requestId, gateway, trace, adUnit);
        RequestMetadata requestMetadata = (RequestMetadata) requestFactory.get();
        int setSizeHint = CompactSet.sizeHint;
        // Binding set: every entry of dependencies.b.g, then the resolved mediation listener bound
        // to TaskExecutors.immediate.
        CompactSetBuilder bindingBuilder = new CompactSetBuilder(2);
        bindingBuilder.addAll(deps.b.g);
        MediationListener mediationListener = (MediationListener) deps.K.get();
        TaskExecutor immediateExecutor = TaskExecutors.immediate;
        ads.checks.Checks.notNull(immediateExecutor);
        bindingBuilder.add(new ListenerBinding(mediationListener, immediateExecutor));
        CompactSet bindings = bindingBuilder.build();
        BindingListenerSet bindingListeners = new BindingListenerSet(bindings);
        CompletionListenerSet completionSet = (CompletionListenerSet) completionListeners.get();
        // LoadState gathers the state, request, settings and endpoint sets, log sink, request
        // context, metadata, bindings and completion set.
        LoadState loadState = new LoadState(stateHolder, sessionRecord, buildConfig, endpointConfig, logSink, requestContext, requestMetadata, bindingListeners, completionSet);
        Context context = (Context) deps.A.get();
        ListenerModule listenerModule = this.context;
        Scheduler scheduler = listenerModule.scheduler;
        ListenerRegistry registry = listenerModule.registry;
        // Bridge bindings: the listeners the module returns for the resolved bridge config, then
        // the state listener and the scheduled timer, both on TaskExecutors.pooled.
        CompactSetBuilder bridgeBuilder = new CompactSetBuilder(3);
        Set set = listenerModule.listenersFor((BridgeConfig) bridgeFactory.get());
        ads.checks.Checks.notNull(set);
        bridgeBuilder.addAll(set);
        com.google.android.gms.internal.ads.a3_2 stateListener = (com.google.android.gms.internal.ads.a3_2) stateProvider.get();
        TaskExecutor pooledExecutor = TaskExecutors.pooled;
        bridgeBuilder.add(new ListenerBinding(stateListener, pooledExecutor));
        ScheduledTimer timer = (ScheduledTimer) timerProvider.get();
        bridgeBuilder.add(new ListenerBinding(timer, pooledExecutor));
        CompactSet bridgeBindings = bridgeBuilder.build();
        BridgeListenerSet bridgeListenerSet = new BridgeListenerSet(bridgeBindings);
        // Monitor, dispatch (dependencies.R0) and error-reporter values resolved here become the
        // middle arguments of BridgeComponent.
        MonitorListenerSet monitorSet = (MonitorListenerSet) monitorListeners.get();
        DispatchListenerSet dispatchSet = (DispatchListenerSet) deps.R0.get();
        ErrorReporter reporter = (ErrorReporter) errorReporter.get();
        SessionRequest sessionRecord2 = (SessionRequest) sessionRef;
        ads.checks.Checks.notNull(sessionRecord2);
        // The tracker client comes from the module's trackerSource and the request tracker from
        // dependencies.X.
        TrackerClient tracker = (TrackerClient) moduleConfig.trackerSource.get();
        RequestTracker requestTracker = (RequestTracker) deps.X.get();
        return new BridgeComponent(loadState, context, scheduler, registry, bridgeListenerSet, monitorSet, dispatchSet, reporter, sessionRecord2, tracker, requestTracker);
    }
}
