/*
 * Runs the manager's call on the request inside a coroutine on the main dispatcher, then hands the
 * pending result back as a listenable future through FutureConverter.
 */
package topics

import c0.FutureConverter
import e3.h_2
import j2.b_2
import j2.f
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class TopicsManagerFutures {
    class Api33Ext4JavaImpl(topicsManager: f) : TopicsManagerFutures() {
        val topicsManager: h_2 = topicsManager

        fun getTopicsAsync(request: j2.a_2): z8.a_2<b_2> {
            val scope = CoroutineScope(Dispatchers.Main)
            val asyncResult = scope.async {
                topicsManager.e(request)
            }
            return FutureConverter.asListenableFuture(asyncResult)
        }
    }
}
