/*
 * Collector whose emit throws a NullPointerException on every call instead of accepting the value.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NothingCollector implements FlowCollector<Object> {
    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        throw null;
    }
}
