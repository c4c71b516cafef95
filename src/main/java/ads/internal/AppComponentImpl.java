/*
 * Builds an object graph once, in the constructor, and hands out parts of it through accessors and
 * factory methods. The constructor wires the fields from config, dependencies, params and
 * componentFactory, plus fields built earlier, so the assignment order follows the dependency
 * order. Many fields combine two lists of sources into an r12 that is passed to another wrapper. A
 * cycle between the e90 binder and the nx0 event manager is closed through lazyRef, which is
 * filled after both exist. The bundle, snapshot and y methods read values with b() from these
 * fields, and each of them builds a fresh settings set through buildSettingsSet.
 */
package ads.internal;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * All fields are final and assigned only in the constructor, so the set of providers is fixed once
 * construction ends; only the contents of lazyRef change after the holder is created.
 */
public final class AppComponentImpl extends c90 {

    public final d60 dependencies;
    public final h90 componentFactory;
    public final o5.e_2 params;
    public final ua0 threadExecutor;


    public final p12 loader;
    public final p12 decoder;
    public final p12 fetcher;
    public final p12 cacheProvider;
    public final p12 requestSource;
    public final p12 mapper;
    public final p12 resolver;
    public final p12 router;
    public final p12 syncer;

    public final p90 sessionProvider;

    public final p12 bundleMap;
    public final p12 schedulerProvider;
    public final p12 transformer;

    public final xa0 localSource;
    public final wa0 remoteSource;
    public final p12 clockProvider;
    public final p12 timeoutProvider;
    public final p12 paramsBuilder;
    public final p12 validator;

    public final j90 taskRunner;
    public final p12 processor;
    public final p12 renderer;
    public final p12 pipeline;
    public final p12 adapter;
    public final p12 wrapper;
    public final p12 logger;

    public final p12 storeProvider;
    public final p12 eventBus;

    public final p12 cacheStore;
    public final p12 sessionStore;
    public final p12 listenerRegistry;

    /**
     * The holder's field a stays null until the constructor stores the nx0 event manager in it.
     * The holder is handed to the binder before that happens, and y() later passes the holder
     * itself to i12.a, not its field a.
     */
    public final h12 lazyRef;
    public final p12 streamSource;
    public final p12 tagger;
    public final p12 payloadSource;
    public final p12 dispatch;
    public final p12 payloadHolder;
    public final p12 flagSource;
    public final p12 composite;
    public final p12 timerTask;
    public final p12 handleFactory;
    public final p12 dataReader;
    public final p12 stateBuffer;
    public final p12 mutexHolder;
    public final p12 sender;
    public final p12 consumer;
    public final p12 retryPolicy;
    public final p12 tokenSupplier;
    public final p12 resultCache;
    public final p12 factoryRef;
    public final p12 metricsSink;
    public final p12 responseBuffer;
    public final p12 reporter;
    public final p12 tracker;
    public final p12 broadcaster;
    public final p12 cursor;
    public final p12 scopeHolder;
    public final p12 emitter;
    public final p12 observer;
    public final p12 subscriber;
    public final p12 notifier;
    public final p12 resolverList;
    public final p12 shutdownHook;
    public final x50 config;


