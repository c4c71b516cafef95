/*
 * Robolectric tests of the clock page of the main activity and of ActivitySelectTimeZone, the
 * screen that adds zones to it. Each test opens the main activity, taps its clock tab and takes
 * the single ClockFragment; zones reach the page either through the picker, by searching and
 * tapping one row, or by inserting into the DAO directly. Rows arrive asynchronously, so waitFor()
 * idles the looper until the list shows the expected count. The first test leaves F_TIME_APP_OPEN
 * unset and finds two seeded zones; the others set it false and then see only the zones they add.
 */
package app.alarm.fragment

import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySelectTimeZone
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelTimeZone
import alarm.util.PrefsHelper
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class WorldClockTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks AppDatabase for the database of the current app.
     */
    private val dao get() = AppDatabase.getDatabase(app).DaoTimezone()

    // The database is a process-wide singleton that outlives each test's app.
    @Before
    fun emptyTable() = dao.delete()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Room delivers LiveData from its own executor, so the main looper is idled until it lands.
    private fun waitFor(cond: () -> Boolean) {
        // Gives up silently after about two seconds, leaving the next assertion to report the
        // failure.
        for (i in 0 until 100) {
            idle()
            if (cond()) return
            Thread.sleep(20)
        }
    }

    private fun openClockPage(): Pair<MainActivityNew, ClockFragment> {
        val main = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        main.binding.lineClock.performClick()
        idle()
        // single() fails unless exactly one ClockFragment is attached.
        return main to main.supportFragmentManager.fragments.filterIsInstance<ClockFragment>().single()
    }

    /**
     * Reads only attached child views, i.e. rows that are laid out.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.txtCountryName).text.toString()
    }

    private fun openPicker(main: MainActivityNew): ActivitySelectTimeZone {
        main.binding.imgAdd.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ActivitySelectTimeZone::class.java.name, intent.component!!.className)
        // The recorded start is built into a real picker activity.
        return Robolectric.buildActivity(ActivitySelectTimeZone::class.java, intent).setup().get()
    }

    private fun searchAndTap(picker: ActivitySelectTimeZone, query: String) {
        picker.binding.searchEditText.setText(query)
        idle()
        val list = picker.binding.recyecleView
        // The query must narrow the list to one row, which is then tapped.
        assertEquals(1, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
    }

    @Test
    fun clockPageTicksAndShowsTheTwoZonesSeededOnFirstOpen() {
        val (_, page) = openClockPage()
        val b = page.binding
        assertTrue(b.txtTime.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
        assertTrue(b.txtAM.text.toString() in listOf("am", "pm"))
        assertEquals(SimpleDateFormat("EEE, dd MMM", Locale.getDefault()).format(Date()), b.txtDate.text.toString())
        // Blanking the text and moving the clock one second shows that a ticker rewrites it.
        b.txtTime.text = ""
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(b.txtTime.text.isNotEmpty())

        val seeded = dao.normal
        assertEquals(2, seeded.size)
        waitFor { b.recyecleView.childCount == 2 }
        assertEquals(seeded.map { it.title }, rows(b.recyecleView))
        assertEquals(View.GONE, b.txtNoData.visibility)
    }

    @Test
    fun emptyListShowsNoDataAndEachZoneShowsItsOffsetFromTheDevice() {
        PrefsHelper.setBooleanPref(app, "F_TIME_APP_OPEN", false)
        val saved = TimeZone.getDefault()
        // The device zone is set to UTC so offsets are measured from it; it is restored in finally
        // because the default zone holds for the whole JVM.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            val (_, page) = openClockPage()
            val b = page.binding
            waitFor { b.txtNoData.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, b.txtNoData.visibility)
            assertTrue(dao.normal.isEmpty())

            dao.insert(ModelTimeZone(1, "Kolkata, Asia", "GMT+05:30"))
            dao.insert(ModelTimeZone(2, "St Johns, America", "GMT-03:30"))
            dao.insert(ModelTimeZone(3, "London, Europe", "GMT+00:00"))
            waitFor { b.recyecleView.childCount == 3 }
            assertEquals(View.GONE, b.txtNoData.visibility)
            val dates = (0 until 3).map {
                b.recyecleView.getChildAt(it).findViewById<TextView>(R.id.txtDate).text.toString()
            }
            // GMT+05:30 is shown as "+5.30 h"; a zone at the device's own offset gets the
            // same-time sentence instead.
            assertTrue(dates[0], dates[0].endsWith(" (+5.30 h)"))
            assertTrue(dates[1], dates[1].endsWith(" (-3.30 h)"))
            assertTrue(dates[2], dates[2].endsWith(" Country time and my time are the same."))
            val kolkata = SimpleDateFormat("hh:mm", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("GMT+05:30") }
            // The row's time is hh:mm in that zone.
            assertEquals(kolkata.format(Date()), b.recyecleView.getChildAt(0).findViewById<TextView>(R.id.txtTime).text.toString())
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    @Test
    fun twoZonesAddedWithASearchShowOnTheClockPage() {
        PrefsHelper.setBooleanPref(app, "F_TIME_APP_OPEN", false)
        val (main, page) = openClockPage()
        val picker = openPicker(main)
        // The unfiltered list holds more than 300 zones.
        assertTrue(picker.adapter.itemCount > 300)
        searchAndTap(picker, "kolkata")
        searchAndTap(picker, "Tokyo")
        // Done saves the selection and closes the picker.
        picker.binding.txtDone.performClick()
        assertTrue(picker.isFinishing)

        // Sorted, as the order of saved zones is not checked.
        assertEquals(listOf("Kolkata, Asia", "Tokyo, Asia"), dao.normal.map { it.title }.sorted())
        val list = page.binding.recyecleView
        waitFor { list.childCount == 2 }
        assertEquals(listOf("Kolkata, Asia", "Tokyo, Asia"), rows(list).sorted())
    }

    @Test
    fun savedZoneIsPreselectedAndTapUnselectsItButBackSavesNothing() {
        PrefsHelper.setBooleanPref(app, "F_TIME_APP_OPEN", false)
        // an id the picker's list does not give this zone
        dao.insert(ModelTimeZone(-7, "Paris, Europe", "GMT+01:00"))
        val (main, _) = openClockPage()

        val back = openPicker(main)
        searchAndTap(back, "Tokyo")
        // Back closes without saving, so Tokyo is not stored.
        back.binding.txtBack.performClick()
        assertTrue(back.isFinishing)
        assertEquals(listOf("Paris, Europe"), dao.normal.map { it.title })

        val picker = openPicker(main)
        // The saved zone comes back selected even though its id is not the list's one.
        assertEquals(listOf("Paris, Europe"), picker.viewModel.value.selectedZones.map { it.title })
        // Tapping the preselected zone unselects it, so Done leaves the table empty.
        searchAndTap(picker, "paris")
        picker.binding.txtDone.performClick()
        assertTrue(dao.normal.isEmpty())
    }

    @Test
    fun swipedZoneIsDeletedByATapWithItsToast() {
        PrefsHelper.setBooleanPref(app, "F_TIME_APP_OPEN", false)
        dao.insert(ModelTimeZone(1, "Kolkata, Asia", "GMT+05:30"))
        dao.insert(ModelTimeZone(2, "Tokyo, Asia", "GMT+09:00"))
        val (_, page) = openClockPage()
        val list = page.binding.recyecleView
        waitFor { list.childCount == 2 }

        // The swipe starts 10 px inside the right edge, halfway down the first row.
        val right = list.width - 10f
        val y = list.getChildAt(0).height / 2f
        fun touch(action: Int, x: Float) {
            val t = SystemClock.uptimeMillis()
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
        touch(MotionEvent.ACTION_DOWN, right)
        // A short move first, then 250 px to the left in all.
        touch(MotionEvent.ACTION_MOVE, right - 30)
        touch(MotionEvent.ACTION_MOVE, right - 250)
        touch(MotionEvent.ACTION_UP, right - 250)
        // Lets the swipe's animation finish before tapping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A tap at the same right edge after the swipe removes the first row.
        touch(MotionEvent.ACTION_DOWN, right)
        touch(MotionEvent.ACTION_UP, right)

        // The removal shows its toast.
        assertEquals(app.getString(R.string.remove_timezone), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Tokyo, Asia"), dao.normal.map { it.title })
        waitFor { list.childCount == 1 }
        assertEquals(listOf("Tokyo, Asia"), rows(list))
    }
}
