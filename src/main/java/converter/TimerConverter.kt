/*
 * Turns a Timer into a JSON string and back, with one key per constructor argument. serialize
 * writes every field, but omits id and channelId when they are null; deserialize reads the keys
 * back in the constructor's order and restores null for those two when their keys are absent. The
 * state goes through Converters both ways, so the two methods rely on the same mapping.
 */
package converter

import alarmclock.alarm.simplealarm.clock.alarmapp.database.Converters
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer
import org.json.JSONObject

/**
 * A timer as JSON text, for the pref TIMER_LAST_CONFIG. The state is kept in the text form of the
 * state column.
 */
object TimerConverter {
    /**
     * One shared Converters instance serves both directions.
     */
    private val converters = Converters()

    fun serialize(timer: Timer): String {
        val json = JSONObject()
        timer.id?.let { json.put("id", it) }
        json.put("seconds", timer.seconds)
        json.put("state", converters.fromTimerState(timer.state))
        json.put("vibrate", timer.vibrate)
        json.put("soundUri", timer.soundUri)
        json.put("soundTitle", timer.soundTitle)
        json.put("label", timer.label)
        json.put("createdAt", timer.createdAt)
        timer.channelId?.let { json.put("channelId", it) }
        json.put("oneShot", timer.oneShot)
        return json.toString()
    }

    /**
     * Malformed text or a missing required key makes JSONObject throw JSONException.
     */
    fun deserialize(text: String): Timer {
        val json = JSONObject(text)
        return Timer(
            if (json.has("id")) json.getInt("id") else null,
            json.getInt("seconds"),
            converters.toTimerState(json.getString("state")),
            json.getBoolean("vibrate"),
            json.getString("soundUri"),
            json.getString("soundTitle"),
            json.getString("label"),
            json.getLong("createdAt"),
            if (json.has("channelId")) json.getString("channelId") else null,
            json.getBoolean("oneShot")
        )
    }
}
