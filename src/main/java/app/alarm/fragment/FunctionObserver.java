/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each value delivered to onChanged
 * is passed to the stored callback, and the callback's return value is dropped.
 */
package app.alarm.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public FunctionObserver(final int kind, final Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(final Object obj) {
        final int kind = this.kind;
        final Function1 callback = this.callback;
        // Kind 0 and every other kind take the same path, so the number only tags the instance.
        switch(kind) {
            case 0: {
                callback.invoke(obj);
                break;
            }
            default: {
                callback.invoke(obj);
                break;
            }
        }
    }
}
