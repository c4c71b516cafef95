/*
 * Holds typed references to a filter screen's views: a horizontally scrolling chip group with its
 * chips, a list and an empty-state text, all under one root. The constructor only stores what it
 * is given; it looks up no views and checks none for null.
 */
package app.ui.binding;

import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class FilterBinding {
    public final RelativeLayout root;

    public final Chip chipAll;

    public final Chip chipComplete;

    public final Chip chipDaily;

    /**
     * chipGroup is kept apart from the Chip fields, and nothing in this class links those chips to
     * it.
     */
    public final ChipGroup chipGroup;

    public final Chip chipMonthly;

    public final Chip chipMonthly3;

    public final Chip chipToday;

    public final Chip chipTomorrow;

    public final Chip chipWeekly;

    public final Chip chipYear;

    public final HorizontalScrollView scroller;

    public final RecyclerView recycler;

    /**
     * txtNodata is held alongside recycler, but this class never switches their visibility, so
     * callers must do that themselves.
     */
    public final TextView txtNodata;

    /**
     * Ten parameters are Chip, so the compiler cannot catch a swap. chipGroup sits between
     * chipDaily and chipMonthly, and the last three are scroller, recycler and txtNodata.
     */
    public FilterBinding(
            RelativeLayout root,
            Chip chipAll,
            Chip chipComplete,
            Chip chipDaily,
            ChipGroup chipGroup,
            Chip chipMonthly,
            Chip chipMonthly3,
            Chip chipToday,
            Chip chipTomorrow,
            Chip chipWeekly,
            Chip chipYear,
            HorizontalScrollView scroller,
            RecyclerView recycler,
            TextView txtNodata
    ) {
        // Each argument is stored in the field of the same name, with no null checks.
        this.root = root;
        this.chipAll = chipAll;
        this.chipComplete = chipComplete;
        this.chipDaily = chipDaily;
        this.chipGroup = chipGroup;
        this.chipMonthly = chipMonthly;
        this.chipMonthly3 = chipMonthly3;
        this.chipToday = chipToday;
        this.chipTomorrow = chipTomorrow;
        this.chipWeekly = chipWeekly;
        this.chipYear = chipYear;
        this.scroller = scroller;
        this.recycler = recycler;
        this.txtNodata = txtNodata;
    }

}
