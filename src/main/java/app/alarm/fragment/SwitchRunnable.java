package app.alarm.fragment;

import android.graphics.Typeface;
import android.view.View;

import java.util.Collections;
import java.util.List;

import k9.i$a;
import app.ui.binding.FragmentTimerBinding;

/**
 * kind picks one of four actions; the types of first and second depend on it, and any kind above 2
 * takes the default branch.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchRunnable(Object obj, int i2, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i2 = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i2) {
            case 0: {
                List list = (List) obj2;
                TimerFragment timerFragment = (TimerFragment) obj;
                fc.j.e(list, "$timers");
                fc.j.e(timerFragment, "this$0");
                // The empty-state text is VISIBLE only for an empty list and GONE otherwise.
                if (list.isEmpty()) {
                    FragmentTimerBinding binding = timerFragment.binding;
                    if (binding == null) {
                        fc.j.g("binding");
                        throw null;
                    }
                    View txtNoData = binding.txtNoData;
                    fc.j.d(txtNoData, "binding.txtNoData");
                    txtNoData.setVisibility(0);
                } else {
                    FragmentTimerBinding binding = timerFragment.binding;
                    if (binding == null) {
                        fc.j.g("binding");
                        throw null;
                    }
                    View txtNoData = binding.txtNoData;
                    fc.j.d(txtNoData, "binding.txtNoData");
                    txtNoData.setVisibility(8);
                }
                androidx.recyclerview.widget.u_2 timerAdapter = timerFragment.adapter;
                if (timerAdapter == null) {
                    fc.j.g("timerAdapter");
                    throw null;
                }
                NoOpRunnable commitCallback = new NoOpRunnable();
                androidx.recyclerview.widget.e_2 differ = timerAdapter.a;
                // Every submission bumps the generation, even when the list turns out to be
                // unchanged.
                int i3 = differ.g + 1;
                differ.g = i3;
                List list2 = differ.e;
                // The same list instance as the current one needs no update.
                if (list != list2) {
                    List list3 = differ.f;
                    // With no current list there is nothing to diff: the list is stored, exposed
                    // read-only, and reported as inserted from position 0 to its size.
                    if (list2 == null) {
                        differ.e = list;
                        differ.f = Collections.unmodifiableList(list);
                        int size = list.size();
                        differ.a.b(0, size);
                        differ.a(list3, commitCallback);
                        return;
                    }
                    // Otherwise the old and new lists are diffed on the background executor, which
                    // gets this generation number.
                    differ.b.a.execute(new androidx.recyclerview.widget.d_2(differ, list2, list, i3, commitCallback));
                    return;
                }
                return;
            }
            case 1:
                ((d1.f.e_2) obj2).d((Typeface) obj);
                return;
            case 2: {
                Runnable runnable = (Runnable) obj2;
                k9.i.b_2 completion = (k9.i.b_2) obj;
                try {
                    // Success calls t(null). Any exception from the runnable goes to u(e), and so
                    // does one thrown by t itself.
                    runnable.run();
                    ((i$a) completion).this$0.t(null);
                } catch (Exception e) {
                    ((i$a) completion).this$0.u(e);
                }
                return;
            }
            default: {
                ab.e_2 manager = (ab.e_2) obj2;
                ab.b_2 event = (ab.b_2) obj;
                ua.a_2 classRef = ab.e_2.J;
                manager.getClass();
                manager.c(event.a, event.b);
                return;
            }
        }
    }
}
