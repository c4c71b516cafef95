/*
 * Writes one formatted duration into the stopwatch time text when run. It uses the fragment's
 * binding, which must be set by then or the run throws.
 */
package app.alarm.fragment;

import app.ui.binding.StopwatchFragmentBinding;

import app.util.MiscUtils;

import kotlin.jvm.internal.Intrinsics;

/** Shows the given time on the stopwatch screen. */
public final class UpdateTimeTextRunnable implements Runnable {
    public final StopwatchFragment owner;
    /**
     * Duration captured at construction and passed unchanged to MiscUtils.formatDuration, with
     * true as its first flag.
     */
    public final long time;

    @Override
    public final void run() {
        StopwatchFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        StopwatchFragmentBinding binding = owner.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.stopwatchTime.setText(MiscUtils.formatDuration(true, time));
    }

    public UpdateTimeTextRunnable(StopwatchFragment owner, long time, long pad, boolean pad2) {
        this.owner = owner;
        this.time = time;
    }
}
