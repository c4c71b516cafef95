package alarmclock.alarm.simplealarm.clock.alarmapp.activity

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun splashOpensTheLanguagePickerOnFirstRun() {
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(splash).nextStartedActivity
        println("NEXT: " + next)
        assertEquals("alarmclock.alarm.simplealarm.clock.alarmapp.lang.Activitylanguage", next.component!!.className)
    }
}
