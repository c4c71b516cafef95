package app.alarm.fragment;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.content.Context;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;

import java.util.Date;
import java.util.Map;

import k9.i$a;

import za.f;

import ua.a_2;

/**
 * A single Runnable whose kind picks the action. first and second must have the types that kind
 * expects, or the casts throw ClassCastException.
 */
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
                final ChipListFragment chipListFragment = (ChipListFragment) first;
                final fc.p_2 chipRef = (fc.p_2) second;
                final int mode_ALL = ChipListFragment.MODE_ALL;
                // This scrolls so the chip's content edge, left minus its left padding, lines up
                // with the scroller, at the chip's top.
                chipListFragment.getBinding().scroller.smoothScrollTo(
                        ((Chip) chipRef.s).getLeft() - ((Chip) chipRef.s).getPaddingLeft(),
                        ((Chip) chipRef.s).getTop()
                );
                break;
            }
            case 1: {
                final Runnable runnable = (Runnable) first;
                final m2.z_2 executor = (m2.z_2) second;
                try {
                    runnable.run();
                } finally {
                    executor.a();
                }
                break;
            }
            case 2: {
                final com.google.android.material.datepicker.a_2 watcher = (com.google.android.material.datepicker.a_2) first;
                String s = (String) second;
                TextInputLayout textInputLayout = watcher.s;
                Context context = textInputLayout.getContext();
                String string = context.getString(R.string.mtrl_picker_invalid_format);
                // Spaces become non-breaking spaces so the format pattern and the example date do
                // not wrap across lines. The error text is three lines: invalid format, expected
                // format, and an example.
                String string2 = String.format(context.getString(R.string.mtrl_picker_invalid_format_use), s.replace(' ', '\u00a0'));
                String string3 = context.getString(R.string.mtrl_picker_invalid_format_example);
                Object[] args = new Object[1];
                Date date = new Date(v7.v_2.h().getTimeInMillis());
                args[0] = watcher.t.format(date).replace(' ', '\u00a0');
                textInputLayout.setError(string + "\n" + string2 + "\n" + String.format(string3, args));
                watcher.a();
                break;
            }
            case 3: {
                final Map.Entry entry = (Map.Entry) first;
                final da.a_2 event = (da.a_2) second;
                ((da.b_2) entry.getKey()).a(event);
                break;
            }
            case 4: {
                final Runnable runnable2 = (Runnable) first;
                final k9.i.b_2 callback = (k9.i.b_2) second;
                try {
                    runnable2.run();
                } catch (final Exception ex) {
                    ((i$a) callback).this$0.u(ex);
                }
                break;
            }
            case 5: {
                final AppStartTrace appStartTrace = (AppStartTrace) first;
                final com.google.protobuf.i.a_2 builder = (cb.m_2.a_2) second;
                final Timer timer = AppStartTrace.O;
                appStartTrace.t.b(((cb.m_2) builder.n()), cb.d_2.FOREGROUND_BACKGROUND);
                break;
            }
            default: {
                final f recorder = (f) first;
                final Timer timer = (Timer) second;
                cb.b_2 metric;
                final a_2 logger = f.f;
                // A metric is only added when one is produced for this timer.
                if ((metric = recorder.c(timer)) != null) {
                    recorder.b.add(metric);
                }
                break;
            }
        }
    }
}
