/*
 * Wires one request's object graph from the shared app graph, the request graph, request options,
 * a slot config and a signal source, and stores each built provider in a final field. Most
 * providers are factories passed through ScopedProviders.cache. Each multibound collection is
 * built from two lists handed to a SetBinding, which a factory then wraps. Java rejects reading a
 * blank final field before it is assigned, so the statements follow dependency order. The
 * controller closes a cycle through lazyHolder, which is filled last, and the getters below read
 * the finished providers.
 */
package ads.internal;

import app.bindings.LazyBindings;
import app.bindings.SetBindings;
import app.defaults.DefaultBindings;
import app.executors.ExecutorBindings;
import app.factories.DualFactory;
import app.factories.GroupFactory;
import app.options.RequestOptions;
import app.values.Capacity;

import java.util.List;

/**
 * Everything is wired once in the constructor, and the public methods only call get() on providers
 * stored there.
 */
public final class ServiceGraph extends BaseServiceGraph {
  /**
   * Source of app-wide bindings such as context, scheduler, executors, storage and logger that
   * many factories here take.
   */
  public final AppGraph appGraph;
  /**
   * Source of request-level bindings and of many of the set contributions added to the lists built
   * below.
   */
  public final RequestGraph requestGraph;
  /**
   * Wraps the request options; it is the options dependency handed to most factories, alongside
   * optionsHolder, optionsSource and optionsAccessor, which wrap the same options object.
   */
  public final OptionsBinding optionsBinding;
  public final BindingProvider contextProvider;
  public final BindingProvider factoryProvider;
  public final BindingProvider configProvider;
  public final BindingProvider encoderProvider;
  public final BindingProvider mediaProvider;
  public final BindingProvider extractorProvider;
  public final BindingProvider mediaSourceProvider;
  public final BindingProvider playerProvider;
  public final BindingProvider playerLazy;
  public final BindingProvider loaderProvider;
  public final BindingProvider headerProvider;
  public final BindingProvider headerSupplier;
  public final BindingProvider renderersProvider;
  public final BindingProvider sinkProvider;
  public final BindingProvider sessionIdProvider;
  public final BindingProvider mediaCodecProvider;
  public final BindingProvider executorProvider;
  public final BindingProvider handlerProvider;
  public final BindingProvider publisherProvider;
  public final BindingProvider decoderProvider;
  public final BindingProvider timeoutProvider;
  public final BindingProvider scheduleProvider;
  public final BindingProvider cryptoProvider;
  public final BindingProvider uploadProvider;
  public final BindingProvider bufferProvider;
  public final BindingProvider backoffProvider;
  public final BindingProvider wrapperProvider;
  public final BindingProvider interceptorProvider;
  public final BindingProvider reporterProvider;
  public final BindingProvider retryProvider;
  public final BindingProvider sessionProvider;
  public final BindingProvider fileProvider;
  public final BindingProvider manifestProvider;
  public final BindingProvider sourceProvider;
  public final BindingProvider streamProvider;
  public final BindingProvider settingsProvider;
  public final BindingProvider clockProvider;
  public final BindingProvider timerProvider;
  /**
   * Placeholder that the output, pipe, queue, poll and worker factories receive before the
   * controller exists; its delegate is set to the controller at the end of the constructor.
   */
  public final DelegateProvider lazyHolder;
  public final BindingProvider outputProvider;
  public final BindingProvider pipeProvider;
  public final BindingProvider queueProvider;
  public final BindingProvider pollProvider;
  public final BindingProvider workerProvider;
  public final BindingProvider cacheProvider;
  public final BindingProvider bufferSourceProvider;
  public final OptionsHolder optionsHolder;
  public final OptionsSource optionsSource;
  public final BindingProvider loadListenersProvider;
  public final BindingProvider cacheHolder;

