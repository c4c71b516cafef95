/*
 * On every scroll callback from an AbsListView, passes the list and the two shadow views given at
 * construction to AlertController.a. Scroll-state changes do nothing, so only position updates
 * trigger that call.
 */
package app.compat2;

import android.view.View;
import android.widget.AbsListView;

import androidx.appcompat.app.AlertController;

public final class AlertScrollListener implements AbsListView.OnScrollListener {
    public final View topShadow;
    public final View bottomShadow;

    public AlertScrollListener(View topShadow, View bottomShadow) {
        super();
        this.topShadow = topShadow;
        this.bottomShadow = bottomShadow;
        return;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        AlertController.a(view, this.topShadow, this.bottomShadow);
        return;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        return;
    }
}
