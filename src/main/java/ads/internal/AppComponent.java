/*
 * Builds a graph of providers for one service context and hands out handles and sessions drawn
 * from it. The constructor takes Dependencies, a ModuleSet, the ServiceContext and an Executor. It
 * creates factories one after another, passing earlier providers into later ones, and wraps most
 * of them with Providers.singleton into the final fields. Several groups of providers are
 * collected into ProviderSet lists that feed a single factory. contextHolder wraps the service
 * context and is shared by many factories. The getters and createSession only call get() on fields
 * the constructor has assigned, so all their inputs exist once construction returns.
 */
package ads.internal;

import android.content.Context;

import binding.ScopedProviders;
import binding.SetProviders;
import checks.Checks;
import constants.Defaults;
import app.locale2.CallbackDispatcher;
import factories.ContextFactory;
import factories.LoaderFactory;
import app.util.MiscUtils;
import service.ServiceContext;
import support.Counter;
import tasks.TaskSlot;
import app.task.LifecycleScopes;

import java.util.List;
import java.util.Set;

public final class AppComponent extends ComponentBase {
   public final ModuleSet moduleSet;
   public final Dependencies dependencies;
   public final ServiceContext serviceContext;
   public final Executor executor;
   /**
    * Wraps the constructor's serviceContext and is handed to many factories below, so they all see
    * the same holder.
    */
   public final ContextHolder contextHolder;
   /**
    * Each provider field is assigned once in the constructor and read by later factories, by the
    * getters or by createSession; most hold the result of Providers.singleton over a factory.
    */
   public final ProviderSupplier configProvider;
   public final ProviderSupplier bridgeProvider;
   public final ProviderSupplier keyStoreProvider;
   public final ProviderSupplier contextProvider;
   public final ProviderSupplier deviceInfoProvider;
   public final ProviderSupplier networkProvider;
   public final ProviderSupplier clockProvider;
   public final ProviderSupplier requestProvider;
   public final ProviderSupplier responseProvider;
   public final ProviderSupplier rpcHandlerProvider;
   public final ProviderSupplier initProvider;
   public final ProviderSupplier loaderProvider;
   public final ProviderSupplier cacheProvider;
   public final ProviderSupplier storeProvider;
   public final ProviderSupplier pipelineProvider;
   public final ProviderSupplier dispatchProvider;
   public final ProviderSupplier eventProvider;
   public final ProviderSupplier timerProvider;
   public final ProviderSupplier sessionProvider;
   public final ProviderSupplier sessionStateProvider;
   public final ProviderSupplier accountProvider;
   public final ProviderSupplier authProvider;
   public final ProviderSupplier profileProvider;
   public final ProviderSupplier signalProvider;
   public final ProviderSupplier mediaProvider;
   public final ProviderSupplier bridgeAdapterProvider;
   public final ProviderSupplier listenerProvider;
   public final ProviderSupplier policyProvider;
   public final ProviderSupplier analyticsProvider;
   public final ProviderSupplier logProvider;
   public final ProviderSupplier metricsProvider;
   public final ProviderSupplier settingsProvider;
   public final ProviderSupplier prefsProvider;
   public final ProviderSupplier storageProvider;
   public final ProviderSupplier loggerProvider;
   public final ProviderSupplier filterProvider;
   public final ProviderSupplier routeProvider;
   public final ProviderSupplier sinkProvider;
   public final ProviderSupplier bufferProvider;
   public final ProviderSupplier rendererProvider;
   public final ProviderSupplier parserProvider;
   public final ProviderSupplier validatorProvider;
   public final ProviderSupplier factoryProvider;
   public final ProviderSupplier encoderProvider;
   public final ProviderSupplier decoderProvider;
   public final ProviderSupplier scheduleProvider;
   public final ProviderSupplier retryProvider;
   public final ProviderSupplier throttleProvider;
   public final ProviderSupplier batchProvider;
   public final ProviderSupplier pollProvider;
   public final ProviderSupplier queueProvider;
   public final ProviderSupplier historyProvider;
   public final ProviderSupplier observerProvider;
   public final ProviderSupplier monitorProvider;
   public final ProviderSupplier monitorQueueProvider;
   public final ProviderSupplier statusProvider;
   public final ProviderSupplier configuredRequestProvider;
   public final ProviderSupplier pendingProvider;
   public final ProviderSupplier connectionProvider;
   public final ProviderSupplier connectionStateProvider;
   public final ProviderSupplier bundleProvider;
   public final ProviderSupplier assemblerProvider;

