/*
 * Applies a new timer list to TimerFragment on the thread that runs it. With kind 0 the first
 * object is the list and the second is the fragment: the empty-state text is shown or hidden and
 * the list goes to the fragment's adapter. Other kind values do nothing.
 */
package app.alarm.fragment;

import android.view.View;

import java.util.List;

import app.ui.binding.FragmentTimerBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind picks the action; the types of first and second depend on it.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The argument order differs from the field order: first, then kind, then second.
     */
    public SwitchRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                List timers = (List) first;
                TimerFragment timerFragment = (TimerFragment) second;
                Intrinsics.checkNotNullParameter(timers, "$timers");
                Intrinsics.checkNotNullParameter(timerFragment, "this$0");
                // An empty list shows txtNoData but is still submitted below, so rows from the
                // previous list are removed.
                if (timers.isEmpty()) {
                    // Throws if the fragment's binding has not been set.
                    FragmentTimerBinding binding = timerFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View txtNoData = binding.txtNoData;
                    Intrinsics.checkNotNullExpressionValue(txtNoData, "binding.txtNoData");
                    txtNoData.setVisibility(View.VISIBLE);
                } else {
                    FragmentTimerBinding binding = timerFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View txtNoData = binding.txtNoData;
                    Intrinsics.checkNotNullExpressionValue(txtNoData, "binding.txtNoData");
                    txtNoData.setVisibility(View.GONE);
                }
                // The adapter field must already be set, otherwise this throws before submitList.
                alarm.list.TimerAdapter timerAdapter = timerFragment.adapter;
                if (timerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timerAdapter");
                    throw null;
                }
                // The differ compares the new list with the shown one in the background and then
                // updates the rows that changed.
                timerAdapter.submitList(timers);
                return;
            }
        }
    }
}
