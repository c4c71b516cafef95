package app.alarm.fragment;

import android.view.View;

import app.ui.binding.StopwatchItemBinding;
import alarmclock.alarm.simplealarm.clock.alarmapp.stopwatchutils.StopwatchController;
import fc.Intrinsics;

/**
 * Lap button handler for a stopwatch item. It reveals lap-related views and records a lap.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final StopwatchItemBinding stopwatchItemBinding;
    public final StopwatchActivity stopwatchActivity;

    public ShareClickListener(StopwatchItemBinding stopwatchItemBinding, StopwatchActivity stopwatchActivity) {
        this.stopwatchItemBinding = stopwatchItemBinding;
        this.stopwatchActivity = stopwatchActivity;
    }

    @Override
    public final void onClick(View view) {
        StopwatchItemBinding stopwatchItemBinding = this.stopwatchItemBinding;
        Intrinsics.e(stopwatchItemBinding, "$this_apply");
        StopwatchActivity stopwatchActivity = this.stopwatchActivity;
        Intrinsics.e(stopwatchActivity, "this$0");
        View sortingIndicatorsHolder = stopwatchItemBinding.stopwatchSortingIndicatorsHolder;
        Intrinsics.d(sortingIndicatorsHolder, "stopwatchSortingIndicatorsHolder");
        // 0 is View.VISIBLE. The indicators and top line stay shown after the first lap.
        sortingIndicatorsHolder.setVisibility(0);
        View lineTop = stopwatchItemBinding.lineTop;
        Intrinsics.d(lineTop, "lineTop");
        lineTop.setVisibility(0);
        // The lap is recorded before refreshStopwatch, so the refresh already includes it.
        StopwatchController.lap();
        stopwatchActivity.refreshStopwatch();
        View imgShare = stopwatchActivity.getBinding().getBinding().imgShare;
        Intrinsics.d(imgShare, "mActivity.binding.imgShare");
        // The share icon becomes visible only once at least one lap exists.
        imgShare.setVisibility(0);
    }
}
