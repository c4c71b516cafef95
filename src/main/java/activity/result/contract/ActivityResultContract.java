/*
 * Base for contracts that turn a typed input into an Intent to launch and turn the returned result
 * code and Intent into an output. Subclasses supply both steps, and getSynchronousResult returns
 * null unless a subclass overrides it.
 */
package activity.result.contract;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityResultContract<I, O> {

    public static final class SynchronousResult<T> {
        public final T value;

        public SynchronousResult(T value) {
            this.value = value;
        }
    }

    public abstract Intent createIntent(ComponentActivity componentActivity, Object input);

    public abstract O parseResult(int resultCode, Intent intent);

    /**
     * Subclasses may return a value here to answer without a launch; the base version only checks
     * that the context is non-null.
     */
    public SynchronousResult getSynchronousResult(ComponentActivity componentActivity, Object input) {
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        return null;
    }
}
