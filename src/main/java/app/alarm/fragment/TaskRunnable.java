/*
 * Runs one deferred action chosen by kind, with its two inputs held as plain Objects and cast when
 * run. Kind 0 smooth-scrolls a ReminderFragment2's scroller to the chip held in a Kotlin
 * ObjectRef; any other kind does nothing.
 */
package app.alarm.fragment;

import com.google.android.material.chip.Chip;

import kotlin.jvm.internal.Ref;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(final Object first, final int kind, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object second = this.second;
        final Object first = this.first;
        switch (kind) {
            case 0: {
                final ReminderFragment2 chipListFragment = (ReminderFragment2) first;
                // The chip is read from the ref at run time, so whichever chip was stored last
                // before the post is used.
                final Ref.ObjectRef chipRef = (Ref.ObjectRef) second;
                // The target x subtracts the chip's left padding from its left edge, and y is the
                // chip's top.
                chipListFragment.getBinding().scroller.smoothScrollTo(
                        ((Chip) chipRef.element).getLeft() - ((Chip) chipRef.element).getPaddingLeft(),
                        ((Chip) chipRef.element).getTop()
                );
                break;
            }
        }
    }
}