    /**
     * Later steps read config, dependencies and params directly. componentFactory also feeds p90,
     * j90, k90, l90 and i90, and y() and buildSettingsSet read its members.
     */
    public AppComponentImpl(
            x50 config,
            d60 dependencies,
            o5.e_2 params,
            h90 componentFactory
    ) {
        this.config = config;
        this.dependencies = dependencies;

        new v2.x_2(9); // unused/throwaway
        new s51(13); // unused/throwaway

        this.componentFactory = componentFactory;
        this.params = params;

        new c4.l_2(5); // unused/throwaway
        new p.d_2(8); // unused/throwaway

        // threadExecutor is built from params and passed to many of the wrappers below, starting
        // with loader, so it has to be assigned first.
        this.threadExecutor = new ua0(params);

        // Java's definite-assignment rule rejects reading a blank final field before it is set.
        // Moving an assignment above one whose field it reads will therefore not compile, so keep
        // this order when adding providers.
        loader = i12.c(new n80(dependencies.F, this.threadExecutor, config.t0, 3));
        decoder = i12.c(new f50(loader, 6));

        fetcher = i12.c(new m50(config.u0, 2, 0));
        cacheProvider = i12.c(new r5.r(4, this.threadExecutor));

        // r8.d_2.B is passed here and again to adapter.
        requestSource = i12.c(new rj(config.l, cacheProvider, r8.d_2.B, 1));
        mapper = i12.c(new h80(config.i, requestSource, 0));
        resolver = i12.c(new l80(requestSource, fetcher));
        router = i12.c(new k80(fetcher, mapper, config.d, resolver, config.h));
        // Kept in a local because shutdownHook and tagger both receive this same value.
        d50 sourceFactory = xi.f_3;
        syncer = i12.c(new yy(router, cacheProvider, 1, 0));

        sessionProvider = new p90(componentFactory);

        // sessionProvider is wrapped twice, in pl0 and then b50, before it joins bundleSources.
        b50 sessionSource = new b50(new pl0(sessionProvider), 14);
        int setFactoryMarker = r12.c;
        // The count passed to xi.w matches the entries added afterward: two to bundleSources
        // (decoder, sessionSource) and three to bundleSetSources (p0, q0, syncer). Every list pair
        // below follows the same rule, and so do the constructor arguments of rh1 and y8_2, so
        // adding a source means raising its count as well.
        List bundleSources = xi.w(2);
        List bundleSetSources = xi.w(3);
        bundleSetSources.add(dependencies.p0);
        bundleSetSources.add(dependencies.q0);
        bundleSources.add(decoder);
        bundleSetSources.add(syncer);
        bundleSources.add(sessionSource);
        bundleMap = i12.c(new e50(new r12(bundleSources, bundleSetSources), 8, 0));

        // schedulerProvider feeds transformer, logger, handleFactory, dataReader, resultCache,
        // metricsSink, cursor, notifier and consentLoop, and y() reads it too. All of these except
        // consentLoop pair it with config.d, whose b() value y() casts to Executor.
        schedulerProvider = i12.c(a6.r.z0);
        transformer = i12.c(new r5.g0_2(schedulerProvider, config.d, 4, 0));

        this.localSource = new xa0(params);
        this.remoteSource = new wa0(params);
        clockProvider = i12.c(new o70(config.i, 17));
        timeoutProvider = i12.c(a6.r.A0);

        paramsBuilder = i12.c(new v70(
                config.i,
                config.a0,
                clockProvider,
                timeoutProvider,
                config.b0,
                config.f
        ));

        // validator reads remoteSource and paramsBuilder, so both are assigned above it. processor
        // then receives validator.
        validator = i12.c(new pv0(
                config.M,
                config.N,
                threadExecutor,
                remoteSource,
                paramsBuilder,
                dependencies.M,
                2
        ));

        taskRunner = new j90(componentFactory);

        // processor takes thirteen inputs, including validator, taskRunner and sessionProvider.
        // Six wrappers below read it (processorSource, processorEvents, processorFilter,
        // processorErrors, processorReader and processorListener), and buildSettingsSet reads it
        // as well.
        processor = i12.c(new b80(
                config.i,
                config.d,
                config.f,
                localSource,
                threadExecutor,
                dependencies.Y,
                validator,
                taskRunner,
                sessionProvider,
                config.L,
                dependencies.Z,
                dependencies.M,
                dependencies.u0
        ));

        f50 processorSource = new f50(processor, 5, null);
        renderer = i12.c(new r5.g0_2(threadExecutor, config.Y, 1, 0));
        f50 rendererSource = new f50(renderer, 7, null);

        // Four single sources (r0, transformer, processorSource, rendererSource) and two set
        // sources (s0, t0) make up pipeline. broadcaster and composite read pipeline, and so do
        // both bundle methods.
        List pipelineSources = xi.w(4);
        List pipelineSetSources = xi.w(2);
        pipelineSources.add(dependencies.r0);
        pipelineSetSources.add(dependencies.s0);
        pipelineSetSources.add(dependencies.t0);
        pipelineSources.add(transformer);
        pipelineSources.add(processorSource);
        pipelineSources.add(rendererSource);
        pipeline = i12.c(new b50(new r12(pipelineSources, pipelineSetSources), 8, 0));

        adapter = i12.c(new am0(
                config.i,
                config.l0,
                config.H,
                localSource,
                threadExecutor,
                config.M,
                r8.d_2.B
        ));

        // adapter is reused by wrapper, timerTask, observer and resolverList. wrapper and
        // resolverList call the same bb.a_2.c with adapter, one with 5 and one with 4.
        wrapper = bb.a_2.c(adapter, 5, null);

        logger = i12.c(new ly(schedulerProvider, config.d, 1));

        storeProvider = i12.c(new r5.g0_2(config.h0, dependencies.n, 3, 0));
        eventBus = i12.c(new e70(storeProvider, 4, null));

        e50 processorEvents = new e50(processor, 6);
        List cacheSources = xi.w(5);
        List cacheSetSources = xi.w(3);
        cacheSources.add(dependencies.v0);
        cacheSources.add(dependencies.w0);
        cacheSetSources.add(dependencies.x0);
        cacheSetSources.add(dependencies.y0);
        cacheSources.add(wrapper);
        cacheSources.add(logger);
        cacheSetSources.add(eventBus);
        cacheSources.add(processorEvents);
        // Five single sources and three set sources. Three of the set entries are eventBus and two
        // dependency sets, and processorEvents is the last single source.
        cacheStore = i12.c(new r5.r(9, new r12(cacheSources, cacheSetSources)));

        // listenerRegistry receives sessionStore, so sessionStore must be assigned first.
        // getSessionStore returns the value of sessionStore.
        sessionStore = i12.c(new t90(config.i, config.l, threadExecutor, sessionProvider, 1));
        listenerRegistry = i12.c(new ea0(
                config.i,
                sessionProvider,
                threadExecutor,
                config.l,
                sessionStore,
                0
        ));
        f50 registrySource = new f50(listenerRegistry, 3);

        timerTask = i12.c(new t60(adapter, 4, null));

        handleFactory = i12.c(new h80(schedulerProvider, config.d, 2));
        dataReader = i12.c(new m80(schedulerProvider, config.d, 1));

        List stateSources = xi.w(1);
        List stateSetSources = xi.w(1);
        stateSetSources.add(this.dependencies.D0);
        stateSources.add(dataReader);
        // stateBuffer is shared by stateFilter, which joins senderSources, and by stateReader,
        // which joins responseSources.
        stateBuffer = i12.c(new r5.g0_2(new r12(stateSources, stateSetSources), threadExecutor, 5, 0));
        c70 stateFilter = new c70(stateBuffer, 2, 0);
        c70 processorFilter = new c70(processor, 4, 0);

        mutexHolder = i12.c(new m80(router, cacheProvider));

        List senderSources = xi.w(7);
        List senderSetSources = xi.w(3);
        senderSources.add(this.dependencies.z0);
        senderSources.add(this.dependencies.A0);
        senderSetSources.add(this.dependencies.B0);
        senderSetSources.add(this.dependencies.C0);
        senderSources.add(registrySource);
        senderSources.add(timerTask);
        senderSources.add(handleFactory);
        senderSources.add(stateFilter);
        senderSources.add(processorFilter);
        senderSetSources.add(mutexHolder);
        // sender combines seven single sources and three set sources. reporter, w(), both bundle
        // methods and createSnapshot all read it.
        sender = i12.c(new e70(new r12(senderSources, senderSetSources), 5));

        e70 processorErrors = new e70(processor, 3, null);
        List consumerSources = xi.w(1);
        List consumerSetSources = xi.w(1);
        consumerSetSources.add(this.dependencies.E0);
        consumerSources.add(processorErrors);
        consumer = i12.c(new t60(new r12(consumerSources, consumerSetSources), 6));

        // The chain runs retryPolicy, then retrySource, then tokenSupplier. tokenSupplier is later
        // passed to binder and read by y() and createSnapshot.
        retryPolicy = i12.c(new yy(threadExecutor, this.config.N, 4));
        t60 retrySource = new t60(retryPolicy, 3, null);
        List tokenSources = xi.w(1);
        List tokenSetSources = xi.w(1);
        tokenSetSources.add(this.dependencies.F0);
        tokenSources.add(retrySource);
        tokenSupplier = i12.c(new m50(new r12(tokenSources, tokenSetSources), 10, 0));

        resultCache = i12.c(new h80(schedulerProvider, config.d, 3));
        List factorySources = xi.w(1);
        List factorySetSources = xi.w(1);
        factorySetSources.add(this.dependencies.G0);
        factorySources.add(resultCache);
        // factoryRef and scopeHolder are built through bb.b_2.j instead of i12.c.
        factoryRef = bb.b_2.j(new r12(factorySources, factorySetSources), 7);

        metricsSink = i12.c(new mb0(schedulerProvider, config.d, 1));
        o70 stateReader = new o70(stateBuffer, 2, (Object) null);
        List responseSources = xi.w(2);
        List responseSetSources = xi.w(1);
        responseSetSources.add(this.dependencies.M0);
        responseSources.add(metricsSink);
        responseSources.add(stateReader);
        responseBuffer = i12.c(new m50(new r12(responseSources, responseSetSources), 7, 0));

        // reporter reads sender and responseBuffer, so both are built before it. reporter in turn
        // feeds eventQueue, reporterEvents and buildSettingsSet.
        reporter = i12.c(new s90(
                threadExecutor,
                sender,
                responseBuffer,
                1
        ));

        tracker = i12.c(new c70(loader, 6));
        broadcaster = i12.c(new r5.r(6, pipeline));
        c70 broadcastFilter = new c70(broadcaster, 5);
        cursor = i12.c(new pb0(schedulerProvider, config.d, 0));
        List scopeSources = xi.w(2);
        List scopeSetSources = xi.w(1);
        scopeSetSources.add(this.dependencies.Q0);
        scopeSources.add(broadcastFilter);
        scopeSources.add(cursor);
        scopeHolder = bb.b_2.j(new r12(scopeSources, scopeSetSources), 5);

        // emitter has no single sources: the first list is created with count 0 and only
        // dependencies.R0 goes into the set list. subscriber below is the reverse, with one single
        // source and an empty set list.
        List emitterSources = xi.w(0);
        List emitterSetSources = xi.w(1);
        emitterSetSources.add(dependencies.R0);
        emitter = i12.c(new bg0(new r12(emitterSources, emitterSetSources)));

        observer = i12.c(new m50(adapter, 5));
        List subscriberSources = xi.w(1);
        List subscriberSetSources = xi.w(0);
        subscriberSources.add(observer);
        subscriber = i12.c(new c70(7, new r12(subscriberSources, subscriberSetSources)));

        notifier = i12.c(new n80(schedulerProvider, config.d, 2));
        r5.r processorReader = new r5.r(processor, 8);
        List notifierSources = xi.w(2);
        List notifierSetSources = xi.w(1);
        notifierSetSources.add(dependencies.S0);
        notifierSources.add(notifier);
        notifierSources.add(processorReader);
        // notifierSet is kept in a local rather than a field; only shutdownHook receives it.
        vc0 notifierSet = new vc0(new r12(notifierSources, notifierSetSources));

        resolverList = bb.a_2.c(adapter, 4, null);
        List resolverSources = xi.w(1);
        List resolverSetSources = xi.w(0);
        resolverSources.add(resolverList);
        shutdownHook = i12.c(new ob0(
                notifierSet,
                new r12(resolverSources, resolverSetSources),
                sourceFactory,
                config.f,
                2
        ));

        e50 reporterEvents = new e50(reporter, 3, null);
        r5.r registryReader = new r5.r(listenerRegistry, 5, 0);
        v80 requestListener = new v80(
                dependencies.F,
                config.l,
                threadExecutor,
                dependencies.n,
                1
        );
        o70 processorListener = new o70(processor, 3, (Object) null);

        // The arguments 8 and 5 match the calls below: eight i calls (H0, J0, K0, L0,
        // registryReader, requestListener, tracker, processorListener) and five e calls (I0, U0,
        // V0, W0, reporterEvents).
        y8_2 listenerBuilder = new y8_2(8, 5);
        listenerBuilder.i(this.dependencies.H0);
        listenerBuilder.e(this.dependencies.I0);
        listenerBuilder.i(this.dependencies.J0);
        listenerBuilder.i(this.dependencies.K0);
        listenerBuilder.e(this.dependencies.U0);
        listenerBuilder.e(this.dependencies.V0);
        listenerBuilder.e(this.dependencies.W0);
        listenerBuilder.i(this.dependencies.L0);
        listenerBuilder.e(reporterEvents);
        listenerBuilder.i(registryReader);
        listenerBuilder.i(requestListener);
        listenerBuilder.i(tracker);
        listenerBuilder.i(processorListener);
        r12 listenerChain = listenerBuilder.j();

        // componentSet binds componentFactory to listenerChain and is consumed only by
        // consentLoop.
        i90 componentSet = new i90(componentFactory, listenerChain, 0);

        // This local shares its name with the syncer field and hides it for the rest of the
        // constructor. consentLoop therefore receives this kc0, not the yy-based field.
        kc0 syncer = new kc0(
                this.threadExecutor,
                new va0(params),
                dependencies.V,
                remoteSource,
                dependencies.o
        );

        List handlerSources = xi.w(1);
        List handlerSetSources = xi.w(1);
        handlerSetSources.add(dependencies.Y0);
        handlerSources.add(dependencies.Z0);
        hd0 comp3 = new hd0(new r12(handlerSources, handlerSetSources));

        // consentLoop gathers bundleMap, componentSet, the local kc0 syncer, schedulerProvider,
        // comp3 and consumer. binder is its only user.
        lb0 consentLoop = new lb0(
                localSource,
                threadExecutor,
                bundleMap,
                componentSet,
                dependencies.X0,
                syncer,
                schedulerProvider,
                comp3,
                consumer
        );

        k90 componentFactorySource = new k90(componentFactory);
        l90 componentFactoryListener = new l90(componentFactory);
        lazyRef = new h12();

        // binder receives lazyRef while its field a is still null. eventManager needs binder,
        // through mapOfEvents, so this is how binder can reach eventManager.
        e90 binder = new e90(
                consentLoop,
                dependencies.F,
                componentFactorySource,
                taskRunner,
                sessionProvider,
                componentFactoryListener,
                dependencies.a1,
                tokenSupplier,
                lazyRef,
                config.d
        );

        m90 mapOfEvents = new m90(binder);

        // eventManager depends on binder through mapOfEvents, which completes the cycle that
        // lazyRef breaks.
        nx0 eventManager = new nx0(
                dependencies.F,
                dependencies.T0,
                dependencies.n,
                mapOfEvents,
                config.H
        );

        // The delegate may only be set once
        if (lazyRef.a != null) {
            throw new IllegalStateException();
        }
        // From this point lazyRef holds eventManager. binder received the empty holder earlier,
        // and eventManager received binder, so each can now reach the other.
        lazyRef.a = eventManager;

        c70 eventQueue = new c70(reporter, 1);
        o90 streamFactory = new o90(config.i, dependencies.n);
        streamSource = i12.c(new m50(streamFactory, 3, 0));
        o70 streamReader = new o70(streamSource, 1, 0);
        w90 slotChain = new w90(sessionProvider, config.d);
        b50 wrapReader = new b50(slotChain, 2);
        tagger = i12.c(new n80(router, sourceFactory, cacheProvider, 0));

        // One single source (streamReader) and four set sources (c1, eventQueue, wrapReader,
        // tagger).
        List payloadSources = xi.w(1);
        List payloadSetSources = xi.w(4);
        payloadSetSources.add(dependencies.c1);
        payloadSetSources.add(eventQueue);
        payloadSources.add(streamReader);
        payloadSetSources.add(wrapReader);
        payloadSetSources.add(tagger);
        payloadSource = i12.c(new s90(dependencies.F,
                new r12(payloadSources, payloadSetSources),
                threadExecutor,
                2));

        // payloadHolder reads dispatch, so dispatch is assigned first. composite receives both of
        // them.
        dispatch = i12.c(new r90(dependencies.F, config.l, threadExecutor));
        payloadHolder = i12.c(new mb0(dependencies.F, dispatch));

        e70 flagReader = new e70(dependencies.a0, 1, 0);
        List flagSources = xi.w(1);
        List flagSetSources = xi.w(1);
        flagSetSources.add(dependencies.d1);
        flagSources.add(flagReader);
        flagSource = i12.c(new e50(new r12(flagSources, flagSetSources), 9, 0));

        // composite takes eighteen inputs drawn from most earlier fields, which is why it is
        // assigned last. getComposite returns its value.
        composite = i12.c(new kl0(
                cacheStore,
                pipeline,
                dependencies.b1,
                scopeHolder,
                dependencies.P0,
                config.d,
                payloadSource,
                router,
                payloadHolder,
                dispatch,
                config.L,
                flagSource,
                config.M,
                config.N,
                config.H,
                factoryRef,
                paramsBuilder,
                timeoutProvider
        ));
    }

