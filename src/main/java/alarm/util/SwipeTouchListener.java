/*
 * Tracks each touch gesture on a RecyclerView to swipe rows left. onInterceptTouchEvent claims the
 * gesture once horizontal motion passes the touch slop over a SwipeHolder row; from then on
 * onTouchEvent scrolls that row with the finger and, on release, resets it or animates it open. A
 * later DOWN off the open row's content resets it, and events are swallowed until that reset
 * animation ends. Gesture fields are reset on every ACTION_DOWN.
 */
package alarm.util;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelTimeZone;
import alarmclock.alarm.simplealarm.clock.alarmapp.utils.HideContentHolder;
import alarmclock.alarm.simplealarm.clock.alarmapp.utils.SwipeHolder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import alarm.list.TimeZoneAdapter;

import app.alarm.fragment.ClockFragment;
import app.alarm.fragment.TimezoneSwipeListener;

/**
 * A horizontal swipe opens a row, and a tap on the open content deletes it. Both handlers cast
 * this to TimezoneSwipeListener, so any other subclass throws ClassCastException.
 */
public abstract class SwipeTouchListener implements RecyclerView.OnItemTouchListener {
    /**
     * Set when a move passes the slop vertically before horizontally; the rest of that gesture is
     * left to the RecyclerView.
     */
    public boolean scrollingVertically;
    /**
     * Set on ACTION_DOWN and moved to the finger's x when a swipe starts, so onTouchEvent measures
     * the drag from that point.
     */
    public int startX;
    public int startY;
    /**
     * Swallows the rest of a gesture that began while previousHolder was animating; cleared by the
     * next UP, DOWN or CANCEL.
     */
    public boolean ignoreTouch;
    /**
     * Movement in pixels a gesture must exceed before it counts as a swipe or a vertical scroll.
     */
    public final int touchSlop;
    /**
     * The row being swiped or left open; null when no row is active.
     */
    public SwipeHolder activeHolder;
    /**
     * Used only for getPosition, to map the swiped row view to its position.
     */
    public final RecyclerView.LayoutManager itemHelper;
    public boolean swiping;
    /**
     * Position of activeHolder, or -1 when none; it indexes the adapter's timeZones list on
     * delete.
     */
    public int swipedPosition;
    /**
     * The row being animated closed after a DOWN elsewhere; while its animating flag is true, both
     * handlers ignore events.
     */
    public SwipeHolder previousHolder;
    public final RecyclerView recyclerView;

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        SwipeHolder previousSwipeHolder = this.previousHolder;
        // Claiming the event routes the gesture to onTouchEvent, which also returns early here, so
        // nothing reacts until the reset animation ends.
        if (previousSwipeHolder != null && previousSwipeHolder.animating) {
            this.ignoreTouch = true;
            return true;
        }

