/*
 * Swipe handling for the clock's time zone list: the context, list and layout manager go to
 * SwipeTouchListener, and the owning ClockFragment is kept in a field.
 */
package app.alarm.fragment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import alarm.util.SwipeTouchListener;

public final class TimezoneSwipeListener extends SwipeTouchListener {
    public final ClockFragment fragment;

    public TimezoneSwipeListener(
            final LinearLayoutManager linearLayoutManager,
            final ClockFragment fragment,
            final Context context,
            final RecyclerView recyclerView
    ) {
        super(context, recyclerView, linearLayoutManager);
        this.fragment = fragment;
    }
}
