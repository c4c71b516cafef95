/*
 * Shows timers in a ListAdapter. Rows are compared by timer id, and whole timers are compared with
 * equals, so a submitted list rebinds only the timers that changed. Each bind sets the trimmed
 * label, a time text chosen by the timer's state (Idle, Running, Paused or Finished), the reset
 * button's visibility and a play or pause icon. It also attaches click handlers for reset,
 * play/pause, the row and delete, each built with this adapter and the bound timer. Row views are
 * looked up by id, and the first missing one stops creation with a NullPointerException.
 */
package alarm.list;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.TimerState;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.listeners.ActionClickListener;
import app.listeners.AlarmActionListener;
import app.listeners.DialogClickHandler;
import app.listeners.ReminderTimerClickHandler;

import alarm.util.AlarmUtil;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.binding.ItemTimerBinding;

import app.alarm.fragment.TimerDialogSetup;
import app.alarm.fragment.UpdateViewCallback;

public final class TimerAdapter extends ListAdapter {

    public final Activity activity;
    /**
     * Filled from the TimerDialogSetup argument, so that object must be the Function1 that takes a
     * Timer.
     */
    public final Function1<Timer, Unit> onTimerAction;

    public final class TimerViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public final ItemTimerBinding binding;

        public TimerViewHolder(ItemTimerBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Only the activity and the TimerDialogSetup are kept; the RecyclerView and UpdateViewCallback
     * arguments are not stored.
     */
    public TimerAdapter(FragmentActivity fragmentActivity, RecyclerView recyclerView, UpdateViewCallback updateViewCallback, TimerDialogSetup timerDialogSetup) {
        // DIFF_CALLBACK is static, so it is already set when this constructor runs.
        super(DIFF_CALLBACK);
        this.activity = fragmentActivity;
        this.onTimerAction = timerDialogSetup;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_timer_new, viewGroup, false);

        ImageView imgDelete = ViewBindings.findChildViewById(view, R.id.imgDelete);

        if (imgDelete == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.imgDelete)));
        } else {
            LinearLayout lineRight = ViewBindings.findChildViewById(view, R.id.lineRight);

            if (lineRight == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.lineRight)));
            } else {
                LinearLayout relMain = ViewBindings.findChildViewById(view, R.id.relMain);

                if (relMain == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.relMain)));
                } else {
                    TextView timerLabel = ViewBindings.findChildViewById(view, R.id.timer_label);

                    if (timerLabel == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.timer_label)));
                    } else {
                        ImageView timerPlayPause = ViewBindings.findChildViewById(view, R.id.timer_play_pause);

                        if (timerPlayPause == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.timer_play_pause)));
                        } else {
                            ImageView timerReset = ViewBindings.findChildViewById(view, R.id.timer_reset);

                            if (timerReset == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.timer_reset)));
                            } else {
                                TextView timerTime = ViewBindings.findChildViewById(view, R.id.timer_time);

                                if (timerTime != null) {
                                    // The layout root must be a RelativeLayout, or this cast
                                    // throws ClassCastException.
                                    ItemTimerBinding binding = new ItemTimerBinding((RelativeLayout) view, imgDelete, lineRight, relMain, timerLabel, timerPlayPause, timerReset, timerTime);
                                    return new TimerViewHolder(binding);
                                } else {
                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.timer_time)));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TimerViewHolder timerViewHolder = (TimerViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(timerViewHolder, "holder");
        // Reads from the list most recently submitted to the ListAdapter.
        Timer timer = (Timer) getItem(position);
        Intrinsics.checkNotNullExpressionValue(timer, "timer");

        ItemTimerBinding binding = timerViewHolder.binding;
        binding.timerLabel.setText(StringsKt.trim(timer.getLabel()).toString());
        TextView timerTextView = binding.timerLabel;
        Intrinsics.checkNotNullExpressionValue(timerTextView, "binding.timerLabel");
        // Hidden first because holders are reused; the check below uses the untrimmed label, so a
        // label of only spaces still shows the view, with empty text.
        timerTextView.setVisibility(View.GONE);

        timerTextView.setSelected(true);
        if (!(timer.getLabel().length() <= 0)) {
            timerTextView.setVisibility(View.VISIBLE);
        }

        TextView timeTextView = binding.timerTime;

        String timeText;
        // Finished shows zero and Idle shows the configured seconds, both through formatTime.
        // Paused and Running show their tick through formatElapsed, and any other state throws
        // NoWhenBranchMatchedException.
        TimerState state = timer.getState();
        if (state instanceof TimerState.Finished) {
            timeText = AlarmUtil.formatTime(0, true);
        } else {
            if (state instanceof TimerState.Idle) {
                timeText = AlarmUtil.formatTime(timer.getSeconds(), true);
            } else {
                long millis;
                if (state instanceof TimerState.Paused) {
                    millis = ((TimerState.Paused) timer.getState()).getTick();
                } else if (state instanceof TimerState.Running) {
                    millis = ((TimerState.Running) timer.getState()).getTick();
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                timeText = AlarmUtil.formatElapsed(millis);
            }
        }
        timeTextView.setText(timeText);

        View resetView = binding.timerReset;
        resetView.setOnClickListener(new ReminderTimerClickHandler(this, 1, timer));

        TimerState currentState = timer.getState();
        // Reset is visible for Running, Paused and Finished. For Idle, runningOrPaused and started
        // are both false, so it becomes INVISIBLE and still keeps its space in the layout.
        boolean running = currentState instanceof TimerState.Running;

        boolean runningOrPaused, started;

        if (running) {
            runningOrPaused = true;
        } else {
            runningOrPaused = currentState instanceof TimerState.Paused;
        }

        if (!runningOrPaused) {
            started = currentState instanceof TimerState.Finished;
        } else {
            started = true;
        }

        if (started ^ true) {
            resetView.setVisibility(View.INVISIBLE);
        } else {
            resetView.setVisibility(View.VISIBLE);
        }

        // The pause icon appears only while Running; Paused, Idle and Finished all show play.
        int icon = running ? R.drawable.ic_pause : R.drawable.ic_play;
        ImageView playPauseView = binding.timerPlayPause;
        playPauseView.setImageResource(icon);
        // New listeners are set on every bind, so each holds the timer now shown, not one from an
        // earlier use of the holder.
        playPauseView.setOnClickListener(new ActionClickListener(timer, 1, this));
        binding.itemLayout.setOnClickListener(new DialogClickHandler(this, 1, timer));
        binding.imgDelete.setOnClickListener(new AlarmActionListener(this, 2, timer));
    }

    /**
     * Two timers are the same item when their ids are equal (two null ids also count as equal).
     * The contents are the same when Timer.equals holds. For example, a timer keeping its id but
     * moving from Running to Paused is rebound in place rather than removed and inserted.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((Timer) oldItem, (Timer) newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            Timer oldTimer = (Timer) obj;
            Timer newTimer = (Timer) obj2;
            return Intrinsics.areEqual(oldTimer.getId(), newTimer.getId());
        }
    };
}