        // Dropped once its animation has finished, so later events are handled normally.
        this.previousHolder = null;
        int action = e.getAction();

        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    if (action == MotionEvent.ACTION_CANCEL) {
                        this.swiping = false;
                        this.scrollingVertically = false;
                        this.ignoreTouch = false;
                    }
                } else {
                    // ACTION_MOVE
                    if (this.ignoreTouch) {
                        return false;
                    }

                    // Do not intercept if scrolling vertically
                    if (this.scrollingVertically) {
                        return false;
                    }

                    // Once swiping, every move is claimed so it goes to onTouchEvent.
                    if (this.swiping) {
                        return true;
                    }

                    if (!this.swiping) {
                        int deltaX = (int)(e.getX() - (float)this.startX);
                        int deltaY = (int)(e.getY() - (float)this.startY);
                        int absDeltaX = Math.abs(deltaX);
                        int touchSlop = this.touchSlop;

                        // Horizontal is tested first, so a move past the slop on both axes over a
                        // row becomes a swipe; e.g. slop 16, dx 20, dy 30 swipes.
                        if (absDeltaX > touchSlop) {
                            View childView = rv.findChildViewUnder(e.getX(), e.getY());
                            // Rows that are not SwipeHolder views are never swiped; no flag is
                            // set, so the check repeats on each later move.
                            if (!(childView instanceof SwipeHolder)) {
                                return false;
                            }

                            this.swiping = true;

                            SwipeHolder holder = (SwipeHolder) rv.findChildViewUnder(e.getX(), e.getY());
                            this.activeHolder = holder;
                            if (holder == null) {
                                this.swiping = false;
                                return false;
                            }

                            this.swipedPosition = this.itemHelper.getPosition(holder);
                            // Restarting x here makes onTouchEvent's drag start at 0 rather than
                            // jump by the slop.
                            this.startX = (int)e.getX();
                            return true;
                        }

                        if (Math.abs(deltaY) > touchSlop) {
                            this.scrollingVertically = true;
                            return false;
                        }
                    }
                }
            } else {
                // ACTION_UP
                if (this.ignoreTouch) {
                    this.ignoreTouch = false;
                    return false;
                }
                // A DOWN off the content already cleared activeHolder, so this branch runs only
                // when both DOWN and UP landed on the open row's content.
                if (this.activeHolder != null && isPointOnActiveContent((int)e.getX(), (int)e.getY())) {
                    SwipeHolder currentHolder = this.activeHolder;
                    int position = this.swipedPosition;
                    TimezoneSwipeListener swipeListener = (TimezoneSwipeListener) this;
                    View backgroundView = currentHolder.backgroundView;
                    if (backgroundView != null) {
                        // The row view is returned to closed before its item is deleted.
                        backgroundView.scrollTo(0, 0);
                    }
                    HideContentHolder contentHolder = currentHolder.contentHolder;
                    if (contentHolder != null) {
                        contentHolder.setShowPixel(0);
                    }

                    ClockFragment fragment = swipeListener.fragment;
                    TimeZoneAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        ArrayList<ModelTimeZone> timeZones = adapter.timeZones;
                        if (timeZones != null) {
                            // Uses the position saved when the swipe began and deletes that row
                            // through the timezone DAO.
                            ModelTimeZone itemToDelete = timeZones.get(position);
                            if (itemToDelete != null) {
                                AppDatabase.Companion.getDatabase(fragment.requireContext()).DaoTimezone().delete(itemToDelete);
                            }
                        }
                    }

                    // The toast is shown even when the adapter or its list is null and nothing was
                    // deleted.
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.remove_timezone), Toast.LENGTH_SHORT).show();
                    this.activeHolder = null;
                }
            }
        } else {
            // ACTION_DOWN
            this.startX = (int)e.getX();
            this.startY = (int)e.getY();
            this.swiping = false;
            this.scrollingVertically = false;
            this.ignoreTouch = false;
            // previousHolder keeps the closing row so the checks at the top can swallow events
            // while it is animating.
            if (this.activeHolder != null && !isPointOnActiveContent(this.startX, this.startY)) {
                SwipeHolder holder = this.activeHolder;
                if (holder != null) {
                    holder.animateReset();
                }
                this.previousHolder = this.activeHolder;
                this.activeHolder = null;
                this.swipedPosition = -1;
            }
        }

        // Returning false leaves the event with the RecyclerView and its children.
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        SwipeHolder previousSwipeHolder = this.previousHolder;
        if (previousSwipeHolder != null && previousSwipeHolder.animating) {
            this.ignoreTouch = true;
            return;
        }

        this.previousHolder = null;
        int action = e.getAction();

        if (action == MotionEvent.ACTION_UP) {
            if (this.ignoreTouch) {
                this.ignoreTouch = false;
                return;
            }

            // Stays true only while the holder is animating to its open position
            boolean keepHolder = false;
            SwipeHolder holder = this.activeHolder;
            if (holder != null) {
                HideContentHolder contentHolder = holder.contentHolder;
                int showPixel = contentHolder != null ? contentHolder.getShowPixel() : 0;
                View contentViewHolder = holder.contentHolder;
                int contentWidth = contentViewHolder != null ? contentViewHolder.getWidth() : 0;

                // The row opens only when at least a third of its content is shown; e.g. width 300
                // gives threshold 100, so 90 resets and 150 opens.
                if (showPixel < contentWidth / 3) {
                    holder.animateReset();
                } else {
                    View contentHolderView = holder.contentHolder;
                    int width = contentHolderView != null ? contentHolderView.getWidth() : 0;
                    View backgroundView = holder.backgroundView;
                    int startScroll = backgroundView != null ? backgroundView.getScrollX() : 0 - width;
                    HideContentHolder contentHolderForPixel = holder.contentHolder;
                    int startPixel = contentHolderForPixel != null ? contentHolderForPixel.getShowPixel() : 0 - width;

                    // The animator only supplies the fraction over animationDuration; the update
                    // listener computes scroll and show pixel, and the end listener fixes the
                    // scroll at width.
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0f);
                    animator.setDuration(holder.animationDuration);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.addUpdateListener(new SwipeScrollUpdateListener(holder, width, startScroll, startPixel));
                    animator.addListener(new SwipeAnimEndListener(holder, width));
                    animator.start();
                    // Set right after start so the next DOWN finds the holder animating and
                    // swallows events until the end listener clears it.
                    holder.animating = true;
                    keepHolder = true;
                }
            }

            // In the reset case the row is forgotten, so no later tap can delete it.
            if (!keepHolder) {
                this.activeHolder = null;
                this.swipedPosition = -1;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (this.ignoreTouch) {
                return;
            }

            SwipeHolder holder = this.activeHolder;
            if (holder != null) {
                // Positive when the finger moved left of startX; a rightward drag keeps the row at
                // closed.
                int diffX = (int)((float)this.startX - e.getX());
                if (diffX < 0) {
                    View backgroundView = holder.backgroundView;
                    if (backgroundView != null) {
                        backgroundView.scrollTo(0, 0 );
                    }
                    HideContentHolder contentHolder = holder.contentHolder;
                    if (contentHolder != null) {
                        contentHolder.setShowPixel( 0);
                    }
                } else {
                    View contentHolderView = holder.contentHolder;
                    int width = contentHolderView != null ? contentHolderView.getWidth() : 0;

                    // E.g. width 200, drag 300: diffOver 100, integer division gives scrollFactor
                    // 0, so the scroll is 100 + 200 = 300.
                    if (diffX > width) {
                        int diffOver = diffX - width;
                        View backgroundView = holder.backgroundView;
                        if (backgroundView != null) {
                            int scrollFactor = diffOver / diffX;
                            int scrollTo = (1 - scrollFactor) * diffOver + width;
                            backgroundView.scrollTo(scrollTo, 0 );
                        }
                    } else {
                        View backgroundView = holder.backgroundView;
                        if (backgroundView != null) {
                            backgroundView.scrollTo(diffX, 0 );
                        }
                    }

                    HideContentHolder currentContentHolder = holder.contentHolder;
                    if (currentContentHolder != null) {
                        // The show pixel follows the raw drag, even past the content width.
                        currentContentHolder.setShowPixel(diffX);
                    }
                }
            }

            SwipeHolder currentHolder = this.activeHolder;
            TimezoneSwipeListener viewModelListener = (TimezoneSwipeListener)this;
            // The fragment's swipeHolder is updated on every move, and set to null when no row is
            // active.
            viewModelListener.fragment.swipeHolder = currentHolder;
        }
    }

    /**
     * True only when the point is over the active row and its truncated x is right of the
     * content's left edge; a null activeHolder gives false.
     */
    public final boolean isPointOnActiveContent(float x, float y) {
        View itemUnderFinger = this.recyclerView.findChildViewUnder(x, y);
        boolean match = false;

        if (itemUnderFinger == this.activeHolder) {
            boolean pastContentLeft;
            SwipeHolder currentHolder = this.activeHolder;
            if (currentHolder != null) {
                View contentView = currentHolder.contentHolder;
                int contentLeft = contentView != null ? contentView.getLeft() : 0;
                pastContentLeft = ((int)x > contentLeft);
            } else {
                pastContentLeft = false;
            }

            if (pastContentLeft) {
                match = true;
            }
        }


        return match;
    }

    /**
     * touchSlop is the density-scaled value from ViewConfiguration, and swipedPosition starts at
     * -1 because no row is active yet.
     */
    public SwipeTouchListener(Context context, RecyclerView recyclerView,  LinearLayoutManager layoutManager) {
        this.recyclerView = recyclerView;
        this.itemHelper = layoutManager;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.swipedPosition = -1;
    }
}