  public ServiceGraph(AppGraph appGraph, RequestGraph requestGraph, RequestOptions requestOptions, SlotConfig slotConfig, SignalSource signalSource) {
    this.appGraph = appGraph;
    this.requestGraph = requestGraph;
    new Capacity(9);
    this.optionsBinding = new OptionsBinding(requestOptions);
    BindingProvider request = requestGraph.request;
    ConstantBinding timeSource = appGraph.timeSource;
    // The cache provider built here is reused three ways: by cacheHolder, by uploadProvider
    // through a ChainFactory, and indirectly by the load listener set.
    this.cacheProvider = ScopedProviders.cache(new CacheFactory(request, this.optionsBinding, timeSource, 3));
    this.cacheHolder = ScopedProviders.cache(new WrappingFactory(this.cacheProvider, 6));
    int setSize = SetBinding.defaultSize;
    // Every set below follows this pattern: two lists whose newList size equals the number of add
    // calls that follow (here 1 and 2), passed as the first and second SetBinding arguments; keep
    // the size in step when adding an entry.
    List loadInstances = BindingLists.newList(1);
    List loadSets = BindingLists.newList(2);
    loadSets.add(requestGraph.cacheListeners);
    loadSets.add(requestGraph.cacheObservers);
    loadInstances.add(this.cacheHolder);
    SetBinding loadBinding = new SetBinding(loadInstances, loadSets);
    // This provider is the one getLoadListeners reads, and it is also passed into AdLoaderFactory.
    this.loadListenersProvider = ScopedProviders.cache(new SetWrappingFactory(loadBinding, 8, 0));
    this.sourceProvider = ScopedProviders.cache(DefaultBindings.source);
    // Needs sourceProvider from the line above and the app scheduler; its result joins the media
    // source set.
    this.bufferSourceProvider = ScopedProviders.cache(new DualFactory(this.sourceProvider, appGraph.scheduler, 4, 0));
    this.optionsHolder = new OptionsHolder(requestOptions);
    this.optionsSource = new OptionsSource(requestOptions);
    ContextSupplier context = appGraph.context;
    // Kind 17 reads the Context from the app graph's ContextSupplier and wraps it in a
    // ContextBinding.
    this.contextProvider = ScopedProviders.cache(new ModuleProvider(context, 17));
    this.factoryProvider = ScopedProviders.cache(DefaultBindings.factory);
    InfoBinding appInfo = appGraph.appInfo;
    ConstantBinding sharedConstant = BindingLists.constantBinding;
    BindingProvider deviceInfo = appGraph.deviceInfo;
    BindingProvider mainExecutor = appGraph.mainExecutor;
    // Must follow contextProvider and factoryProvider because it takes both; encoderProvider below
    // in turn takes this config provider.
    this.configProvider = ScopedProviders.cache(new ConfigFactory(context, appInfo, this.contextProvider, this.factoryProvider, deviceInfo, mainExecutor));
    BindingProvider requestQueue = appGraph.requestQueue;
    BindingProvider responseCache = appGraph.responseCache;
    BindingProvider errorBinding = requestGraph.errorBinding;
    // Local alias of the field, used by the media and player factories below.
    OptionsHolder optionsHolder = this.optionsHolder;
    this.encoderProvider = ScopedProviders.cache(new EncoderFactory(requestQueue, responseCache, this.optionsBinding, this.optionsSource, this.configProvider, errorBinding, 2));
    PresetFactory preset = new PresetFactory(4, 0);
    DefaultsFactory defaults = new DefaultsFactory(4, 0);
    BindingProvider cache = this.cacheProvider;
    EventChannel eventChannel = requestGraph.eventChannel;
    BindingProvider bufferSource = this.bufferSourceProvider;
    OptionsBinding options = this.optionsBinding;
    BindingProvider source = this.sourceProvider;
    // The most shared provider here: mediaWrapper, mediaSet, mediaChain, mediaHeader, the kind 3
    // mediaListener and mediaGroup below each wrap it and feed a different set.
    this.mediaProvider = ScopedProviders.cache(new MediaFactory(context, appGraph.scheduler, appGraph.mainExecutor, optionsHolder, options, requestGraph.viewBinding, this.encoderProvider, preset, defaults, appGraph.timeoutSettings, requestGraph.layoutBinding, requestGraph.errorBinding, eventChannel));
    WrappingFactory mediaWrapper = new WrappingFactory(this.mediaProvider, 5, null);
    PlatformBinding platform = appGraph.platform;
    this.extractorProvider = ScopedProviders.cache(new DualFactory(options, platform, 1, 0));
    WrappingFactory extractorWrapper = new WrappingFactory(this.extractorProvider, 7, null);
    // Four single entries and two set entries make up the media source set: sourceSink,
    // bufferSource, mediaWrapper and extractorWrapper, plus sourceChain and sourceListener.
    List sourceInstances = BindingLists.newList(4);
    List sourceSets = BindingLists.newList(2);
    sourceInstances.add(requestGraph.sourceSink);
    sourceSets.add(requestGraph.sourceChain);
    sourceSets.add(requestGraph.sourceListener);
    sourceInstances.add(bufferSource);
    sourceInstances.add(mediaWrapper);
    sourceInstances.add(extractorWrapper);
    SetBinding sourceBinding = new SetBinding(sourceInstances, sourceSets);
    // Feeds both backoffProvider below and the source listeners read by createPrimaryListeners and
    // createSecondaryListeners.
    this.mediaSourceProvider = ScopedProviders.cache(new SourceSetFactory(sourceBinding, 8, 0));
    SharedBinding sharedBinding = BindingLists.sharedBinding;
    // Player provider shared by playerLazy, sinkProvider, retryProvider and manifestProvider.
    this.playerProvider = ScopedProviders.cache(new PlayerFactory(appGraph.context, appGraph.permissions, appGraph.storage, optionsHolder, options, appGraph.requestQueue, sharedBinding));
    // Wrapped by LazyBindings.wrap rather than ScopedProviders.cache, and then added to the
    // renderer set.
    this.playerLazy = LazyBindings.wrap(this.playerProvider, 5, null);
    this.loaderProvider = ScopedProviders.cache(new LoaderFactory(source, appGraph.scheduler, 1));
    DispatchBinding dispatcher = requestGraph.dispatcher;
    BindingProvider headerSource = appGraph.headerSource;
    this.headerProvider = ScopedProviders.cache(new DualFactory(headerSource, dispatcher, 3, 0));
    this.headerSupplier = ScopedProviders.cache(new HeaderFactory(this.headerProvider, 4, null));
    SetWrappingFactory mediaSet = new SetWrappingFactory(this.mediaProvider, 6);
    // Five single entries and three set entries; headerSupplier goes into the set list, not the
    // single-entry list.
    List renderInstances = BindingLists.newList(5);
    List renderSets = BindingLists.newList(3);
    renderInstances.add(requestGraph.renderSources);
    renderInstances.add(requestGraph.renderBinding);
    renderSets.add(requestGraph.renderSet);
    renderSets.add(requestGraph.renderTracker);
    renderInstances.add(this.playerLazy);
    renderInstances.add(this.loaderProvider);
    renderSets.add(this.headerSupplier);
    renderInstances.add(mediaSet);
    SetBinding renderBinding = new SetBinding(renderInstances, renderSets);
    // The renderer listeners read by both create methods come from this provider.
    this.renderersProvider = ScopedProviders.cache(new GroupFactory(9, renderBinding));
    this.sinkProvider = ScopedProviders.cache(new SinkFactory(this.playerProvider, 4, null));
    this.sessionIdProvider = ScopedProviders.cache(new TimedFactory(source, appGraph.scheduler, 2));
    this.mediaCodecProvider = ScopedProviders.cache(new CodecFactory(source, appGraph.scheduler, 1));
    this.executorProvider = ScopedProviders.cache(ExecutorBindings.executor);
    // Kind 12 casts the executor provider's object to VideoListener and pairs it with the default
    // executor; this is not passed through ScopedProviders.cache, and it is added to the handler
    // set.
    ModuleProvider executorListener = new ModuleProvider(this.executorProvider, 12, (Object) null);
    List handlerInstances = BindingLists.newList(2);
    List handlerSets = BindingLists.newList(1);
    handlerSets.add(requestGraph.handlerTracker);
    handlerInstances.add(this.mediaCodecProvider);
    handlerInstances.add(executorListener);
    SetBinding handlerBinding = new SetBinding(handlerInstances, handlerSets);
    // Combines the handler set with the options; handlerChain below wraps the result for the
    // publisher set.
    this.handlerProvider = ScopedProviders.cache(new DualFactory(handlerBinding, this.optionsBinding, 5, 0));
    ChainFactory handlerChain = new ChainFactory(this.handlerProvider, 2, 0);
    ChainFactory mediaChain = new ChainFactory(this.mediaProvider, 4, 0);
    List publishInstances = BindingLists.newList(6);
    List publishSets = BindingLists.newList(2);
    publishInstances.add(requestGraph.publishSet);
    publishInstances.add(requestGraph.publishBinding);
    publishSets.add(requestGraph.publishWrapper);
    publishSets.add(requestGraph.publishObserver);
    publishInstances.add(this.sinkProvider);
    publishInstances.add(this.sessionIdProvider);
    publishInstances.add(handlerChain);
    publishInstances.add(mediaChain);
    SetBinding publishBinding = new SetBinding(publishInstances, publishSets);
    // Publisher provider fed by six single entries, including the sink, session id, handler chain
    // and media chain, and by two request sets.
    this.publisherProvider = ScopedProviders.cache(new HeaderFactory(publishBinding, 5));
    HeaderFactory mediaHeader = new HeaderFactory(this.mediaProvider, 3, null);
    List decoderInstances = BindingLists.newList(1);
    List decoderSets = BindingLists.newList(1);
    decoderSets.add(requestGraph.decoderBinding);
    decoderInstances.add(mediaHeader);
    SetBinding decoderBinding = new SetBinding(decoderInstances, decoderSets);
    // The decoder set wraps mediaProvider through mediaHeader plus the request's decoder binding;
    // the result is passed only to AdLoaderFactory.
    this.decoderProvider = ScopedProviders.cache(new SinkFactory(decoderBinding, 6));
    this.timeoutProvider = ScopedProviders.cache(new TimeoutFactory(this.optionsBinding, appGraph.responseCache, 4));
    SinkFactory timeoutSink = new SinkFactory(this.timeoutProvider, 3, null);
    List timeoutInstances = BindingLists.newList(1);
    List timeoutSets = BindingLists.newList(1);
    timeoutSets.add(requestGraph.timeoutShared);
    timeoutInstances.add(timeoutSink);
    int timeoutSetSize = SetBinding.defaultSize;
    this.scheduleProvider = ScopedProviders.cache(new TimedFactory(source, appGraph.scheduler, 3));
    List cryptoInstances = BindingLists.newList(1);
    List cryptoSets = BindingLists.newList(1);
    cryptoSets.add(requestGraph.cryptoObserver);
    cryptoInstances.add(this.scheduleProvider);
    // Like interceptorProvider below, this provider comes from SetBindings.collect instead of a
    // factory passed through ScopedProviders.cache.
    this.cryptoProvider = SetBindings.collect(new SetBinding(cryptoInstances, cryptoSets), 7);
    this.uploadProvider = ScopedProviders.cache(new ChainFactory(cache, 6));
    // Kind 3 casts the media provider's object to MediaListener and pairs it with the default
    // executor for the buffer set.
    ModuleProvider mediaListener = new ModuleProvider(this.mediaProvider, 3, (Object) null);
    // Six single entries and four set entries; mediaListener and uploadProvider are the ones built
    // in this graph.
    List bufferInstances = BindingLists.newList(6);
    List bufferSets = BindingLists.newList(4);
    bufferInstances.add(requestGraph.bufferInput);
    bufferSets.add(requestGraph.bufferListener);
    bufferInstances.add(requestGraph.bufferOutput);
    bufferInstances.add(requestGraph.bufferStore);
    bufferSets.add(requestGraph.bufferRetry);
    bufferSets.add(requestGraph.bufferGroup);
    bufferSets.add(requestGraph.bufferShared);
    bufferInstances.add(requestGraph.bufferCache);
    bufferInstances.add(this.uploadProvider);
    bufferInstances.add(mediaListener);
    SetBinding bufferBinding = new SetBinding(bufferInstances, bufferSets);
    this.bufferProvider = ScopedProviders.cache(new WrappingFactory(bufferBinding, 8, 0));
    // Groups the media source listeners; backoffChain wraps it as one entry of the interceptor
    // set.
    this.backoffProvider = ScopedProviders.cache(new GroupFactory(6, this.mediaSourceProvider));
    ChainFactory backoffChain = new ChainFactory(this.backoffProvider, 5);
    this.wrapperProvider = ScopedProviders.cache(new PollFactory(source, this.appGraph.scheduler, 0));
    List interceptorInstances = BindingLists.newList(2);
    List interceptorSets = BindingLists.newList(1);
    interceptorSets.add(this.requestGraph.interceptor);
    interceptorInstances.add(backoffChain);
    interceptorInstances.add(this.wrapperProvider);
    this.interceptorProvider = SetBindings.collect(new SetBinding(interceptorInstances, interceptorSets), 5);
    // One SlotModule instance built from slotConfig is shared by slotFactory, slotSupplier,
    // adapterFactory, the output, pipe, queue, poll and worker factories, and the controller.
    SlotModule slotModule = new SlotModule(slotConfig);
    SlotFactory slotFactory = new SlotFactory(slotModule);
    SlotReporterFactory slotReporter = new SlotReporterFactory(slotFactory, this.appGraph.scheduler);
    List reporterInstances = BindingLists.newList(1);
    List reporterSets = BindingLists.newList(1);
    reporterSets.add(this.requestGraph.reportBinding);
    reporterInstances.add(slotReporter);
    SetBinding reporterBinding = new SetBinding(reporterInstances, reporterSets);
    // Reporter provider whose set holds the slot reporter plus the request's report binding.
    this.reporterProvider = ScopedProviders.cache(new ReporterFactory(reporterBinding));
    this.retryProvider = ScopedProviders.cache(new RetryFactory(this.playerProvider, 5));
    List sessionInstances = BindingLists.newList(1);
    // A size of 0 matches a set list that receives no entries; only retryProvider is contributed.
    List sessionSets = BindingLists.newList(0);
    sessionInstances.add(this.retryProvider);
    SetBinding sessionBinding = new SetBinding(sessionInstances, sessionSets);
    this.sessionProvider = ScopedProviders.cache(new ChainFactory(7, sessionBinding));
    this.fileProvider = ScopedProviders.cache(new CacheFactory(this.sourceProvider, this.appGraph.scheduler, 2));
    GroupFactory mediaGroup = new GroupFactory(this.mediaProvider, 8);
    List streamInstances = BindingLists.newList(2);
    List streamSets = BindingLists.newList(1);
    streamSets.add(this.requestGraph.streamBinding);
    streamInstances.add(this.fileProvider);
    streamInstances.add(mediaGroup);
    SetBinding streamBinding = new SetBinding(streamInstances, streamSets);
    StreamSetFactory streamSet = new StreamSetFactory(streamBinding);
    this.manifestProvider = LazyBindings.wrap(this.playerProvider, 4, null);
    List manifestInstances = BindingLists.newList(1);
    List manifestSets = BindingLists.newList(0);
    manifestInstances.add(this.manifestProvider);
    SetBinding manifestBinding = new SetBinding(manifestInstances, manifestSets);
    // Combines the stream set (fileProvider, mediaGroup and the request stream binding) with the
    // manifest set built from the lazily wrapped player.
    this.streamProvider = ScopedProviders.cache(new StreamFactory(streamSet, manifestBinding, sharedConstant, this.appGraph.mainExecutor, 2));
    OptionsAccessor optionsAccessor = new OptionsAccessor(requestOptions);
    OptionsFactory optionsFactory = new OptionsFactory(this.optionsBinding, optionsAccessor, this.requestGraph.adapterBinding, this.optionsSource, this.requestGraph.flags);
    List callbackInstances = BindingLists.newList(1);
    List callbackSets = BindingLists.newList(1);
    callbackSets.add(this.requestGraph.callbackChain);
    callbackInstances.add(this.requestGraph.callbackSink);
    SetBinding callbackBinding = new SetBinding(callbackInstances, callbackSets);
    CallbackSetFactory callbacks = new CallbackSetFactory(callbackBinding);
    // Not passed through ScopedProviders.cache and not stored in a field; it reaches the
    // controller only as a constructor argument.
    AdLoaderFactory loaderFactory = new AdLoaderFactory(this.optionsHolder, this.optionsBinding, this.loadListenersProvider, this.bufferProvider, this.requestGraph.loadBinding, optionsFactory, this.sourceProvider, callbacks, this.decoderProvider);
    SignalFactory signals = new SignalFactory(signalSource);
    SignalMapFactory signalMap = new SignalMapFactory(signalSource);
    SignalListFactory signalList = new SignalListFactory(signalSource);
    // Takes three factories built from the same signalSource together with the publisher, renderer
    // and crypto providers; settingsChain wraps it for the controller.
    this.settingsProvider = ScopedProviders.cache(new SettingsFactory(signals, signalMap, signalList, this.publisherProvider, this.renderersProvider, this.cryptoProvider, this.requestGraph.request, this.optionsBinding, this.appGraph.logger, this.requestGraph.dispatcher));
    ChainFactory settingsChain = new ChainFactory(this.settingsProvider, 9);
    this.clockProvider = ScopedProviders.cache(new RetryFactory(this.optionsBinding, 13, 0));
    ValueFactory valueFactory = new ValueFactory(4, 0);
    PresetFactory slotPreset = new PresetFactory(5, 0);
    SlotSupplier slotSupplier = new SlotSupplier(slotModule);
    // Kind 11 reads the slot info from slotSupplier's module each time the wrapped provider asks;
    // adapterFactory and the controller both take this timer provider.
    this.timerProvider = ScopedProviders.cache(new ModuleProvider(slotSupplier, 11));
    AdapterFactory adapterFactory = new AdapterFactory(this.appGraph.appInfo, this.requestGraph.dispatcher, this.clockProvider, slotModule, valueFactory, slotPreset, this.appGraph.scheduler, this.timerProvider);
    // Created before the factories that need the controller, because the controller in turn needs
    // them; they receive the empty placeholder and only reach the controller once its delegate is
    // set.
    this.lazyHolder = new DelegateProvider();
    this.outputProvider = ScopedProviders.cache(new OutputFactory(optionsAccessor, this.lazyHolder, slotModule, 1));
    this.pipeProvider = ScopedProviders.cache(new PipeFactory(optionsAccessor, this.lazyHolder, slotModule, 1));
    this.queueProvider = ScopedProviders.cache(new QueueFactory(optionsAccessor, this.lazyHolder, slotModule, this.appGraph.storage));
    this.pollProvider = ScopedProviders.cache(new PollFactory(this.lazyHolder, slotModule, 2));
    this.workerProvider = ScopedProviders.cache(new WorkerFactory(this.appGraph.context, slotModule, adapterFactory, this.lazyHolder, 2));
    SlotDispatchFactory slotDispatch = new SlotDispatchFactory(this.appGraph.context, this.requestGraph.dispatcher);
    // Held only in a local variable; afterwards the controller can be reached through lazyHolder
    // alone.
    BindingProvider controller = ScopedProviders.cache(new ControllerFactory(loaderFactory, this.appGraph.scheduler, slotModule, settingsChain, adapterFactory, this.clockProvider, this.requestGraph.inputBinding, this.outputProvider, this.pipeProvider, this.queueProvider, this.pollProvider, this.workerProvider, slotDispatch, this.appGraph.timeoutSettings, this.appGraph.logger, this.appGraph.context, this.timerProvider, this.executorProvider, this.appGraph.controllerConfig));
    // The controller depends on lazyHolder itself, so the delegate is bound last and only once.
    if (this.lazyHolder.delegate != null) {
      throw new IllegalStateException();
    }
    // From here on, lazyHolder.get() and getController forward to the controller provider.
    this.lazyHolder.delegate = controller;
  }

