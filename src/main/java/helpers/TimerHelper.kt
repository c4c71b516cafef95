package helpers

import android.content.Context

object TimerHelper {
    /**
     * Called after a timer is started from Idle or Finished. There is nothing to do here: the
     * running-timer service is started by MyApp's check shortly after each TimerEvent.Start.
     */
    @JvmStatic
    fun update(context: Context) {
    }
}
