package app.alarm.fragment;

import alarm.util.PrefsHelper;

public final class PermissionCallback extends fc.k implements ec.l_2 {
    public final AlarmFragment fragment;

    public PermissionCallback(AlarmFragment alarmFragment) {
        super(1);
        this.fragment = alarmFragment;
    }

    @Override
    public final Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        // Records ISPERMISSION as true whether the result is true or false.
        PrefsHelper.setBooleanPref(this.fragment.requireContext(), "ISPERMISSION", true);
        return vb.i.a;
    }
}
