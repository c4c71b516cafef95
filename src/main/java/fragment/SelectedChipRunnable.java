package fragment;

import com.google.android.material.chip.Chip;

import app.alarm.fragment.ReminderFragment2;
import kotlin.jvm.internal.Ref;

/**
 * Posted after a filter chip is checked: scrolls the chip row so that the checked chip shows.
 */
public final class SelectedChipRunnable implements Runnable {
    public final ReminderFragment2 fragment;
    public final int kind;
    public final Ref.ObjectRef<Chip> selectedChip;

    public SelectedChipRunnable(ReminderFragment2 fragment, int kind, Ref.ObjectRef<Chip> selectedChip) {
        this.fragment = fragment;
        this.kind = kind;
        this.selectedChip = selectedChip;
    }

    @Override
    public final void run() {
        this.fragment.getBinding().scroller.smoothScrollTo(this.selectedChip.element.getLeft(), 0);
    }
}
