/*
 * Wraps a collect block as a flow by casting it through the raw Function2 type to the
 * collector-and-continuation signature kept in the public block field.
 */
package app.flow;

import block.CollectBlock;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class BlockFlow<T> extends AbstractFlow<T> {
    public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

    public BlockFlow(CollectBlock collectBlock) {
        this.block = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>) (Function2) collectBlock;
    }
}
