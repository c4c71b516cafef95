package alarmclock.alarm.simplealarm.clock.alarmapp.activity;

import ib.h_2;

import rb.l;

import sb.k;

/**
 * Callback that takes a Boolean and ignores it.
 */
public final class BooleanIgnoreAction extends k implements l {
    public static final BooleanIgnoreAction INSTANCE = new BooleanIgnoreAction();

    public BooleanIgnoreAction() {
        super(1);
    }

    @Override
    public final Object b(Object obj) {
        ((Boolean) obj).booleanValue();
        // Always returns the same value, whatever the input.
        return h_2.a;
    }
}