    /**
     * Passes the same ten arguments, in the same order, as createSecondaryBundle; only the result
     * type differs (tw0 here, ww0 there). The fifth argument is a settings set newly built by
     * buildSettingsSet on each call.
     */
    public final tw0 createPrimaryBundle() {
        return new tw0(
                (lc0) cacheStore.b(),
                (rf0) factoryRef.b(),
                (xc0) sender.b(),
                (cd0) pipeline.b(),
                buildSettingsSet(),
                (ge0) dependencies.P0.b(),
                (nd0) scopeHolder.b(),
                (ag0) emitter.b(),
                (ee0) subscriber.b(),
                (uc0) shutdownHook.b()
        );
    }

    public final ww0 createSecondaryBundle() {
        return new ww0(
                (lc0) cacheStore.b(),
                (rf0) factoryRef.b(),
                (xc0) sender.b(),
                (cd0) pipeline.b(),
                buildSettingsSet(),
                (ge0) dependencies.P0.b(),
                (nd0) scopeHolder.b(),
                (ag0) emitter.b(),
                (ee0) subscriber.b(),
                (uc0) shutdownHook.b()
        );
    }

    /**
     * Reads five provider values. Three of them, cacheStore, sender and tokenSupplier, are shared
     * with the bundle methods and y().
     */
    public final l.u_2 createSnapshot() {
        return new l.u_2(
                (lc0) cacheStore.b(),
                (xc0) sender.b(),
                (tf0) tokenSupplier.b(),
                (qf0) payloadSource.b(),
                (j80) router.b()
        );
    }

