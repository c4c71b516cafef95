package app.ui.binding;

import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Holder for a chip filter row, its scroller, a list and an empty-state text.
 */
public final class FilterBinding {
    public final RelativeLayout root;

    public final Chip chipAll;

    public final Chip chipDay1;

    public final Chip chipDay2;

    public final ChipGroup chipGroup;

    public final Chip chipDay3;

    public final Chip chipDay4;

    public final Chip chipDay5;

    public final Chip chipDay6;

    public final Chip chipDay7;

    public final Chip chipOther;

    public final HorizontalScrollView scroller;

    public final RecyclerView recycler;

    public final TextView emptyText;

    /**
     * Ten parameters are Chip, so the compiler cannot catch a swap. chipGroup sits between
     * chipDay2 and chipDay3, and the last three are scroller, recycler and emptyText.
     */
    public FilterBinding(
            RelativeLayout root,
            Chip chipAll,
            Chip chipDay1,
            Chip chipDay2,
            ChipGroup chipGroup,
            Chip chipDay3,
            Chip chipDay4,
            Chip chipDay5,
            Chip chipDay6,
            Chip chipDay7,
            Chip chipOther,
            HorizontalScrollView scroller,
            RecyclerView recycler,
            TextView emptyText
    ) {
        this.root = root;
        this.chipAll = chipAll;
        this.chipDay1 = chipDay1;
        this.chipDay2 = chipDay2;
        this.chipGroup = chipGroup;
        this.chipDay3 = chipDay3;
        this.chipDay4 = chipDay4;
        this.chipDay5 = chipDay5;
        this.chipDay6 = chipDay6;
        this.chipDay7 = chipDay7;
        this.chipOther = chipOther;
        this.scroller = scroller;
        this.recycler = recycler;
        this.emptyText = emptyText;
    }

}
