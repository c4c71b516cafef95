package app.alarm.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that hands each value to the function held as target.
 */
public final class DeferredCallbacks implements Observer {
    public final Object target;

    public DeferredCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function = (Function1) this.target;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