  public final LoadListeners getLoadListeners() {
    // The cast matches the type built by the SetWrappingFactory over the load listener set.
    return (LoadListeners) loadListenersProvider.get();
  }

  public final AdController getController() {
    // Reads through the delegate set at the end of the constructor, so it returns the same
    // controller provider's object that the factories using lazyHolder see.
    return (AdController) lazyHolder.get();
  }

  public final PrimaryListeners createPrimaryListeners() {
    // Calls get() on the same ten providers, in the same order, as createSecondaryListeners; the
    // two methods differ only in the class they build.
    return new PrimaryListeners((RendererListeners) renderersProvider.get(), (CryptoListeners) cryptoProvider.get(), (PublisherListeners) publisherProvider.get(), (SourceListeners) mediaSourceProvider.get(), (BufferListeners) bufferProvider.get(), (GraphListeners) requestGraph.graphListeners.get(), (InterceptorListeners) interceptorProvider.get(), (ReporterListeners) reporterProvider.get(), (SessionListeners) sessionProvider.get(), (StreamListeners) streamProvider.get());
  }

  public final SecondaryListeners createSecondaryListeners() {
    // Calls get() on every provider again on each invocation, so any reuse of instances depends on
    // what each provider returns.
    return new SecondaryListeners((RendererListeners) renderersProvider.get(), (CryptoListeners) cryptoProvider.get(), (PublisherListeners) publisherProvider.get(), (SourceListeners) mediaSourceProvider.get(), (BufferListeners) bufferProvider.get(), (GraphListeners) requestGraph.graphListeners.get(), (InterceptorListeners) interceptorProvider.get(), (ReporterListeners) reporterProvider.get(), (SessionListeners) sessionProvider.get(), (StreamListeners) streamProvider.get());
  }
}