   /**
    * Each provider is built after every provider it takes as an argument, so the statements cannot
    * be reordered freely; assemblerProvider, which takes providers from across the whole
    * constructor, has to stay last.
    */
   public AppComponent(Dependencies dependencies, ModuleSet moduleSet, ServiceContext serviceContext, Executor executor) {
      this.dependencies = dependencies;
      this.moduleSet = moduleSet;
      new TaskSlot(9);
      new Sequence(13);
      this.serviceContext = serviceContext;
      this.executor = executor;
      new Counter(5);
      new CallbackDispatcher(8);

      this.contextHolder = new ContextHolder(serviceContext);

      ModuleInstance moduleInstance = dependencies.moduleInstance;
      // configProvider is the base for bridgeProvider just below and for parserProvider further
      // down.
      this.configProvider = Providers.singleton(new ConfigFactory(moduleSet.appContextProvider, contextHolder, moduleInstance, 3));

      this.bridgeProvider = Providers.singleton(new BridgeFactory(this.configProvider, 6));

      this.keyStoreProvider = Providers.singleton(new KeyStoreFactory(
              this.dependencies.keyStoreSource, 2, 0));

      this.contextProvider = Providers.singleton(new ContextFactory(4, contextHolder));

      ServiceMarker marker = Defaults.marker;
      this.deviceInfoProvider = Providers.singleton(new DeviceInfoFactory(dependencies.platformModule, this.contextProvider, marker, 1));

      this.networkProvider = Providers.singleton(new NetworkFactory(dependencies.contextModule, this.deviceInfoProvider, 0));

      this.clockProvider = Providers.singleton(new ClockFactory(this.deviceInfoProvider, this.keyStoreProvider));

      this.requestProvider = Providers.singleton(new RequestFactory(this.keyStoreProvider, this.networkProvider,
              this.dependencies.sharedProvider, this.clockProvider, this.dependencies.requestSource));

      // defaultInstance is passed later to PolicyFactory, ObserverFactory and the ConfigFactory
      // behind configuredRequestProvider.
      ModuleInstance defaultInstance = Lists.defaultInstance;
      this.responseProvider = Providers.singleton(new ResponseFactory(this.requestProvider, this.contextProvider, 1, 0));

      // executorBinding is reused by the event, media and bridge adapter factories. bindingWrapper
      // is used only inside wrappedLog, which goes into the rpc group as a plain factory without a
      // singleton wrapper.
      ExecutorBinding executorBinding = new ExecutorBinding(executor);
      BindingWrapper bindingWrapper = new BindingWrapper(executorBinding);
      LogFactory wrappedLog = new LogFactory(bindingWrapper, 14);

      int setSize = ProviderSet.size;
      // The presized capacities equal the adds that follow: rpcProviders gets two entries
      // (bridgeProvider, wrappedLog) and rpcSets gets three (listener module, binding module,
      // responseProvider). Every later group keeps to this, so adding or removing a member should
      // also change its presized count.
      List rpcProviders = Lists.presized(2);
      List rpcSets = Lists.presized(3);

      rpcSets.add(moduleSet.listenerModule);
      rpcSets.add(moduleSet.bindingModule);
      rpcProviders.add(this.bridgeProvider);
      rpcSets.add(this.responseProvider);
      rpcProviders.add(wrappedLog);

      // The first list holds single providers and the second holds the entries added as sets; the
      // groups below all use the same two-list shape.
      ProviderSet r1 = new ProviderSet(rpcProviders, rpcSets);

      rpcHandlerProvider = Providers.singleton(new RpcFactory(r1, 8, 0));

      // initProvider wraps the shared MiscUtils.thirdFactory. It feeds the loader, account, auth,
      // settings, buffer, encoder and poll providers, and createSession reads it directly as the
      // router.
      initProvider = Providers.singleton(MiscUtils.thirdFactory);

      loaderProvider = Providers.singleton(new LoaderFactory(initProvider, this.dependencies.sharedProvider, 4, 0));

      // Two separate wrappers over the same serviceContext: contextModuleBinding goes to the event
      // and session factories, and contextBinding goes only to the dispatch factory.
      ServiceContextModule contextModuleBinding = new ServiceContextModule(serviceContext);
      ServiceContextBinding contextBinding = new ServiceContextBinding(serviceContext);
      ContextModule contextModule = this.dependencies.contextModule;
      cacheProvider = Providers.singleton(new CacheFactory(contextModule, 17));

      // storeProvider comes from the shared MiscUtils.fourthFactory and is used by both the
      // pipeline and the assembler factories.
      storeProvider = Providers.singleton(MiscUtils.fourthFactory);

      this.pipelineProvider = Providers.singleton(
              new PipelineFactory(contextModule, this.dependencies.settingsModule, this.cacheProvider, this.storeProvider,
                      this.dependencies.pipelineSource, this.dependencies.pipelineConfigProvider));

      // dispatchProvider needs pipelineProvider, so it is built after it; eventProvider in turn
      // takes dispatchProvider.
      this.dispatchProvider = Providers.singleton(new DispatchFactory(this.dependencies.dispatchSource, this.dependencies.routeSource,
              this.contextHolder, contextBinding, this.pipelineProvider, this.moduleSet.cacheSource, 2));

      // executorTask is built only for EventFactory, which receives it together with
      // executorBinding.
      ExecutorTask executorTask = new ExecutorTask(1, executor);
      this.eventProvider = Providers.singleton(new EventFactory(contextModule, this.dependencies.sharedProvider, this.dependencies.pipelineConfigProvider,
              contextModuleBinding, this.contextHolder, this.moduleSet.eventConfigProvider, this.dispatchProvider,
              executorTask, executorBinding, this.dependencies.eventSource, this.moduleSet.eventExtraProvider,
              this.moduleSet.cacheSource, this.moduleSet.queueBinding));

      // eventBridge and timerBridge are left as plain factories, not singletons, and are added to
      // the log group further down.
      BridgeFactory eventBridge = new BridgeFactory(this.eventProvider, 5, null);
      this.timerProvider = Providers.singleton(new LoaderFactory(this.contextHolder, this.dependencies.timerSource, 1, 0));

      BridgeFactory timerBridge = new BridgeFactory(this.timerProvider, 7, null);

      this.sessionProvider = Providers.singleton(new SessionFactory(contextModule, this.dependencies.sessionSource,
              this.dependencies.sessionConfigProvider, contextModuleBinding, this.contextHolder,
              this.dependencies.dispatchSource, marker));

      this.sessionStateProvider = Providers.singleton(new SessionStateFactory(this.sessionProvider, 4, null));

      // Takes the same initProvider and sharedProvider as bufferProvider and differs only in the
      // trailing int, 2 here against 3 there, so the two are separate providers.
      this.accountProvider = Providers.singleton(new NetworkFactory(this.initProvider,
              dependencies.sharedProvider, 2));

      this.authProvider = Providers.singleton(new AuthFactory(this.initProvider,
              dependencies.sharedProvider, 1));

      // One provider (authProvider) and one set entry (profileBinding) go into the group behind
      // profileProvider.
      List profileProviders = Lists.presized(1);
      List profileSets = Lists.presized(1);

      profileSets.add(moduleSet.profileBinding);

      profileProviders.add(this.authProvider);

      ProviderSet r2 = new ProviderSet(profileProviders, profileSets);

      this.profileProvider = Providers.singleton(new LoaderFactory(r2, this.contextHolder, 5, 0));

      // Both parsers are plain factories over singleton providers; they join the listener group as
      // members.
      ParserFactory profileParser = new ParserFactory(this.profileProvider, 2, 0);
      ParserFactory eventParser = new ParserFactory(this.eventProvider, 4, 0);

      // Uses a two-argument AuthFactory over the request and context providers, unlike the
      // three-argument form behind authProvider.
      this.signalProvider = Providers.singleton(new AuthFactory(
              this.requestProvider, this.contextProvider));

      this.mediaProvider = Providers.singleton(new MediaFactory(this.dependencies.contextModule, this.dependencies.platformModule,
              this.contextHolder, executorBinding, 1));

      // adsModule is passed both to the bridge adapter factory and to the analytics factory.
      com.google.android.gms.internal.ads.x2_2 adsModule = LifecycleScopes.adsModule;

      bridgeAdapterProvider = Providers.singleton(new com.google.android.gms.internal.ads.z2(this.dependencies.contextModule,
              executorBinding, this.contextHolder, this.dependencies.platformModule, adsModule, this.mediaProvider));

      RpcFactory bridgeRpc = new RpcFactory(this.bridgeAdapterProvider, 10, null);

      // Seven single providers: two module bindings, sessionStateProvider, accountProvider, both
      // parsers and bridgeRpc. Three set entries: signalBinding, listenerBinding and
      // signalProvider.
      List listenerProviders = Lists.presized(7);
      List listenerSets = Lists.presized(3);

      listenerProviders.add(moduleSet.sessionStateBinding);
      listenerProviders.add(moduleSet.accountBinding);
      listenerSets.add(moduleSet.signalBinding);
      listenerSets.add(moduleSet.listenerBinding);

      listenerProviders.add(this.sessionStateProvider);
      listenerProviders.add(this.accountProvider);
      listenerProviders.add(profileParser);
      listenerProviders.add(eventParser);
      listenerSets.add(this.signalProvider);
      listenerProviders.add(bridgeRpc);

      ProviderSet r3 = new ProviderSet(listenerProviders, listenerSets);

      this.listenerProvider = Providers.singleton(new ListenerFactory(r3, 5));

      // contextAdapter is a third wrapper over serviceContext and is used only by PolicyFactory.
      ServiceContextAdapter contextAdapter = new ServiceContextAdapter(serviceContext);
      PolicyFactory policyFactory = new PolicyFactory(
              this.listenerProvider, contextHolder, dependencies.pipelineConfigProvider, defaultInstance,
              contextAdapter, 0
      );

      // The local policyProvider and the field hold the same object; the local is read again by
      // policyListener, policyLog, policyCache and policyKeyStore.
      ProviderSupplier policyProvider = Providers.singleton(policyFactory);
      this.policyProvider = policyProvider;

      // policyListener combines the executor with policyProvider and joins the log group as a set
      // entry.
      SettingsFactory policyListener = new SettingsFactory(executor, policyProvider);

      ContextModule analyticsContext = this.dependencies.contextModule;
      ConfigBinding configBinding = this.moduleSet.configBinding;
      AnalyticsModule analyticsModule = new AnalyticsModule(analyticsContext, configBinding);

      // analyticsExecutor wraps the executor only for the analytics factory; createSession later
      // reads analyticsProvider and registers it on the background executor kind.
      AnalyticsExecutor analyticsExecutor = new AnalyticsExecutor(executor);
      com.google.android.gms.internal.ads.b3_2 analyticsFactory = new com.google.android.gms.internal.ads.b3_2(analyticsModule,
              analyticsContext, this.dependencies.analyticsSource,
              analyticsExecutor, adsModule);
      this.analyticsProvider = Providers.singleton(analyticsFactory);

      LogFactory analyticsLog = new LogFactory(this.analyticsProvider, 10, null);

      // Six single providers (log and cache bindings, loaderProvider, eventBridge, timerBridge,
      // analyticsLog) and three set entries (log set binding, executor task binding,
      // policyListener).
      List logProviders = Lists.presized(6);
      List logSets = Lists.presized(3);

      logProviders.add(this.moduleSet.logBinding);
      logSets.add(this.moduleSet.logSetBinding);
      logSets.add(this.moduleSet.executorTaskBinding);
      logProviders.add(this.moduleSet.cacheBinding);

      logProviders.add(this.loaderProvider);
      logProviders.add(eventBridge);
      logProviders.add(timerBridge);
      logSets.add(policyListener);
      logProviders.add(analyticsLog);

      ProviderSet r4 = new ProviderSet(logProviders, logSets);
      this.logProvider = Providers.singleton(new LogFactory(r4, 8, 0));

      // Both metricsProvider and historyProvider are scoped from sessionProvider through
      // ScopedProviders.scoped and differ only in the int, 5 here and 4 for history.
      this.metricsProvider = ScopedProviders.scoped(this.sessionProvider, 5, null);

      this.settingsProvider = Providers.singleton(new SettingsFactory(this.initProvider, this.dependencies.sharedProvider, 1));

      ConfigBinding prefsBinding = this.moduleSet.configBinding;
      this.prefsProvider = Providers.singleton(new LoaderFactory(this.dependencies.prefsSource, prefsBinding, 3, 0));

      // storageProvider depends on prefsProvider and becomes a set entry in the logger group.
      this.storageProvider = Providers.singleton(new ListenerFactory(this.prefsProvider, 4, null));

      RpcFactory eventRpc = new RpcFactory(this.eventProvider, 6);

      // Five single providers (logger binding, logger source, metricsProvider, settingsProvider,
      // eventRpc) and three set entries (logger set binding, storage binding, storageProvider).
      List loggerProviders = Lists.presized(5);
      List loggerSets = Lists.presized(3);

      loggerProviders.add(this.moduleSet.loggerBinding);
      loggerProviders.add(this.moduleSet.loggerSource);
      loggerSets.add(this.moduleSet.loggerSetBinding);
      loggerSets.add(this.moduleSet.storageBinding);

      loggerProviders.add(this.metricsProvider);
      loggerProviders.add(this.settingsProvider);
      loggerSets.add(this.storageProvider);
      loggerProviders.add(eventRpc);

      ProviderSet r6 = new ProviderSet(loggerProviders, loggerSets);

      this.loggerProvider = Providers.singleton(new ContextFactory(9, r6));

      // eventListener is the only single provider in the group behind filterProvider, which
      // createSession later reads.
      ListenerFactory eventListener = new ListenerFactory(this.eventProvider, 3, null);

      List filterProviders = Lists.presized(1);
      List filterSets = Lists.presized(1);

      filterSets.add(this.moduleSet.filterBinding);

      filterProviders.add(eventListener);

      ProviderSet r7 = new ProviderSet(filterProviders, filterSets);

      this.filterProvider = Providers.singleton(new SessionStateFactory(r7, 6));

      // routeProvider reaches sinkProvider only through routeState, the single member of its
      // group.
      this.routeProvider = Providers.singleton(new ResponseFactory(this.contextHolder, this.dependencies.routeSource, 4));

      SessionStateFactory routeState = new SessionStateFactory(this.routeProvider, 3, null);

      List sinkProviders = Lists.presized(1);
      List sinkSets = Lists.presized(1);

      sinkSets.add(this.moduleSet.routeBinding);

      sinkProviders.add(routeState);

      ProviderSet r8 = new ProviderSet(sinkProviders, sinkSets);

      this.sinkProvider = Providers.singleton(new KeyStoreFactory(r8, 10, 0));

      // bufferProvider is the single member of the renderer group.
      this.bufferProvider = Providers.singleton(new NetworkFactory(this.initProvider, this.dependencies.sharedProvider, 3));

      List rendererProviders = Lists.presized(1);
      List rendererSets = Lists.presized(1);

      rendererSets.add(this.moduleSet.rendererBinding);

      rendererProviders.add(this.bufferProvider);

      ProviderSet r9 = new ProviderSet(rendererProviders, rendererSets);

      // rendererProvider and scheduleProvider are built with SetProviders.fromSet from their
      // groups instead of Providers.singleton.
      this.rendererProvider = SetProviders.fromSet(r9, 7);

      this.parserProvider = Providers.singleton(new ParserFactory(this.configProvider, 6));

      // eventCache and bridgeContext are plain factories that only join the validator set.
      CacheFactory eventCache = new CacheFactory(this.eventProvider, 3, (Object) null);

      ContextFactory bridgeContext = new ContextFactory(this.bridgeAdapterProvider, 11, 0);

      ValidatorFactory validatorFactory = new ValidatorFactory(this.moduleSet.appContextProvider, this.dependencies.platformModule,
              this.contextHolder, this.moduleSet.configBinding, 3);

      // The two numbers match the adds below: eight addProvider calls (four module sources,
      // parserProvider, eventCache, bridgeContext, validatorFactory) and four
      // addCollectionProvider calls (validator, encoder, decoder and metrics sets).
      SetBuilder validatorSet = new SetBuilder(8, 4);
      validatorSet.addProvider(this.moduleSet.validatorSource);
      validatorSet.addCollectionProvider(this.moduleSet.validatorSetSource);
      validatorSet.addProvider(this.moduleSet.parserSource);
      validatorSet.addProvider(this.moduleSet.parserExtraSource);
      validatorSet.addCollectionProvider(this.moduleSet.encoderSetSource);
      validatorSet.addCollectionProvider(this.moduleSet.decoderSetSource);
      validatorSet.addCollectionProvider(this.moduleSet.metricsSetSource);
      validatorSet.addProvider(this.moduleSet.metricsSource);
      validatorSet.addProvider(this.parserProvider);
      validatorSet.addProvider(eventCache);
      validatorSet.addProvider(bridgeContext);
      validatorSet.addProvider(validatorFactory);
      ProviderSet r10 = validatorSet.build();

      this.validatorProvider = Providers.singleton(new BridgeFactory(r10, 8, 0));

      // factoryProvider wraps logProvider, so it has to come after logProvider is assigned;
      // createSession passes it to every Session.
      this.factoryProvider = Providers.singleton(new ContextFactory(6, this.logProvider));

      ParserFactory factoryParser = new ParserFactory(this.factoryProvider, 5);
      this.encoderProvider = Providers.singleton(new EncoderFactory(this.initProvider, this.dependencies.sharedProvider, 0));

      this.decoderProvider = Providers.singleton(new NetworkFactory(requestProvider, contextProvider));

      ParserFactory bridgeParser = new ParserFactory(this.bridgeAdapterProvider, 8);

      // Three single providers (factoryParser, encoderProvider, bridgeParser) and two set entries
      // (schedule binding, decoderProvider).
      List scheduleProviders = Lists.presized(3);
      List scheduleSets = Lists.presized(2);

      scheduleSets.add(this.moduleSet.scheduleBinding);

      scheduleProviders.add(factoryParser);
      scheduleProviders.add(this.encoderProvider);
      scheduleSets.add(this.decoderProvider);
      scheduleProviders.add(bridgeParser);

      this.scheduleProvider = SetProviders.fromSet(new ProviderSet(scheduleProviders, scheduleSets), 5);

      // The retry group has no single providers and only the retry binding as a set entry, hence
      // the capacity of 0.
      List retryProviders = Lists.presized(0);
      List retrySets = Lists.presized(1);

      retrySets.add(this.moduleSet.retryBinding);

      ProviderSet r11 = new ProviderSet(retryProviders, retrySets);
      this.retryProvider = Providers.singleton(new RetryFactory(r11));

      // throttleProvider, built from sessionProvider, is the one single provider of the batch
      // group; policyLog is its one set entry.
      this.throttleProvider = Providers.singleton(new KeyStoreFactory(this.sessionProvider, 5));

      LogFactory policyLog = new LogFactory(this.policyProvider, 9);

      List batchProviders = Lists.presized(1);
      List batchSets = Lists.presized(1);

      batchProviders.add(this.throttleProvider);
      batchSets.add(policyLog);

      ProviderSet r13 = new ProviderSet(batchProviders, batchSets);
      this.batchProvider = Providers.singleton(new ParserFactory(7, r13));

      this.pollProvider = Providers.singleton(new ConfigFactory(this.initProvider, this.dependencies.sharedProvider, 2));

      ContextFactory eventContext = new ContextFactory(this.eventProvider, 8);

      CacheFactory policyCache = new CacheFactory(this.policyProvider, 8, null);

      // queueProvider is reached here through queueListener and queueKeyStore, and read directly
      // in createSession for the background listener entry.
      this.queueProvider = Providers.singleton(new EncoderFactory(this.dependencies.contextModule, this.moduleSet.cacheSource, 10));

      ListenerFactory queueListener = new ListenerFactory(this.queueProvider, 8, 0);

      List pollProviders = Lists.presized(3);
      List pollSets = Lists.presized(2);

      pollSets.add(this.moduleSet.pollBinding);

      pollProviders.add(this.pollProvider);
      pollProviders.add(eventContext);
      pollSets.add(policyCache);
      pollProviders.add(queueListener);

      ProviderSet r15 = new ProviderSet(pollProviders, pollSets);

      // pollFactory is not wrapped and goes straight into ObserverFactory, along with the history
      // group r16.
      PollFactory pollFactory = new PollFactory(r15);

      this.historyProvider = ScopedProviders.scoped(this.sessionProvider, 4, null);

      List historyProviders = Lists.presized(1);
      List historySets = Lists.presized(0);

      historyProviders.add(this.historyProvider);

      ProviderSet r16 = new ProviderSet(historyProviders, historySets);

      this.observerProvider = Providers.singleton(new ObserverFactory(pollFactory, r16, defaultInstance,
              this.dependencies.pipelineConfigProvider, 2));

      // monitorProvider builds on rpcHandlerProvider; through monitorState and queueKeyStore it
      // feeds monitorQueueProvider.
      this.monitorProvider = Providers.singleton(new LogFactory(this.rpcHandlerProvider, 11, 0));

      SessionStateFactory monitorState = new SessionStateFactory(this.monitorProvider, 7);
      KeyStoreFactory queueKeyStore = new KeyStoreFactory(this.queueProvider, 11, null);

      List monitorProviders = Lists.presized(1);
      List monitorSets = Lists.presized(1);

      monitorSets.add(monitorState);
      monitorProviders.add(queueKeyStore);

      ProviderSet r17 = new ProviderSet(monitorProviders, monitorSets);
      this.monitorQueueProvider = Providers.singleton(new KeyStoreFactory(r17, 9, 0));

      // statusProvider joins scheduleProvider and monitorQueueProvider, and getMapper returns its
      // value.
      this.statusProvider = Providers.singleton(new ClockFactory(this.scheduleProvider, this.monitorQueueProvider, 1));

      this.configuredRequestProvider = Providers.singleton(new ConfigFactory(this.requestProvider, defaultInstance, this.contextProvider, 0));

      // The pending group holds only set entries: the request binding, configuredRequestProvider
      // and policyKeyStore.
      KeyStoreFactory policyKeyStore = new KeyStoreFactory(policyProvider, 12, null);
      List pendingProviders = Lists.presized(0);
      List pendingSets = Lists.presized(3);

      pendingSets.add(this.moduleSet.requestBinding);
      pendingSets.add(configuredRequestProvider);
      pendingSets.add(policyKeyStore);

      ProviderSet r18 = new ProviderSet(pendingProviders, pendingSets);

      this.pendingProvider = Providers.singleton(new PendingFactory(this.moduleSet.appContextProvider, r18, this.contextHolder, 2));

      this.connectionProvider = Providers.singleton(new ConnectionFactory(this.moduleSet.appContextProvider,
              this.dependencies.platformModule, this.contextHolder));

      // connectionStateProvider takes connectionProvider, so the two are built in this order; both
      // go to the assembler.
      this.connectionStateProvider = Providers.singleton(new ConnectionStateFactory(this.moduleSet.appContextProvider, connectionProvider));

      // executorNetwork uses the two-argument NetworkFactory over the executor; it is the single
      // provider of the bundle group.
      NetworkFactory executorNetwork = new NetworkFactory(executor, this.dependencies.sharedProvider);

      List bundleProviders = Lists.presized(1);
      List bundleSets = Lists.presized(1);

      bundleSets.add(this.moduleSet.bundleMarker);

      bundleProviders.add(executorNetwork);

      ProviderSet r19 = new ProviderSet(bundleProviders, bundleSets);

      this.bundleProvider = Providers.singleton(new RpcFactory(r19, 9, 0));

      // AssemblerFactory takes eighteen arguments drawn from the whole constructor; getCoordinator
      // returns this provider's value.
      this.assemblerProvider = Providers.singleton(new AssemblerFactory(loggerProvider, logProvider,
              this.moduleSet.assemblerSource, scheduleProvider,
              this.moduleSet.moduleHandleProvider, this.dependencies.sharedProvider,
              pendingProvider, requestProvider, connectionStateProvider,
              connectionProvider, this.dependencies.eventSource, bundleProvider,
              this.dependencies.dispatchSource, this.dependencies.routeSource,
              this.dependencies.sessionConfigProvider, rendererProvider,
              pipelineProvider, storeProvider));
   }

