package app.alarm.fragment;

public final class FunctionObserver implements b2.n_2 {
    public final int kind;
    public final ec.l_2 callback;

    /**
     * callback gets every observed value unchanged. kind only picks the branch, and both branches
     * invoke callback the same way.
     */
    public FunctionObserver(final int kind, final ec.l_2 function1) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public final void a(final Object obj) {
        final int kind = this.kind;
        final ec.l_2 callback = this.callback;
        switch(kind) {
            case 0: {
                final int mode_ALL = ChipListFragment.MODE_ALL;
                callback.invoke(obj);
                break;
            }
            default: {
                final int default_INDEX = TimerFragment.DEFAULT_INDEX;
                callback.invoke(obj);
                break;
            }
        }
    }
}
