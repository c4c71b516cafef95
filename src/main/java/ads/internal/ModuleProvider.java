/*
 * Adapts one upstream provider into a differently typed binding, and an integer kind fixed at
 * construction decides what get builds. Most kinds call source.get(), cast the result to a
 * listener type and pair it with an executor read from AppExecutors. The other kinds cast the
 * source object itself to a set binding, a slot supplier or a context supplier. ServiceGraph
 * creates instances with kinds 3, 11, 12 and 17.
 */
package ads.internal;

import android.content.Context;

import app.bindings.SetBindings;
import app.common.Checks;
import app.models.ModelConfig;

import java.util.Collections;
import java.util.Set;

public final class ModuleProvider implements Provider {
  /**
   * Selects the branch of get; any value other than 0 to 18 falls through to the tracking branch.
   */
  public final int kind;
  /**
   * Every branch casts either this object or its get() result to a kind-specific type, so a
   * mismatched source and kind fails with ClassCastException when get runs, not at construction.
   */
  public final LazyProvider source;

  public ModuleProvider(BindingProvider source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object get() {
    // Nothing is kept between calls: each call re-reads source and builds a fresh wrapper, and the
    // executor is read from AppExecutors at call time.
    switch (kind) {
      case 0:
        AdUnit adUnit = (AdUnit) source.get();
        return new AdUnitBinding(adUnit);
      case 1:
        ConfigListener configListener = (ConfigListener) source.get();
        // The shared default executor is passed through Checks.checkNotNull before it is paired
        // with the listener.
        TaskExecutor configExecutor = AppExecutors.defaultExecutor;
        Checks.checkNotNull(configExecutor);
        return new ListenerPair(configListener, configExecutor);
      case 2:
        AdEventListener eventListener = (AdEventListener) source.get();
        TaskExecutor eventExecutor = AppExecutors.defaultExecutor;
        Checks.checkNotNull(eventExecutor);
        return new ListenerPair(eventListener, eventExecutor);
      case 3:
        MediaListener mediaListener = (MediaListener) source.get();
        TaskExecutor mediaExecutor = AppExecutors.defaultExecutor;
        Checks.checkNotNull(mediaExecutor);
        return new ListenerPair(mediaListener, mediaExecutor);
      case 4:
        // Kinds 4 to 7 need the source itself to be a SetBinding; the set it returns is handed to
        // a kind-specific listeners holder.
        Set eventSet = ((SetBinding) source).get();
        return new EventListeners(eventSet);
      case 5:
        Set interceptorSet = ((SetBinding) source).get();
        return new InterceptorListeners(interceptorSet);
      case 6:
        Set stateSet = ((SetBinding) source).get();
        return new StateListeners(stateSet);
      case 7:
        Set cryptoSet = ((SetBinding) source).get();
        return new CryptoListeners(cryptoSet);
      case 8:
        StreamListener streamListener = (StreamListener) source.get();
        TaskExecutor streamExecutor = AppExecutors.secondaryExecutor;
        // Collections.singleton gives an immutable one-element set, so any add or remove on the
        // returned set throws UnsupportedOperationException.
        Set streamSet = Collections.singleton(new ListenerPair(streamListener, streamExecutor));
        Checks.checkNotNull(streamSet);
        return streamSet;
      case 9:
        SlotListener slotListener = (SlotListener) source.get();
        // Kinds 9 and 10 pair with the secondary executor instead of the default one.
        TaskExecutor slotExecutor = AppExecutors.secondaryExecutor;
        return new ListenerPair(slotListener, slotExecutor);
      case 10:
        ReportListener reportListener = (ReportListener) source.get();
        TaskExecutor reportExecutor = AppExecutors.secondaryExecutor;
        return new ListenerPair(reportListener, reportExecutor);
      case 11:
        // Kind 11 never calls source.get(); it requires a SlotSupplier whose module field is a
        // SlotModule and reads its slot info.
        SlotInfo slotInfo = ((SlotModule) ((SlotSupplier) source).module).slotInfo();
        SlotInfoHolder slotInfoHolder = new SlotInfoHolder(slotInfo);
        return new SlotInfoBinding(slotInfoHolder);
      case 12:
        VideoListener videoListener = (VideoListener) source.get();
        TaskExecutor videoExecutor = AppExecutors.defaultExecutor;
        Checks.checkNotNull(videoExecutor);
        return new ListenerPair(videoListener, videoExecutor);
      case 13:
        PlayerListener playerListener = (PlayerListener) source.get();
        TaskExecutor playerExecutor = AppExecutors.defaultExecutor;
        Checks.checkNotNull(playerExecutor);
        return new ListenerPair(playerListener, playerExecutor);
      case 14:
        PlaybackListener playbackListener = (PlaybackListener) source.get();
        TaskExecutor playbackExecutor = AppExecutors.defaultExecutor;
        Checks.checkNotNull(playbackExecutor);
        // Kind 14 builds a PlaybackPair rather than the ListenerPair used by the other
        // default-executor kinds.
        return new PlaybackPair(playbackListener, playbackExecutor);
      case 15:
        ProgressListener progressListener = (ProgressListener) source.get();
        TaskExecutor progressExecutor = AppExecutors.defaultExecutor;
        Checks.checkNotNull(progressExecutor);
        // Kind 15 returns a set built by ListenerSets.pairOf instead of a single pair.
        Set progressSet = ListenerSets.pairOf(progressListener, progressExecutor);
        Checks.checkNotNull(progressSet);
        return progressSet;
      case 16:
        QueryListener queryListener = (QueryListener) source.get();
        TaskExecutor queryExecutor = AppExecutors.defaultExecutor;
        Checks.checkNotNull(queryExecutor);
        return new ListenerPair(queryListener, queryExecutor);
      case 17:
        // Kind 17 reads the Context through context() on a ContextSupplier rather than through
        // get().
        Context context = ((ContextSupplier) source).context();
        return new ContextBinding(context);
      case 18:
        ModelConfig modelConfig = (ModelConfig) source.get();
        return new ModelBinding(modelConfig);
      default:
        // Reached for kind 19 and for every other unmatched value.
        TrackingConfig trackingConfig = (TrackingConfig) source.get();
        return new TrackingBinding(trackingConfig);
    }
  }

  /**
   * The third argument of this and the two constructors below is ignored, so they behave like the
   * two-argument form; ServiceGraph passes (Object) null to pick the marker overload.
   */
  public ModuleProvider(BindingProvider source, int kind, int variant) {
    this.kind = kind;
    this.source = source;
  }

  public ModuleProvider(BindingProvider source, int kind, SetBindings bindings) {
    this.kind = kind;
    this.source = source;
  }

  public ModuleProvider(BindingProvider source, int kind, Object marker) {
    this.kind = kind;
    this.source = source;
  }
}