    /**
     * Builds a new rh1 on every call. The 13 passed to rh1 matches the thirteen B and C calls
     * below, which add entries in this order. Entries created here pair a value with a b00 target:
     * settingsSource and processor get b00.a, the reporter value and the f90 get b00.f, and
     * listenerRegistry gets b00.e. The finished sh1 is passed through componentFactory.a.
     */
    public final ed0 buildSettingsSet() {
        int setMarker = sh1.u;
        rh1 settings = new rh1(13);
        settings.B((pf0) dependencies.H0.b());
        settings.C((Iterable) dependencies.I0.b());
        settings.B((pf0) dependencies.J0.b());
        settings.B((pf0) dependencies.K0.b());
        pm0 settingsSource = (pm0) dependencies.s.b();
        a00 defaultTarget = b00.a;
        ua.b_2.v(defaultTarget);
        Set sourceSet = o0_2.l(settingsSource, defaultTarget);
        ua.b_2.v(sourceSet);
        settings.C(sourceSet);
        settings.C(dependencies.a.f);
        Set emptySet = Collections.emptySet();
        ua.b_2.v(emptySet);
        settings.C(emptySet);
        settings.B((pf0) dependencies.L0.b());
        fa0 reporterValue = (fa0) this.reporter.b();
        a00 alternateTarget = b00.f;
        Set reporterSet = Collections.singleton(new pf0(reporterValue, alternateTarget));
        ua.b_2.v(reporterSet);
        settings.C(reporterSet);
        settings.B(
                new pf0(
                        (da0) this.listenerRegistry.b(),
                        b00.e
                )
        );
        // The f90 is built from the context, config's version info, params.t and the format held
        // by dependencies.b, and is paired with alternateTarget.
        Context context = (Context) dependencies.F.b();
        VersionInfoParcel versionInfo = config.b_4.a;
        ua.b_2.v(versionInfo);
        y61 signal = (y61) params.t;
        ua.b_2.v(signal);
        i71 format = (i71) dependencies.b.b;
        ua.b_2.v(format);
        settings.B(
                new pf0(
                        new f90(context, versionInfo, signal, format),
                        alternateTarget
                )
        );
        settings.B((pf0) tracker.b());
        settings.B(
                new pf0(
                        (a80) processor.b(),
                        defaultTarget
                )
        );
        sh1 listRef = settings.D();
        return componentFactory.a(listRef);
    }

