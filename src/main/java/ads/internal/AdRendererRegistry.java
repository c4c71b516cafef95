/*
 * Builds a graph of providers for ad rendering and exposes a few of its results through overridden
 * getters. The constructor first calls initDependencies to fill the mutable fields, then creates
 * the final providers in dependency order, so each factory receives providers made before it. Many
 * intermediate factories exist only as locals that are passed into later ones. Builders collect
 * these into maps and sets, which feed aggregators such as SignalCollector, appOpenLoader and the
 * render pipeline. After construction the getters only read fields, and createRenderer creates a
 * new ServiceComponent2 on each call and hands it the registry itself.
 */
package ads.internal;

import checks.NullChecks;
import factories.CaseProviders;
import factories.SetProviders;
import app.task.LifecycleScopes;
import request.RendererRequest;
import singletons.SharedProviders;
import state.BedTimeState;
import strings.StringDecoder;
import switching.GatedProviderFactory;
import switching.HandlerFactory;
import app.util.MiscUtils;
import views.ViewUtils;
import java.util.List;

/**
 * All wiring happens in the constructor. No method other than initDependencies writes a field, so
 * once construction ends the object graph stays as built unless initDependencies is called again.
 */
public final class AdRendererRegistry extends AdRendererComponent {

    /**
     * Main source of inputs, read both as fields (applicationContext, signalExecutor,
     * optOutSettings) and through static AppComponent getters. It must be assigned before
     * initDependencies runs, because that method reads this.appComponent.
     */
    public final AppComponent appComponent;
    /**
     * getSignalsRenderer reads its signalsRenderer field. It is also handed to initDependencies,
     * HttpClientFactory and the context accessors built in the constructor.
     */
    public final AdContextModule context;
    /**
     * getClock returns its renderClock field, and many step factories built at the end of the
     * constructor take it directly.
     */
    public final ClockModule clock;
    /**
     * Java runs field initializers before the constructor body, so this is already set when wiring
     * begins. It is the same reference as this, and createRenderer passes it to each
     * ServiceComponent2.
     */
    public final AdRendererRegistry self = this;

    /**
     * These fields are assigned inside initDependencies rather than in the constructor itself, and
     * Java only lets final fields be assigned in constructors or initializers, so they stay
     * non-final. The constructor reads many of them (signalProvider, requestBuilder,
     * loaderFactory, networkClient, adManager, configProvider, clickTracker, tokenStore,
     * consentProvider, consentStore, bidderFactory, renderDependencies) after that call returns.
     */
    public AdManagerProvider adManager;
    public Provider rendererSignals;
    public Provider rendererConfig;
    public Provider loaderFactory;
    public Provider requestBuilder;
    public BidderFactory bidderFactory;
    public Provider signalProvider;
    public TokenStore tokenStore;
    public Provider clickTracker;
    public Provider networkClient;
    public Provider configProvider;
    public Provider topicsProvider;
    public Provider settingsSource;
    public Provider settingsProvider;
    public Provider consentProvider;
    public Provider dispatcher;
    public ConsentStore consentStore;
    public HandlerFactory sessionState;
    public SetFactory renderDependencies;

    /**
     * Each of these is assigned exactly once in the constructor. Later ones are built from earlier
     * ones, so moving an assignment above a provider it consumes would pass null into that
     * factory.
     */
    public final Provider appOpenRenderer;
    public final Provider httpClient;
    public final Provider cookieProvider;
    public final Provider measurementFlag;
    public final Provider interstitialSource;
    public final Provider rtbSource;
    public final Provider firstPartySource;
    public final Provider recursiveSource;
    public final Provider thirdPartySource;
    public final Provider resolverSource;
    public final Provider rendererTable;
    public final Provider bidTokenSource;
    public final Provider tokenSource;
    public final Provider dispatchSource;
    public final Provider loaderSource;
    public final Provider interstitialLoader;
    public final Provider rendererSource;
    public final Provider mediationSource;
    public final Provider bannerSource;
    public final Provider bannerLoader;
    public final Provider bannerRenderer;
    public final Provider adResponseSource;
    public final Provider adResponseWrapper;
    public final Provider appOpenLoader;
    public final Provider appOpenSource;
    public final Provider nativeLoader;
    public final Provider nativeSource;
    public final Provider nativeRenderer;
    public final Provider rendererFactory;
    public final Provider rendererSourceA;
    public final Provider tokenWrapper;
    public final Provider adSourceCache;
    public final Provider adSourceProvider;
    public final Provider adSourceWrapper;
    public final Provider adSourceFactory;
    public final Provider signalsSource;
    public final Provider hostSource;
    public final Provider renderPipeline;
    public final VerticalOptOutFactory pipelineStep;
    public final DestroyStepFactory loggerStep;
    public final RenderInBrowserFactory eventStep;
    public final OptOutSettingFactory cacheStep;
    public final ConfigStepFactory configStep;
    public final BufferStep bufferStep;
    public final TopicsObservationFactory queueStep;
    public final Provider dispatchStep;
    public final MeasurementNpaHandlerFactory filterStep;
    public final SanitizeStepFactory sanitizeStep;
    public final ValidateStepFactory validateStep;
    public final InspectorGestureFactory routeStep;
    public final Provider sinkStep;
    public final TopicsObservationFactory flushStep;
    public final ValidateStepFactory retryStep;
    public final TimerStep timerStep;
    public final ResetStepFactory resetStep;
    public final SanitizeStepFactory commitStep;
    public final Provider pollStep;
    public final Provider drainStep;
    public final Provider emitStep;
    public final Provider publishStep;
    public final ConsentConfigFactory closeStep;
    public final HandlerFactory openStep;
    public final ResetStepFactory startStep;
    public final Provider stopStep;
    public final Provider syncStep;
    public final LockStepFactory lockStep;
    public final UnlockStep unlockStep;
    public final PauseStepFactory pauseStep;
    public final Provider resumeStep;
    public final DestroyStepFactory abortStep;
    public final FinishStepFactory finishStep;

