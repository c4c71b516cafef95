package app.alarm.fragment;

import android.view.View;

import app.ui.binding.StopwatchFragmentBinding;
import alarmclock.alarm.simplealarm.clock.alarmapp.stopwatchutils.StopwatchController;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lap button handler of the stopwatch screen. It reveals lap-related views and records a lap.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final StopwatchFragmentBinding stopwatchItemBinding;
    public final StopwatchFragment stopwatchFragment;

    public ShareClickListener(StopwatchFragmentBinding stopwatchItemBinding, StopwatchFragment stopwatchFragment) {
        this.stopwatchItemBinding = stopwatchItemBinding;
        this.stopwatchFragment = stopwatchFragment;
    }

    @Override
    public final void onClick(View view) {
        StopwatchFragmentBinding stopwatchItemBinding = this.stopwatchItemBinding;
        Intrinsics.checkNotNullParameter(stopwatchItemBinding, "$this_apply");
        StopwatchFragment stopwatchFragment = this.stopwatchFragment;
        Intrinsics.checkNotNullParameter(stopwatchFragment, "this$0");
        View sortingIndicatorsHolder = stopwatchItemBinding.stopwatchSortingIndicatorsHolder;
        Intrinsics.checkNotNullExpressionValue(sortingIndicatorsHolder, "stopwatchSortingIndicatorsHolder");
        // The indicators and top line stay shown after the first lap.
        sortingIndicatorsHolder.setVisibility(View.VISIBLE);
        View lineTop = stopwatchItemBinding.lineTop;
        Intrinsics.checkNotNullExpressionValue(lineTop, "lineTop");
        lineTop.setVisibility(View.VISIBLE);
        // The lap is recorded before resetStopwatch, so the refresh already includes it.
        StopwatchController.lap();
        stopwatchFragment.resetStopwatch();
        View imgShare = stopwatchFragment.getMActivity().getBinding().imgShare;
        Intrinsics.checkNotNullExpressionValue(imgShare, "mActivity.binding.imgShare");
        // The share icon becomes visible only once at least one lap exists.
        imgShare.setVisibility(View.VISIBLE);
    }
}
