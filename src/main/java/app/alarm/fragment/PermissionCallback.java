/*
 * Stores true under "ISPERMISSION" in preferences whenever it is invoked; the Boolean argument is
 * unboxed but does not change what is stored.
 */
package app.alarm.fragment;

import alarm.util.PrefsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PermissionCallback extends Lambda implements Function1 {
    public final AlarmFragment fragment;

    public PermissionCallback(AlarmFragment alarmFragment) {
        super(1);
        this.fragment = alarmFragment;
    }

    @Override
    public final Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        PrefsHelper.setBooleanPref(this.fragment.requireContext(), "ISPERMISSION", true);
        return Unit.INSTANCE;
    }
}