    /**
     * requestFactory only reaches RtbSourceFactory. tokenInput and settingsInput are wrapped with
     * InstanceProviders.ofNullable, while the registry itself is wrapped with InstanceProviders.of
     * further down.
     */
    public AdRendererRegistry(AppComponent appComponent, ClockModule clock, AdContextModule context, RequestFactoryModule requestFactory, TokenInputModule tokenInput, SettingsInputModule settingsInput) {
        // These assignments must come before initDependencies, because that method reads
        // this.appComponent.
        this.appComponent = appComponent;
        this.context = context;
        this.clock = clock;

        // This call must stay first among the wiring steps. Nearly every block below reads a field
        // it sets (adManager, signalProvider, requestBuilder, loaderFactory, networkClient,
        // renderDependencies), and those fields are still null until it returns.
        initDependencies(context);

        final SetFactory deps = renderDependencies;
        // depWrapper wraps the four-entry dependency set from initDependencies (the settings and
        // dispatcher providers plus the topics and session collection providers). Only the
        // appOpenRenderer factory consumes it.
        final DependencyWrapper depWrapper = new DependencyWrapper(deps);

        // This single scoped provider is shared by dispatchSource, AdResponseProcessor,
        // RtbRendererFactory, ThirdPartyRendererFactory, AppOpenAdLoader, ViewCache,
        // MimeTypeAdapter and RenderPipelineFactory.
        this.appOpenRenderer = ScopedProviders.scoped(new AppOpenRendererFactory(appComponent.signalExecutor, depWrapper, 11));

        // Handlers keyed by server-side setting name
        Provider inspectorSettings = appComponent.inspectorSettings;
        // The builder argument equals the number of entries put, two here. mapA and mapB are later
        // paired in configPair.
        MapFactoryBuilder builderA = MapFactory.builder(2);
        builderA.put("setAppMeasurementNPA", new MeasurementNpaHandlerFactory(appComponent.measurementSettings, 2, 0));
        builderA.put("setInspectorServerData", new HandlerFactory(2, inspectorSettings));
        MapFactory mapA = builderA.build();

        this.httpClient = ScopedProviders.scoped(new HttpClientFactory(context, appComponent.applicationContext));
        Provider httpProvider = httpClient;

        // Nine entries are put below, matching the builder argument of 9.
        MapFactoryBuilder builderB = MapFactory.builder(9);
        builderB.put("setCookie", new HandlerFactory(3, httpClient));
        builderB.put("setRenderInBrowser", new RenderInBrowserFactory(appComponent.renderInBrowserSetting, 1));
        // Unlike its neighbours in this map, this entry is scoped and also kept as a field. The
        // map holds the same wrapped provider under the contentUrlOptedOutSetting key.
        this.cookieProvider = ScopedProviders.scoped(new OptOutSettingFactory(0, appComponent.optOutSettings));
        builderB.put("contentUrlOptedOutSetting", cookieProvider);
        builderB.put("contentVerticalOptedOutSetting", new VerticalOptOutFactory(appComponent.optOutSettings, 0));
        builderB.put("setAppMeasurementConsentConfig", new ConsentConfigFactory(appComponent.applicationContext, 1, 0));
        builderB.put("setInspectorGesture", new InspectorGestureFactory(inspectorSettings, 1, 0));
        builderB.put("setTestMode", new TestModeFactory(inspectorSettings, 0));
        // measurementFlag is wrapped with LazyProviders.lazy instead of ScopedProviders.scoped and
        // is kept as a field as well as being put in the map.
        this.measurementFlag = LazyProviders.lazy(MiscUtils.MEASUREMENT_FLAG);
        builderB.put("setPrivacyPreservingApiConsent", measurementFlag);
        // The same topicsApiClient instance is given to UrlBuilderSource later, so the map entry
        // and the URL builder share one client.
        TopicsApiClient topicsApiClient = new TopicsApiClient(appComponent.applicationContext);
        builderB.put("invokeGetTopicsApiWithRecordObservation",
                new TopicsObservationFactory(topicsApiClient, 2, 0));
        MapFactory mapB = builderB.build();

        // configPair carries both server-setting maps and is consumed only by
        // RenderPipelineFactory.
        final ServerHandlerMaps configPair = new ServerHandlerMaps(mapA, mapB);

        RtbRequestSpec rtbSpec = new RtbRequestSpec(appComponent.rtbRequestSource, appComponent.rtbRequestConfig, appComponent.rtbRequestOptions);
        // signals is the signalProvider field that initDependencies wrapped around adManager. It
        // is also passed to BidTokenSourceFactory.
        Provider signals = this.signalProvider;
        this.interstitialSource = ScopedProviders.scoped(
                new InterstitialSourceFactory(context, signals, 1));
        // rtbSource, through its local rtbSrc, feeds nativeLoader, RecursiveRendererFactory,
        // RendererEvaluator and AppOpenAdLoader.
        this.rtbSource = ScopedProviders.scoped(new RtbSourceFactory(
                requestFactory,
                appComponent.versionInfo,
                rtbSpec,
                interstitialSource,
                appComponent.rtbNetworkClient));

        AppContextProvider appContext = appComponent.applicationContext;
        this.firstPartySource = ScopedProviders.scoped(
                new FirstPartySourceFactory(appContext, appComponent.loadSettings, 8));
        // firstPartyStep is not stored. Its only use is as a provider in the app-open step set.
        RenderInBrowserFactory firstPartyStep = new RenderInBrowserFactory(firstPartySource, 14, 0);

        // tokenInstance is shared by recursiveSource and tokenInstanceStep, so both see the same
        // wrapped tokenInput.
        InstanceProviders tokenInstance = InstanceProviders.ofNullable(tokenInput);
        // loaderFactory comes from initDependencies. recursiveSource in turn feeds
        // thirdPartySource, rendererSourceA, adSourceCache, dispatchStep, sinkStep and emitStep.
        this.recursiveSource = ScopedProviders.scoped(
                new RecursiveSourceFactory(loaderFactory, tokenInstance, 4));

        this.thirdPartySource = ScopedProviders.scoped(
                new RenderInBrowserFactory(recursiveSource, 10, null));
        // The fields are final, so these locals hold the same references and are simply shorter
        // names for the calls below.
        Provider thirdPartySrc = thirdPartySource;
        Provider recursiveSrc = recursiveSource;

        this.resolverSource = ScopedProviders.scoped(
                new ResolverSourceFactory(requestBuilder, appComponent.resolverConfig, 2));

        // Casting null to Object makes Java choose the TestModeFactory constructor whose third
        // parameter takes Object.
        this.rendererTable = ScopedProviders.scoped(new TestModeFactory(resolverSource, 13, (Object) null));
        Provider tableProvider = rendererTable;
        Provider resolverSrc = resolverSource;

        // networkStep and clockStep go into the app-open set as collection entries, not single
        // providers.
        TestModeFactory networkStep = new TestModeFactory(networkClient, 15, 0);
        ClockBoundFactory clockStep = new ClockBoundFactory(clock, 0);

        // manager is the AdManagerProvider created first in initDependencies. Every factory below
        // that takes it shares that one instance.
        AdManagerProvider manager = this.adManager;
        this.bidTokenSource = ScopedProviders.scoped(
                new BidTokenSourceFactory(appComponent.inspectorSettings, manager, signals, 3));
        MeasurementNpaHandlerFactory bidTokenStep = new MeasurementNpaHandlerFactory(bidTokenSource, 12, null);

        // One tokenGenerator is shared by tokenSource, TokenSignalSource and AdResponseProcessor.
        TokenGenerator tokenGenerator = new TokenGenerator(httpProvider);
        this.tokenSource = ScopedProviders.scoped(new RecursiveSourceFactory(
                httpProvider, tokenGenerator, 5));
        Provider bidTokenSrc = bidTokenSource;

        // dispatchSource combines appOpenRenderer with the HTTP client provider and reaches
        // AdResponseProcessor through the local dispatchSrc.
        this.dispatchSource = ScopedProviders.scoped(new HttpClientFactory(appOpenRenderer, httpProvider, 8));
        Provider interstitialSrc = interstitialSource;
        Provider rtbSrc = rtbSource;

        // requestGate is wrapped into gatedRequest, which is the first entry added to the
        // signal-source set.
        AdRequestGate requestGate = new AdRequestGate(
                appComponent.requestGateConfig, manager,
                appContext, appComponent.requestGateFlags);
        GatedProviderFactory gatedRequest = new GatedProviderFactory(requestGate, appComponent.signalExecutor, 8, 0);

        // The arguments (1, 0) match what follows: one addProvider call and no
        // addCollectionProvider calls.
        SetFactoryBuilder signalSetBuilder = SetFactory.builder(1, 0);
        // This shared constant also goes to ViewableSignalSource, TimeoutRequestSource and
        // GestureTrackerSource here, and to RequestBuilderFactory and BidderFactory in
        // initDependencies.
        SignalSourceFactory defaultSignal = SharedProviders.DEFAULT_SIGNAL;
        signalSetBuilder.addProvider(defaultSignal);
        SetFactory signalSet = signalSetBuilder.build();
        // signalSet is used twice: inside SignalForkFactory here and as signalSetStep further
        // down.
        SignalForkFactory signalFork = new SignalForkFactory(appContext, signalSet);
        Provider dispatchSrc = dispatchSource;
        Provider executor = appComponent.signalExecutor;
        HttpClientFactory forkStep = new HttpClientFactory(signalFork, executor, 12);

        // From here on, each signal source is wrapped in a step factory together with
        // appComponent.signalExecutor. Every wrapped step ends up in the signal-source set.
        BounceSignalSource bounceSource = new BounceSignalSource(appComponent.bounceClock, appComponent.bounceTracker, appComponent.bounceConfig);
        HttpClientFactory bounceStep = new HttpClientFactory(bounceSource, executor, 10);
        AppOpenRendererFactory httpSignalStep = new AppOpenRendererFactory(new HttpSignalSource(httpProvider), executor, 8);
        HttpClientFactory contextSignalStep = new HttpClientFactory(new ContextSignalSource(appContext), executor, 11);
        RecursiveSourceFactory deviceSignalStep = new RecursiveSourceFactory(new DeviceSignalSource(appContext), executor, 7);
        ResolverSourceFactory flagSignalStep = new ResolverSourceFactory(
                new FlagSignalSource(appContext, appComponent.loaderSettings, appComponent.experimentFlags), executor, 7);
        NetworkClientFactory gateSignalStep = new NetworkClientFactory(appComponent.requestGateConfig, executor, 6);
        SignalStepFactory platformSignalStep = new SignalStepFactory(new PlatformSignalSource(appContext), executor, 4);
        NetworkClientFactory proxySignalStep = new NetworkClientFactory(appComponent.proxyConfig, executor, 4);
        new DestroyStepFactory(5, 0);
        VerticalOptOutFactory executorSignalStep = new VerticalOptOutFactory(executor, 14, 0);
        FirstPartySourceFactory repostSignalStep = new FirstPartySourceFactory(
                new RepostSignalSource(appComponent.repostQueue, appContext), executor, 7);
        new ListenerStepFactory(11, 0);
        TopicsObservationFactory prioritySignalStep = new TopicsObservationFactory(executor, 16, null);

        // These later steps take AppComponent.getSignalScheduler(appComponent) instead of the
        // executor local used above.
        GatedProviderFactory videoSignalStep = new GatedProviderFactory(
                new VideoSignalSource(AppComponent.getVideoSettings(appComponent)),
                AppComponent.getSignalScheduler(appComponent), 10, 0);
        FirstPartySourceFactory impressionSignalStep = new FirstPartySourceFactory(
                new ImpressionSignalSource(AppComponent.getImpressionTracker(appComponent)),
                AppComponent.getSignalScheduler(appComponent), 6);
        RecursiveSourceFactory retrySignalStep = new RecursiveSourceFactory(
                new RetrySignalSource(AppComponent.getAppContext(appComponent)),
                AppComponent.getSignalScheduler(appComponent), 9);
        SignalStepFactory settingsSignalStep = new SignalStepFactory(
                new SettingsSignalSource(InstanceProviders.ofNullable(settingsInput)),
                AppComponent.getSignalScheduler(appComponent), 2);
        GatedProviderFactory viewableSignalStep = new GatedProviderFactory(
                new ViewableSignalSource(AppComponent.getViewableSettings(appComponent), manager, defaultSignal),
                AppComponent.getSignalScheduler(appComponent), 9, 0);
        new SignalSourceFactory(7, 0);
        VerticalOptOutFactory scheduledSignalStep = new VerticalOptOutFactory(AppComponent.getSignalScheduler(appComponent), 13, 0);
        SignalStepFactory viewImpressionSignalStep = new SignalStepFactory(
                new ViewImpressionSignalSource(AppComponent.getViewImpressionConfig(appComponent)),
                AppComponent.getSignalScheduler(appComponent), 3);
        RecursiveSourceFactory viewabilitySignalStep = new RecursiveSourceFactory(
                new ViewabilitySignalSource(manager),
                AppComponent.getSignalScheduler(appComponent), 8);
        SignalListenerFactory leaveAppSignalStep = new SignalListenerFactory(
                new LeaveAppSignalSource(manager, AppComponent.getLeaveAppConfig(appComponent)),
                AppComponent.getSignalScheduler(appComponent), 4);
        AppOpenRendererFactory touchSignalStep = new AppOpenRendererFactory(
                new TouchSignalSource(AppComponent.getAppContext(appComponent), manager, AppComponent.getLoaderSettings(appComponent)),
                AppComponent.getSignalScheduler(appComponent), 9);
        ResolverSourceFactory focusSignalStep = new ResolverSourceFactory(
                new FocusSignalSource(AppComponent.getLoaderSettings(appComponent)),
                AppComponent.getSignalScheduler(appComponent), 5);
        ResolverSourceFactory resizeSignalStep = new ResolverSourceFactory(
                new ResizeSignalSource(AppComponent.getAppContext(appComponent)),
                AppComponent.getAppContext(appComponent), 6);
        NetworkClientFactory speedSignalStep = new NetworkClientFactory(
                new SpeedSignalSource(AppComponent.getAppContext(appComponent), AppComponent.getSpeedConfig(appComponent)),
                AppComponent.getSignalScheduler(appComponent), 5);
        AppOpenRendererFactory queueSignalStep = new AppOpenRendererFactory(
                new QueueSignalSource(AppComponent.getAppContext(appComponent)),
                AppComponent.getSignalScheduler(appComponent), 7);

        // interstitialLoader is built on loaderSource. loaderAccessor wraps interstitialLoader and
        // is shared by locationSignal and nativeLoader.
        this.loaderSource = ScopedProviders.scoped(new LoaderSourceFactory(
                AppComponent.getLoaderConfig(appComponent), AppComponent.getLoadSettings(appComponent), manager, 0));
        this.interstitialLoader = ScopedProviders.scoped(
                new HttpClientFactory(AppComponent.getLoaderConfig(appComponent), loaderSource, 3));
        LoaderAccessor loaderAccessor = new LoaderAccessor(interstitialLoader);
        Provider requestBuilderRef = this.requestBuilder;

        // locationSignal gathers the loader, first-party source, manager and request builder
        // providers into one signal source for the set below.
        LocationSignalSource locationSignal = new LocationSignalSource(
                AppComponent.getAppContext(appComponent), loaderAccessor, AppComponent.getLocationConfig(appComponent),
                interstitialLoader, firstPartySource, manager, requestBuilderRef,
                AppComponent.getBannerOptions(appComponent), AppComponent.getLocationOptions(appComponent), 0);

        Provider interstitialLoaderRef = interstitialLoader;
        // The explicit cast to Provider decides which AppOpenRendererFactory constructor overload
        // Java selects for manager.
        AppOpenRendererFactory loaderConfigStep = new AppOpenRendererFactory(AppComponent.getLoaderConfig(appComponent), (Provider) manager, 6);
        HandlerFactory signalSetStep = new HandlerFactory(16, signalSet);
        VerticalOptOutFactory contextTokenStep = new VerticalOptOutFactory(new ContextTokenStore(context), 15);
        TokenSignalSource tokenSignal = new TokenSignalSource(
                tokenGenerator, tokenSource, AppComponent.getAppContext(appComponent), requestBuilderRef);
        HandlerFactory tokenInstanceStep = new HandlerFactory(17, tokenInstance);
        InputSignalSource inputSignal = new InputSignalSource(manager, AppComponent.getLoaderSettings(appComponent), AppComponent.getLoadSettings(appComponent), 4);

        // rendererSource is scoped and stored, and the unscoped rendererSourceStep built from it
        // is what joins the signal-source set.
        this.rendererSource = ScopedProviders.scoped(
                new GatedProviderFactory(AppComponent.getNativeConfig(appComponent), AppComponent.getAppContext(appComponent), 7));
        HttpClientFactory rendererSourceStep = new HttpClientFactory(rendererSource, AppComponent.getSignalScheduler(appComponent), 9, 0);

        // mediationSource reaches both TimeoutRequestSource and MediationAdapter through
        // mediationSrc, so they share one provider.
        this.mediationSource = ScopedProviders.scoped(new TopicsObservationFactory(AppComponent.getMediationConfig(appComponent), 14, 0));
        Provider mediationSrc = mediationSource;
        Provider tokenSrc = tokenSource;
        TimeoutRequestSource timeoutRequest = new TimeoutRequestSource(
                AppComponent.getSignalScheduler(appComponent), defaultSignal,
                AppComponent.getTimeoutConfig(appComponent), httpProvider, manager,
                mediationSrc, AppComponent.getMediationConfig(appComponent), AppComponent.getTimeoutFlags(appComponent));

        // clickTracker and signalProvider were both set in initDependencies.
        ResolverSourceFactory clickSignalStep = new ResolverSourceFactory(clickTracker, signalProvider, 8);

        GestureTrackerSource gestureTracker = new GestureTrackerSource(
                AppComponent.getSignalScheduler(appComponent), defaultSignal,
                httpProvider, manager, AppComponent.getGestureModule(appComponent));

        GlobalResetSource globalReset = new GlobalResetSource(
                AppComponent.getAppContext(appComponent), AppComponent.getImpressionTracker(appComponent),
                AppComponent.getSignalScheduler(appComponent));
        TopicsObservationFactory appContextStep = new TopicsObservationFactory(AppComponent.getAppContext(appComponent), 15, 0);

        UrlBuilderSource urlBuilder = new UrlBuilderSource(
                AppComponent.getOptOutSettings(appComponent), AppComponent.getAppContext(appComponent),
                AppComponent.getSignalScheduler(appComponent), topicsApiClient, manager, AppComponent.getLoaderSettings(appComponent));

        // The arguments (40, 2) match the entries that follow: 40 addProvider calls and 2
        // addCollectionProvider calls, for scheduledSignalStep and resizeSignalStep. Keep both
        // counts matching when adding or removing an entry.
        SetFactoryBuilder signalSourcesBuilder = SetFactory.builder(40, 2);
        signalSourcesBuilder.addProvider(gatedRequest);
        signalSourcesBuilder.addProvider(forkStep);
        signalSourcesBuilder.addProvider(bounceStep);
        signalSourcesBuilder.addProvider(httpSignalStep);
        signalSourcesBuilder.addProvider(contextSignalStep);
        signalSourcesBuilder.addProvider(deviceSignalStep);
        signalSourcesBuilder.addProvider(flagSignalStep);
        signalSourcesBuilder.addProvider(gateSignalStep);
        signalSourcesBuilder.addProvider(platformSignalStep);
        signalSourcesBuilder.addProvider(proxySignalStep);
        signalSourcesBuilder.addProvider(executorSignalStep);
        signalSourcesBuilder.addProvider(repostSignalStep);
        signalSourcesBuilder.addProvider(prioritySignalStep);
        signalSourcesBuilder.addProvider(videoSignalStep);
        signalSourcesBuilder.addProvider(impressionSignalStep);
        signalSourcesBuilder.addProvider(retrySignalStep);
        signalSourcesBuilder.addProvider(settingsSignalStep);
        signalSourcesBuilder.addProvider(viewableSignalStep);
        signalSourcesBuilder.addCollectionProvider(scheduledSignalStep);
        signalSourcesBuilder.addProvider(viewImpressionSignalStep);
        signalSourcesBuilder.addProvider(viewabilitySignalStep);
        signalSourcesBuilder.addProvider(leaveAppSignalStep);
        signalSourcesBuilder.addProvider(touchSignalStep);
        signalSourcesBuilder.addProvider(focusSignalStep);
        signalSourcesBuilder.addCollectionProvider(resizeSignalStep);
        signalSourcesBuilder.addProvider(speedSignalStep);
        signalSourcesBuilder.addProvider(queueSignalStep);
        signalSourcesBuilder.addProvider(locationSignal);
        signalSourcesBuilder.addProvider(loaderConfigStep);
        signalSourcesBuilder.addProvider(signalSetStep);
        signalSourcesBuilder.addProvider(contextTokenStep);
        signalSourcesBuilder.addProvider(tokenSignal);
        signalSourcesBuilder.addProvider(tokenInstanceStep);
        signalSourcesBuilder.addProvider(inputSignal);
        signalSourcesBuilder.addProvider(rendererSourceStep);
        // This is the only entry taken straight from AppComponent rather than built in this
        // constructor.
        signalSourcesBuilder.addProvider(AppComponent.getSharedSignalSource(appComponent));
        signalSourcesBuilder.addProvider(timeoutRequest);
        signalSourcesBuilder.addProvider(clickSignalStep);
        signalSourcesBuilder.addProvider(gestureTracker);
        signalSourcesBuilder.addProvider(globalReset);
        signalSourcesBuilder.addProvider(appContextStep);
        signalSourcesBuilder.addProvider(urlBuilder);
        SetFactory signalSources = signalSourcesBuilder.build();

        // signalCollector combines the 42-entry signal-source set with configProvider. It is
        // passed into AdResponseProcessor.
        SignalCollector signalCollector = new SignalCollector(
                AppComponent.getAppContext(appComponent), signalSources, configProvider, AppComponent.getCollectorConfig(appComponent));

        // bannerSource also reaches drainStep through the local bannerSrc.
        this.bannerSource = ScopedProviders.scoped(new BannerSourceFactory(
                AppComponent.getLoaderConfig(appComponent), AppComponent.getBannerOptions(appComponent), manager, signalProvider, 0));
        this.bannerLoader = ScopedProviders.scoped(new ConsentConfigFactory(bannerSource, 4, 0));
        // This set holds only bannerLoader, as its single collection entry, matching the arguments
        // (0, 1). bannerRenderer is built on the set, not on bannerLoader directly.
        SetFactoryBuilder bannerLoaderBuilder = SetFactory.builder(0, 1);
        bannerLoaderBuilder.addCollectionProvider(bannerLoader);
        SetFactory bannerLoaders = bannerLoaderBuilder.build();
        this.bannerRenderer = ScopedProviders.scoped(new ConsentConfigFactory(bannerLoaders, 8, 0));

        // This one responseProcessor instance is shared by AdResponseRequester and
        // RenderPipelineFactory.
        AdResponseProcessor responseProcessor = new AdResponseProcessor(
                appOpenRenderer, AppComponent.getLoaderSettings(appComponent), tokenGenerator, tokenStore,
                tokenSrc, dispatchSrc, AppComponent.getOptOutSettings(appComponent), clickTracker,
                signalCollector, manager, bannerRenderer);
        AdResponseRequester responseRequester = new AdResponseRequester(
                AppComponent.getAppContext(appComponent), responseProcessor, consentProvider, consentStore,
                AppComponent.getOptOutSettings(appComponent));
        // Both arguments are cast to Provider so that Java selects the constructor overload taking
        // two Provider values.
        this.adResponseSource = ScopedProviders.scoped(new AppOpenRendererFactory(
                (Provider) responseRequester, (Provider) AppComponent.getOptOutSettings(appComponent), 5));
        this.adResponseWrapper = ScopedProviders.scoped(new OptOutSettingFactory(adResponseSource, 14, 0));

        // Five addProvider calls and two addCollectionProvider calls follow (networkStep and
        // clockStep), matching the arguments (5, 2).
        SetFactoryBuilder appOpenBuilder = SetFactory.builder(5, 2);
        appOpenBuilder.addProvider(firstPartyStep);
        appOpenBuilder.addProvider(thirdPartySrc);
        appOpenBuilder.addProvider(tableProvider);
        appOpenBuilder.addCollectionProvider(networkStep);
        appOpenBuilder.addCollectionProvider(clockStep);
        appOpenBuilder.addProvider(bidTokenStep);
        appOpenBuilder.addProvider(adResponseWrapper);
        SetFactory appOpenSteps = appOpenBuilder.build();
        // appOpenLoader combines the clock module with the seven-entry app-open set, and
        // getNativeRenderer returns its value.
        this.appOpenLoader = ScopedProviders.scoped(new ResolverSourceFactory(clock, appOpenSteps));

        NativeContextAccessor nativeContext = new NativeContextAccessor(context);
        this.appOpenSource = ScopedProviders.scoped(SharedProviders.APP_OPEN);
        // nativeLoader uses the same LocationSignalSource class as locationSignal, but with
        // different inputs and a different last argument. It is scoped here, while locationSignal
        // is not.
        this.nativeLoader = ScopedProviders.scoped(new LocationSignalSource(
                rtbSrc, AppComponent.getLoaderSettings(appComponent), loaderAccessor,
                AppComponent.getLocationConfig(appComponent), httpProvider, nativeContext, appOpenSource,
                AppComponent.getLoaderConfig(appComponent), AppComponent.getNativeConfig(appComponent), 1));

        // This wraps this before the constructor finishes. Java leaves final fields assigned after
        // this point (rendererFactory, renderPipeline and the step fields) as null until the
        // constructor returns. The instance is shared by RtbAdapter, FirstPartyRendererFactory and
        // the third-party SignalListenerFactory.
        InstanceProviders selfInstance = InstanceProviders.of(this);
        RtbAdapter rtbAdapter = new RtbAdapter(httpProvider, selfInstance);
        MediationAdapter mediationAdapter = new MediationAdapter(mediationSrc, AppComponent.getMediationConfig(appComponent));
        Provider adResponseSrc = adResponseSource;
        RtbRendererFactory rtbRenderer = new RtbRendererFactory(
                appOpenRenderer, AppComponent.getRendererConfig(appComponent), rtbAdapter, mediationAdapter, 0);

        // nativeSource feeds nativeRenderer, which in turn goes into FirstPartyRendererFactory.
        this.nativeSource = ScopedProviders.scoped(new NativeSourceFactory(
                AppComponent.getAppContext(appComponent), AppComponent.getSignalScheduler(appComponent),
                AppComponent.getSignalSource(appComponent), configProvider, 0));
        InspectorGestureFactory metricsStep = new InspectorGestureFactory(AppComponent.getDisplayMetrics(appComponent), 7, 0);
        this.nativeRenderer = ScopedProviders.scoped(new NativeRendererFactory(
                httpProvider, AppComponent.getNativeConfig(appComponent), nativeSource,
                AppComponent.getLoaderSettings(appComponent), loaderFactory, metricsStep,
                AppComponent.getNativeOptions(appComponent), AppComponent.getNativeRendererOptions(appComponent)));

        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(
                selfInstance, httpProvider, AppComponent.getFirstPartyConfig(appComponent), nativeRenderer,
                manager, AppComponent.getLoaderSettings(appComponent), AppComponent.getNativeOptions(appComponent), 0);
        AdContextAccessor contextAccessor = new AdContextAccessor(context);
        ClockAccessor clockAccessor = new ClockAccessor(clock);
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(
                AppComponent.getGestureModule(appComponent), contextAccessor, clockAccessor, rtbSrc, interstitialSrc);
        SignalListenerFactory thirdPartyListener = new SignalListenerFactory(httpProvider, selfInstance);
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(
                appOpenRenderer, AppComponent.getRendererConfig(appComponent),
                AppComponent.getThirdPartyConfig(appComponent), thirdPartyListener);

        // App-open interstitial renderers keyed by renderer type
        MapFactoryBuilder rendererBuilder = MapFactory.builder(4);
        // Four putFactory calls match the builder argument of 4. Each renderer factory is
        // registered under its exact string key.
        rendererBuilder.putFactory("RtbRendererAppOpenInterstitial", rtbRenderer);
        rendererBuilder.putFactory("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        rendererBuilder.putFactory("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        rendererBuilder.putFactory("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        MapFactory renderers = rendererBuilder.build();
        // rendererFactory wraps the four-entry renderer map and is shared by RendererEvaluator and
        // AppOpenAdLoader.
        this.rendererFactory = ScopedProviders.scoped(new TopicsObservationFactory(renderers, 4, 0));

        RendererEvaluator rendererEvaluator = new RendererEvaluator(
                AppComponent.getSignalScheduler(appComponent), rendererFactory, rtbSrc, nativeLoader);
        Provider bannerSrc = bannerSource;
        // appOpenAdLoader collects the app-open, RTB, native and renderer providers built above
        // and is passed into RenderPipelineFactory.
        AppOpenAdLoader appOpenAdLoader = new AppOpenAdLoader(
                AppComponent.getAppContext(appComponent), appOpenRenderer, rtbSrc, appOpenLoader, nativeLoader,
                AppComponent.getAppOpenConfig(appComponent), rendererFactory, AppComponent.getSignalScheduler(appComponent),
                interstitialSrc, configProvider, rendererEvaluator, requestBuilderRef);

        OptOutSettingFactory interstitialLoaderStep = new OptOutSettingFactory(interstitialLoaderRef, 3);
        this.rendererSourceA = ScopedProviders.scoped(new MeasurementNpaHandlerFactory(recursiveSrc, 9, null));
        // Two addProvider calls match the arguments (2, 0). tokenWrapper is built from this set
        // with SetProviders.create rather than ScopedProviders.scoped.
        SetFactoryBuilder tokenBuilder = SetFactory.builder(2, 0);
        tokenBuilder.addProvider(interstitialLoaderStep);
        tokenBuilder.addProvider(this.rendererSourceA);
        this.tokenWrapper = SetProviders.create(tokenBuilder.build(), 6);

        // emptyInstance wraps null through ofNullable and is passed to RenderPipelineFactory right
        // after tokenWrapperRef.
        InstanceProviders emptyInstance = InstanceProviders.ofNullable(null);
        NetworkTimeoutSource timeoutSource = new NetworkTimeoutSource(AppComponent.getAppContext(appComponent));
        PreferencesReader preferencesReader = new PreferencesReader(AppComponent.getPreferences(appComponent));
        // eventAdapter is shared by AdQueue and RewardAdapter. preferencesReader is likewise
        // shared with BitmapHints.
        EventAdapter eventAdapter = new EventAdapter(
                AppComponent.getAppContext(appComponent), AppComponent.getEventLogger(appComponent), preferencesReader,
                AppComponent.getEventConfig(appComponent), AppComponent.getEventOptions(appComponent));
        AdQueue adQueue = new AdQueue(
                timeoutSource, eventAdapter, AppComponent.getEventOptions(appComponent),
                AppComponent.getAppContext(appComponent), AppComponent.getLoaderSettings(appComponent));

        RewardedSource rewardedSource = new RewardedSource(httpProvider);
        RewardAdapter rewardAdapter = new RewardAdapter(rewardedSource, eventAdapter);
        NetworkAdapter networkAdapter = new NetworkAdapter(
                AppComponent.getAppContext(appComponent), manager, rewardAdapter,
                AppComponent.getSignalScheduler(appComponent), consentProvider, configProvider);

        // This map holds a single entry under the key "Network". Its builder takes no size
        // argument, unlike the MapFactory builders above.
        MapProviderFactoryBuilder networkBuilder = MapProviderFactory.builder();
        networkBuilder.put("Network", networkAdapter);
        MapProviderFactory networkAdapters = networkBuilder.build();

        HandlerFactory interstitialHandler = new HandlerFactory(interstitialLoaderRef, 7, 0);
        // adSourceCache and the three scoped providers after it become entries in the session set.
        this.adSourceCache = ScopedProviders.scoped(new OptOutSettingFactory(recursiveSrc, 10, 0));
        this.adSourceProvider = ScopedProviders.scoped(new AdSourceProviderFactory(
                AppComponent.getAppContext(appComponent), manager, AppComponent.getLoaderSettings(appComponent),
                AppComponent.getOptOutSettings(appComponent), AppComponent.getAdSourceConfig(appComponent),
                AppComponent.getEventOptions(appComponent), 1));
        this.adSourceWrapper = ScopedProviders.scoped(new RenderInBrowserFactory(this.adSourceProvider, 5, 0));
        this.adSourceFactory = ScopedProviders.scoped(new ConsentConfigFactory(AppComponent.getAdSourceFlags(appComponent), 6, null));
        this.signalsSource = ScopedProviders.scoped(new OptOutSettingFactory(resolverSrc, 11, 0));

        InspectorGestureFactory networkClientStep = new InspectorGestureFactory(this.networkClient, 17, null);
        ClockBoundFactory clockListStep = new ClockBoundFactory(clock, 1);
        TopicsObservationFactory bidTokenObservation = new TopicsObservationFactory(bidTokenSrc, 13);
        HostSourceFactory hostSourceFactory = new HostSourceFactory(
                AppComponent.getAppContext(appComponent), AppComponent.getHostConfig(appComponent));
        Provider tokenWrapperRef = this.tokenWrapper;
        this.hostSource = ScopedProviders.scoped(new RenderInBrowserFactory(hostSourceFactory, 13, null));

        // Seven addProvider calls and two addCollectionProvider calls follow (networkClientStep
        // and clockListStep), matching the arguments (7, 2).
        SetFactoryBuilder sessionBuilder = SetFactory.builder(7, 2);
        sessionBuilder.addProvider(interstitialHandler);
        sessionBuilder.addProvider(this.adSourceCache);
        sessionBuilder.addProvider(this.adSourceWrapper);
        sessionBuilder.addProvider(this.adSourceFactory);
        sessionBuilder.addProvider(signalsSource);
        sessionBuilder.addCollectionProvider(networkClientStep);
        sessionBuilder.addCollectionProvider(clockListStep);
        sessionBuilder.addProvider(bidTokenObservation);
        sessionBuilder.addProvider(hostSource);
        SetFactory sessionSteps = sessionBuilder.build();

        // This one sessionLoader is shared by AdapterRegistry and MimeTypeAdapter.
        AdSessionLoader sessionLoader = new AdSessionLoader(sessionSteps);
        AdapterRegistry adapterRegistry = new AdapterRegistry(networkAdapters, sessionLoader);

        // loaderHint is wrapped by hintFlag, which ViewCache pairs with appOpenRenderer.
        LoaderHint loaderHint = new LoaderHint(AppComponent.getAppContext(appComponent), AppComponent.getSignalScheduler(appComponent));
        HintFlag hintFlag = new HintFlag(loaderHint);
        ViewCache viewCache = new ViewCache(hintFlag, appOpenRenderer);

        SettingsLoader settingsLoader = new SettingsLoader(AppComponent.getAppContext(appComponent), AppComponent.getSignalScheduler(appComponent));
        BitmapHints bitmapHints = new BitmapHints(
                AppComponent.getAppContext(appComponent), AppComponent.getMediaSettings(appComponent),
                AppComponent.getAudioSettings(appComponent), preferencesReader);
        // settingsCombiner joins the scheduler-based settings loader with the media and audio
        // bitmap hints and is consumed only by MimeTypeAdapter.
        SettingsCombiner settingsCombiner = new SettingsCombiner(settingsLoader, bitmapHints);

        MimeTypeAdapter mimeTypeAdapter = new MimeTypeAdapter(
                sessionLoader, settingsCombiner, appOpenRenderer, manager,
                AppComponent.getLoaderSettings(appComponent), AppComponent.getEventOptions(appComponent),
                configProvider, AppComponent.getAppContext(appComponent));

        BidderFactory bidders = this.bidderFactory;
        // renderPipeline is the widest aggregate in the graph: bidders, manager, appOpenRenderer,
        // configPair, appOpenAdLoader, tokenWrapper, emptyInstance, adQueue, responseProcessor,
        // adapterRegistry, interstitialSrc, viewCache and mimeTypeAdapter. getAppOpenRenderer
        // returns its value.
        this.renderPipeline = ScopedProviders.scoped(new RenderPipelineFactory(
                bidders, manager, appOpenRenderer, configPair, appOpenAdLoader, tokenWrapperRef,
                emptyInstance, adQueue, responseProcessor, adapterRegistry, interstitialSrc, viewCache, mimeTypeAdapter));

        // The step fields come last because they reference networkClient, interstitialLoader,
        // recursiveSource, resolverSource, bannerSource and adResponseSource, all created above.
        // Most are plain factories, and only some are wrapped with ScopedProviders.scoped.
        Provider networkClientRef = this.networkClient;
        this.pipelineStep = new VerticalOptOutFactory(networkClientRef);
        this.loggerStep = new DestroyStepFactory(2, 0);
        this.eventStep = new RenderInBrowserFactory(interstitialLoaderRef, 2, 0);
        this.cacheStep = new OptOutSettingFactory(networkClientRef);
        this.configStep = new ConfigStepFactory(0, clock);
        this.bufferStep = new BufferStep(context);
        this.queueStep = new TopicsObservationFactory(interstitialLoaderRef, 5, null);
        this.dispatchStep = ScopedProviders.scoped(new TopicsObservationFactory(recursiveSrc, 11));
        this.filterStep = new MeasurementNpaHandlerFactory(networkClientRef);
        this.sanitizeStep = new SanitizeStepFactory(0, clock);
        this.validateStep = new ValidateStepFactory(1, clock);
        this.routeStep = new InspectorGestureFactory(interstitialLoaderRef, 3);
        this.sinkStep = CaseProviders.create(recursiveSrc, 15, null);
        this.flushStep = new TopicsObservationFactory(networkClientRef);
        this.retryStep = new ValidateStepFactory(0, clock);
        this.timerStep = new TimerStep();
        this.resetStep = new ResetStepFactory(3, 0);
        this.commitStep = new SanitizeStepFactory(1, clock);
        this.pollStep = ScopedProviders.scoped(new MeasurementNpaHandlerFactory(interstitialLoaderRef, 4));
        this.drainStep = ScopedProviders.scoped(new VerticalOptOutFactory(bannerSrc, 2));
        this.emitStep = ScopedProviders.scoped(new HandlerFactory(recursiveSrc, 13));
        this.publishStep = ScopedProviders.scoped(new VerticalOptOutFactory(resolverSrc, 10, null));
        this.closeStep = new ConsentConfigFactory(networkClientRef);
        this.openStep = new HandlerFactory(19, clock);
        this.startStep = new ResetStepFactory(2, 0);
        this.stopStep = ScopedProviders.scoped(new TestModeFactory(adResponseSrc, 16, (Object) null));

        RenderInBrowserFactory networkSyncStep = new RenderInBrowserFactory(networkClientRef);
        PauseStepFactory clockPauseStep = new PauseStepFactory(clock, 1);
        // Two addCollectionProvider calls match the arguments (0, 2). syncStep is then the scoped
        // wrapper around this set.
        SetFactoryBuilder syncBuilder = SetFactory.builder(0, 2);
        syncBuilder.addCollectionProvider(networkSyncStep);
        syncBuilder.addCollectionProvider(clockPauseStep);
        SetFactory syncSteps = syncBuilder.build();
        this.syncStep = ScopedProviders.scoped(new VerticalOptOutFactory(syncSteps, 6));

        this.lockStep = new LockStepFactory(clock, 0);
        this.unlockStep = new UnlockStep();
        this.pauseStep = new PauseStepFactory(clock, 0);

        LockStepFactory clockLockStep = new LockStepFactory(clock, 1);
        // The single collection entry, clockLockStep, matches the arguments (0, 1). resumeStep
        // wraps the set with SetProviders.create.
        SetFactoryBuilder resumeBuilder = SetFactory.builder(0, 1);
        resumeBuilder.addCollectionProvider(clockLockStep);
        this.resumeStep = SetProviders.create(resumeBuilder.build(), 4);

        this.abortStep = new DestroyStepFactory(3, 0);
        this.finishStep = new FinishStepFactory(2, 0);
    }

    /**
     * Builds the mutable fields in dependency order. adManager comes first; configProvider and
     * requestBuilder precede bidderFactory; tokenStore and clickTracker precede loaderFactory;
     * loaderFactory precedes topicsProvider; networkClient precedes sessionState; consentProvider
     * and consentStore precede dispatcher; renderDependencies comes last. A second call would
     * replace these fields, while the final providers built in the constructor keep the instances
     * from the first call.
     */
    public final void initDependencies(AdContextModule context) {
        this.adManager = new AdManagerProvider(context);

        final AppComponent appComponent = this.appComponent;

        // configProvider is later used by BidderFactory, SignalCollector, AppOpenAdLoader,
        // NetworkAdapter, MimeTypeAdapter and nativeSource. getBannerRenderer returns its value.
        this.configProvider = ScopedProviders.scoped(new TestModeFactory(appComponent.bannerConfig, 19));

        final AdManagerProvider adManager = this.adManager;
        // This chained assignment sets the signalProvider field and the local watcher to the same
        // scoped provider in one statement.
        final Provider watcher = signalProvider = ScopedProviders.scoped(new MeasurementNpaHandlerFactory(adManager, 13, 0));

        final AppContextProvider applicationContext = appComponent.applicationContext;
        final SignalSourceFactory defaultSignal = SharedProviders.DEFAULT_SIGNAL;

        // The chained assignment stores the provider in the field and the local at once. The local
        // then feeds BidderFactory and settingsSource.
        final Provider requestBuilder = this.requestBuilder = ScopedProviders.scoped(new RequestBuilderFactory(
                applicationContext,
                appComponent.resolverConfig,
                appComponent.loadSettings,
                adManager,
                watcher,
                defaultSignal,
                appComponent.requestBuilderOptions));

        final LoaderSettingsProvider loaderSettings = appComponent.loaderSettings;

        this.bidderFactory = new BidderFactory(
                appComponent.networkModule,
                applicationContext,
                loaderSettings,
                adManager,
                defaultSignal,
                this.configProvider,
                requestBuilder);

        // tokenStore and clickTracker must exist before loaderFactory, which takes both.
        this.tokenStore = new TokenStore(applicationContext);
        this.clickTracker = ScopedProviders.scoped(ViewUtils.CLICK_TRACKER);

        final com.google.android.gms.internal.ads.v2_2 loaderScope = LifecycleScopes.LOADER_SCOPE;
        this.loaderFactory = ScopedProviders.scoped(new com.google.android.gms.internal.ads.e3_2(
                applicationContext,
                tokenStore,
                loaderSettings,
                loaderScope,
                clickTracker));

        this.rendererSignals = ScopedProviders.scoped(LifecycleScopes.SIGNALS_SCOPE);

        this.rendererConfig = ScopedProviders.scoped(SharedProviders.RENDERER);

        int mapSize = MapFactory.defaultSize;
        // The stage map has two entries keyed by RendererStage and is used only by TopicsLoader.
        MapFactoryBuilder stageBuilder = new MapFactoryBuilder(2);
        stageBuilder.put(RendererStage.SIGNALS, rendererSignals);
        stageBuilder.put(RendererStage.RENDERER, rendererConfig);
        MapFactory stageMap = stageBuilder.build();

        this.topicsProvider = ScopedProviders.scoped(new ConsentConfigFactory(
                new TopicsLoader(loaderFactory, stageMap),
                14, null));

        final Provider topics = this.topicsProvider;

        int setSize = SetFactory.defaultSize;
        // This set is built from the lists directly: two individual components and an empty
        // collection list.
        List individual = ListFactory.withCapacity(2);
        List collections = ListFactory.withCapacity(0);
        individual.add(BedTimeState.STATE_COMPONENT);
        individual.add(StringDecoder.DECODER_COMPONENT);
        SetFactory componentSet = new SetFactory(individual, collections);

        // The inner assignment runs first and stores settingsSource. settingsProvider then wraps
        // that same scoped provider through CaseProviders.create.
        this.settingsProvider = CaseProviders.create(
                this.settingsSource = ScopedProviders.scoped(new NativeSourceFactory(
                        requestBuilder,
                        componentSet,
                        appComponent.versionInfo,
                        2)),
                16, null);

        // networkClient must be assigned before sessionState, which wraps it. The constructor also
        // reads it for several steps.
        this.networkClient = ScopedProviders.scoped(new NetworkClientFactory(
                appComponent.networkEndpoint,
                appComponent.networkModule,
                2));
        this.sessionState = new HandlerFactory(networkClient);

        // Chained assignment: the consentProvider field and the local configState get the same
        // scoped provider.
        final Provider configState = this.consentProvider = ScopedProviders.scoped(SharedProviders.CONSENT);

        this.consentStore = new ConsentStore(
                new ContextProvider(appComponent.applicationContext),
                appComponent.consentSettings);

        final ConsentStore consentStore = this.consentStore;
        final OptOutSettingProvider consentClient = appComponent.optOutSettings;

        // dispatcher combines the consent provider with a ConsentTracker built on consentStore and
        // the opt-out settings.
        this.dispatcher = ScopedProviders.scoped(new VerticalOptOutFactory(
                new ConsentDispatcher(
                        configState,
                        new ConsentTracker(consentStore, consentClient)),
                12, null));

        final Provider settings = this.settingsProvider;
        final Provider sessionProvider = this.sessionState;
        final Provider dispatcher = this.dispatcher;

        // The adds below interleave, but each list receives two entries in a fixed order: topics
        // then sessionProvider as collection providers, and settings then dispatcher as single
        // providers.
        List providers = ListFactory.withCapacity(2);
        List collectionProviders = ListFactory.withCapacity(2);
        collectionProviders.add(topics);
        providers.add(settings);
        collectionProviders.add(sessionProvider);
        providers.add(dispatcher);
        // renderDependencies becomes depWrapper in the constructor, which reads it right after
        // this method returns.
        this.renderDependencies = new SetFactory(providers, collectionProviders);
    }

    @Override
    public final SignalsRenderer getSignalsRenderer() {
        // Casting null succeeds, so a null value gets past the cast and reaches the check. A
        // non-null value of another type fails at the cast with ClassCastException before the
        // check runs.
        final SignalsRenderer renderer = (SignalsRenderer) context.signalsRenderer;

        NullChecks.requireNonNull(renderer);

        return renderer;
    }

    @Override
    public final ServiceComponent2 createRenderer(final RendererRequest request, final RenderEnvironment env, final RenderCallback callback) {
        // Nothing is cached: each call creates a new ServiceComponent2 from the shared
        // appComponent, this registry and the caller's request, environment and callback.
        return new ServiceComponent2(
                appComponent,
                self,
                request,
                env,
                callback);
    }

    @Override
    public final AppOpenAdRenderer getAppOpenRenderer() {
        // The scoped renderPipeline provider is cast to AppOpenAdRenderer on every call.
        return (AppOpenAdRenderer) renderPipeline.get();
    }

    @Override
    public final NativeAdRenderer getNativeRenderer() {
        return (NativeAdRenderer) appOpenLoader.get();
    }

    @Override
    public final BannerAdRenderer getBannerRenderer() {
        return (BannerAdRenderer) configProvider.get();
    }

    @Override
    public final RenderClock getClock() {
        // This reads the clock module's renderClock field directly, with no provider in between.
        return clock.renderClock;
    }
}
