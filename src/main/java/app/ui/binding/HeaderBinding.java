/*
 * Keeps final references to a header's title and subtitle views, each set once by the constructor.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderBinding {
    public final TextView titleView;

    public final TextView subtitleView;

    public HeaderBinding(
            ConstraintLayout root,
            TextView titleView,
            TextView subtitleView
    ) {
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
