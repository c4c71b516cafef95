/*
 * Receiving end of a flow: emit takes one value per suspending call.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FlowCollector<T> {
    Object emit(T t, Continuation<? super Unit> continuation);
}
