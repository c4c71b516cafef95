/*
 * Holds typed references to views of fragment_alarm. It has no inflate or bind, so callers
 * construct it directly, and the constructor stores whatever it is given without null or type
 * checks.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_alarm. AlarmFragment looks them up itself and passes the root twice, as root
 * and as rootLayout.
 */
public final class FragmentAlarmBinding {
    public final RelativeLayout root;
    public final LinearLayout lineHeader;
    public final RecyclerView recyclerView;
    public final RelativeLayout relBottomScroll;
    public final RelativeLayout rootLayout;
    public final TextView txtDate;
    public final TextView txtHeader;
    /**
     * txtNoData is typed as RelativeLayout, so callers must pass that class, not a TextView.
     */
    public final RelativeLayout txtNoData;

    /**
     * Any null argument stays null in its field, since nothing here validates it.
     */
    public FragmentAlarmBinding(final RelativeLayout root, final LinearLayout lineHeader,
            final RecyclerView recyclerView, final RelativeLayout relBottomScroll,
            final RelativeLayout rootLayout, final TextView txtDate, final TextView txtHeader,
            final RelativeLayout txtNoData) {
        this.root = root;
        this.lineHeader = lineHeader;
        this.recyclerView = recyclerView;
        this.relBottomScroll = relBottomScroll;
        this.rootLayout = rootLayout;
        this.txtDate = txtDate;
        this.txtHeader = txtHeader;
        this.txtNoData = txtNoData;
    }
}