   public final MediaHandle getMediaHolder() {
      return (MediaHandle)this.mediaProvider.get();
   }

   /**
    * Calls get() on ten providers each time and passes the results to a new PrimaryBundle;
    * buildSecondary passes the same ten values in the same order to a SecondaryBundle.
    */
   public final PrimaryBundle buildPrimary() {
      return new PrimaryBundle((LoggerHandle)this.loggerProvider.get(), (RendererHandle)this.rendererProvider.get(), (ListenerHandle)this.listenerProvider.get(), (LogHandle)this.logProvider.get(), (ValidatorHandle)this.validatorProvider.get(), (ModuleHandle)this.moduleSet.moduleHandleProvider.get(), (ScheduleHandle)this.scheduleProvider.get(), (RetryHandle)this.retryProvider.get(), (BatchHandle)this.batchProvider.get(), (ObserverHandle)this.observerProvider.get());
   }

   public final AssemblerHandle getCoordinator() {
      return (AssemblerHandle)this.assemblerProvider.get();
   }

   /**
    * Returns the value of scheduleProvider, the same one placed in both bundles.
    */
   public final ScheduleHandle getPolicy() {
      return (ScheduleHandle)this.scheduleProvider.get();
   }

   public final SecondaryBundle buildSecondary() {
      return new SecondaryBundle((LoggerHandle)this.loggerProvider.get(), (RendererHandle)this.rendererProvider.get(), (ListenerHandle)this.listenerProvider.get(), (LogHandle)this.logProvider.get(), (ValidatorHandle)this.validatorProvider.get(), (ModuleHandle)this.moduleSet.moduleHandleProvider.get(), (ScheduleHandle)this.scheduleProvider.get(), (RetryHandle)this.retryProvider.get(), (BatchHandle)this.batchProvider.get(), (ObserverHandle)this.observerProvider.get());
   }