    public final ws0 getSessionStore() {
        return (ws0) sessionStore.b();
    }

    /**
     * Returns the same sender value that the bundle methods and createSnapshot read.
     */
    @Override
    public final xc0 w() {
        return (xc0) sender.b();
    }

    /**
     * Builds a d90 from a la0 configuration plus componentFactory's members. params.t is read once
     * into signalObject and cast twice, so signalVal and adapterSignal refer to the same object.
     * The la0 combines the ad view, bundleMap, a fresh settings set, signalConfig,
     * schedulerProvider, a layout and consumer.
     */
    @Override
    public final d90 y() {
        e71 adView = (e71) params.s;
        ua.b_2.v(adView);
        Object signalObject = params.t;
        y61 signalVal = (y61) signalObject;
        ua.b_2.v(signalVal);
        bd0 bundleMapVal = (bd0) bundleMap.b();
        ed0 settings = buildSettingsSet();
        d61 allSettings = dependencies.a.o;

        y61 adapterSignal = (y61) signalObject;
        ua.b_2.v(adapterSignal);

        // signalConfig combines params.t, params.u and params.a() with the values of
        // dependencies.V and dependencies.o.
        jc0 signalConfig = new jc0(
                adapterSignal,
                (String) params.u,
                (gt0) dependencies.V.b(),
                params.a(),
                (String) dependencies.o.b()
        );

        be0 schedulerSet = (be0) schedulerProvider.b();

        // The 2 passed to rh1 matches the one C call and the one B call. The B entry pairs the
        // layer source with b00.a.
        rh1 layer1 = new rh1(2);
        layer1.C(dependencies.a.g);
        mn0 layerSource = (mn0) dependencies.v.b();
        a00 defaultTarget = b00.a;
        ua.b_2.v(defaultTarget);
        layer1.B(new pf0(layerSource, defaultTarget));

        sh1 layers = layer1.D();
        gd0 layout = new gd0(layers);

        nf0 controllerSet = (nf0) consumer.b();

        la0 configBuilder = new la0(adView, signalVal, bundleMapVal, settings, allSettings, signalConfig, schedulerSet, layout, controllerSet);

        Context context = (Context) dependencies.F.b();
        z61 container = componentFactory.c;
        ua.b_2.v(container);
        View view = componentFactory.b;
        ua.b_2.v(view);
        l30 viewHolder = componentFactory.d;
        ka0 factoryResult = componentFactory.a;
        uh0 handler = (uh0) dependencies.c_4.s_2;
        ua.b_2.v(handler);
        tf0 tokens = (tf0) tokenSupplier.b();
        e12 lazyValue = i12.a(lazyRef);
        // config.d is the same input given to most scheduler-based providers; here its value is
        // cast to Executor and passed as the last d90 argument.
        Executor executor = (Executor) config.d.b();

        return new d90(
                configBuilder,
                context,
                container,
                view,
                viewHolder,
                factoryResult,
                handler,
                tokens,
                lazyValue,
                executor
        );
    }

    public final qf0 getDispatchRef() {
        return (qf0) payloadSource.b();
    }

    public final il0 getComposite() {
        return (il0) composite.b();
    }

    /**
     * Returns the same bundleMap value that y() passes into la0.
     */
    public final bd0 getBundleMap() {
        return (bd0) bundleMap.b();
    }
}