   public final RpcHandle getRpcHandler() {
      return (RpcHandle)this.rpcHandlerProvider.get();
   }

   @Override
   public final Session createSession() {
      // Each call builds a new Session; its request and config come from the service context and
      // are checked non-null before anything else is read.
      ServiceContext context = this.serviceContext;
      ServiceRequest request = (ServiceRequest)context.request;
      Checks.checkNotNull(request);

      Object configObject = context.config;
      ServiceConfig config = (ServiceConfig)configObject;
      Checks.checkNotNull(config);

      RpcHandle rpcHandle = (RpcHandle)this.rpcHandlerProvider.get();
      ValidatorHandle validator = (ValidatorHandle)this.validatorProvider.get();

      ModuleSet modules = this.moduleSet;
      AppInfo info = modules.app.info;

      // requestConfig is the same config object cast again, checked once more and passed to
      // RequestInfo.
      ServiceConfig requestConfig = (ServiceConfig)configObject;
      Checks.checkNotNull(requestConfig);
      String identifier = (String)context.identifier;
      TrackerHandle tracker = (TrackerHandle)modules.trackerProvider.get();

      // identifier, tracker, params and label, together with the config, form the RequestInfo held
      // by the session core.
      ServiceParams params = context.params();
      String label = (String)modules.labelProvider.get();
      RequestInfo requestInfo = new RequestInfo(requestConfig, identifier, tracker, params, label);

      InitHandle router = (InitHandle)this.initProvider.get();

      int listenerSetSize = ListenerSet.size;
      // The sink's listener set is the app's extensions plus the monitor registered on the main
      // executor kind.
      ListenerSetBuilder listenerBuilder = new ListenerSetBuilder(2);
      listenerBuilder.addAll(modules.app.extensions);
      MonitorHandle monitor = (MonitorHandle)modules.monitorSource.get();
      ExecutorKind mainKind = ExecutorKinds.main;
      Checks.checkNotNull(mainKind);
      listenerBuilder.add(new ListenerEntry(monitor, mainKind));
      ListenerSet listeners = listenerBuilder.build();

      ListenerGroup sink = new ListenerGroup(listeners);

      // filterProvider is read here, so the filter group built in the constructor reaches every
      // session core.
      FilterHandle filter = (FilterHandle)this.filterProvider.get();

      SessionCore sessionCore = new SessionCore(request, config, rpcHandle, validator, info, requestInfo, router, sink, filter);

      Context appContext = (Context)modules.appContextProvider.get();

      Executor executor = this.executor;
      TimingModule timing = executor.timing;
      // The hub's listeners are those the executor returns for the policy handle, plus analytics
      // and the queue, both on the background executor kind.
      ListenerSetBuilder hubBuilder = new ListenerSetBuilder(3);
      Set policyListeners = executor.listenersFor((PolicyHandle)this.policyProvider.get());
      Checks.checkNotNull(policyListeners);

      hubBuilder.addAll(policyListeners);

      com.google.android.gms.internal.ads.a3_2 analytics = (com.google.android.gms.internal.ads.a3_2)this.analyticsProvider.get();
      ExecutorKind background = ExecutorKinds.background;

      hubBuilder.add(new ListenerEntry(analytics, background));
      QueueHandle queue = (QueueHandle)this.queueProvider.get();
      hubBuilder.add(new ListenerEntry(queue, background));

      ListenerSet hubListeners = hubBuilder.build();
      ListenerHub hub = new ListenerHub(hubListeners);

      // Options and timing are taken from the executor, not from the service context.
      SessionOptions options = executor.options;
      FactoryHandle factory = (FactoryHandle)this.factoryProvider.get();

      Dependencies deps = this.dependencies;
      TaskRunner runner = (TaskRunner)deps.taskRunnerProvider.get();
      ObserverHandle observer = (ObserverHandle)this.observerProvider.get();
      SettingsSnapshot settings = ((ConfigBundle)deps.configBundleProvider.get()).settings;

      // Combines the core, the Android context, the executor's timing, the listener hub and the
      // handles read above into one Session.
      return new Session(sessionCore, appContext, timing, hub, options, factory, runner, observer, settings);
   }

   @Override
   public final LoggerHandle getLogger() {
      return (LoggerHandle)this.loggerProvider.get();
   }

   @Override
   public final ListenerHandle getListener() {
      return (ListenerHandle)this.listenerProvider.get();
   }

   @Override
   public final SinkHandle getSink() {
      return (SinkHandle)this.sinkProvider.get();
   }

   /**
    * Returns the value of statusProvider, which combines the schedule and monitor queue providers.
    */
   @Override
   public final StatusHandle getMapper() {
      return (StatusHandle) statusProvider.get();
   }
}
