/*
 * Drives the ringtone picker under Robolectric, both opened directly and through the screens that
 * launch it for a result: the alarm editor and the bedtime page. Each test captures the intent a
 * caller starts, builds the picker from it with open, taps rows found through row, and hands the
 * picker's result back with receiveResult. Row state is read through marked, and playable
 * registers media info so that a tapped sound can be previewed. The main looper must be drained
 * after clicks that post work, before rows or the list are read.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.activity

import alarm.util.PrefsHelper
import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase
import android.content.Intent
import android.media.RingtoneManager
import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.alarm.fragment.BedTimeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class RingtonePickerTest {
    // The database is one instance for the whole run: rows added here are removed for the tests after.
    @After
    fun emptyTheDatabase() = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables()

    /**
     * Runs every task queued on the main looper, so posted list updates and click handlers take
     * effect before the assertions read them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds the picker with the caller's intent, takes it through its setup lifecycle and drains
     * the looper so the list is filled before any row is looked up.
     */
    private fun open(request: Intent): ActivityRingtoneNew =
        Robolectric.buildActivity(ActivityRingtoneNew::class.java, request).setup().get().also { idle() }

    /**
     * Gives the laid-out row view at adapter position i; the !! throws when that position has no
     * view holder yet, for example before layout.
     */
    private fun row(picker: ActivityRingtoneNew, i: Int) =
        picker.findViewById<RecyclerView>(R.id.recyecleView).findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * A row counts as marked only when its checkbox image was made from round_select_new.
     */
    private fun marked(picker: ActivityRingtoneNew, i: Int) =
        shadowOf(row(picker, i).findViewById<ImageView>(R.id.imgCheckbox).drawable).createdFromResId == R.drawable.round_select_new

    /**
     * Registers a 1000 ms media entry with no preparation delay for row i's sound uri, because the
     * shadow media player cannot play a data source it has no info for.
     */
    private fun playable(picker: ActivityRingtoneNew, i: Int) = ShadowMediaPlayer.addMediaInfo(
        DataSource.toDataSource(picker, picker.adapter!!.ringtones[i].second), ShadowMediaPlayer.MediaInfo(1000, 0)
    )

    @Test
    fun theAlarmSoundRowOpensThePickerOnTheAlarmsSound() {
        val add = Robolectric.buildActivity(ActivityAddAlarm::class.java).setup().get()
        add.binding.lineSound.performClick()
        val request = shadowOf(add).nextStartedActivityForResult.intent
        // The editor passes its current sound uri under the "path" extra, and the picker then
        // shows that sound first.
        assertEquals(add.alarm.soundUri, request.getStringExtra("path"))

        val picker = open(request)
        // The alarm list opens with 11 rows, with the alarm's own sound at the top and marked, and
        // the next row not marked.
        assertEquals(11, picker.adapter!!.itemCount)
        assertEquals(add.alarm.soundTitle, picker.adapter!!.ringtones[0].first)
        assertTrue(marked(picker, 0))
        assertFalse(marked(picker, 1))
        // Switching to the system chip replaces the list with a single entry, the device's default
        // alarm uri.
        picker.binding.chipSystemDefault.performClick()
        idle()
        assertEquals(
            listOf(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
            picker.adapter!!.ringtones.map { it.second }
        )
    }

    @Test
    fun aTapSelectsAndPreviewsTheSoundAnotherTapOrLeavingStopsIt() {
        // The controller is kept so the picker can be paused later; the "alarm" extra comes with
        // no "path" extra.
        val controller = Robolectric.buildActivity(ActivityRingtoneNew::class.java, Intent().putExtra("alarm", "alarm")).setup()
        val picker = controller.get()
        idle()
        playable(picker, 2)
        row(picker, 2).performClick()
        idle()
        // A tap stores that row's title and uri pair as the selection, marks the row and starts a
        // preview.
        assertEquals(picker.adapter!!.ringtones[2], picker.selectedRingtone)
        assertTrue(marked(picker, 2))
        assertTrue(picker.mediaPlayer!!.isPlaying)

        // Tapping the playing row again stops the preview and drops the player to null.
        row(picker, 2).performClick()
        idle()
        assertNull(picker.mediaPlayer)

        // A third tap starts the preview again, and pausing the screen then releases it, leaving
        // no player behind.
        row(picker, 2).performClick()
        assertTrue(picker.mediaPlayer!!.isPlaying)
        controller.pause()
        assertNull(picker.mediaPlayer)
    }

    @Test
    fun confirmReturnsThePickToTheAlarmWhichSavesItAndBackKeepsTheOldSound() {
        val add = Robolectric.buildActivity(ActivityAddAlarm::class.java).setup().get()
        val before = add.alarm.soundUri
        // Runs the picker twice on the same editor: first leaving by back, which must leave the
        // sound unchanged, then confirming, whose pick is what the save below stores.
        for (confirm in listOf(false, true)) {
            add.binding.lineSound.performClick()
            val request = shadowOf(add).nextStartedActivityForResult
            val picker = open(request.intent)
            row(picker, 3).performClick()
            if (confirm) picker.binding.btnDone.performClick() else picker.onBackPressed()
            // Delivers whatever result code and intent the picker set back to the editor, as the
            // system would on return.
            shadowOf(add).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            if (!confirm) assertEquals(before, add.alarm.soundUri)
        }
        add.binding.btnSave.performClick()
        val saved = AppDatabase.getDatabase(add).daoQuery().getAlarm(add.alarm.id)!!
        // Row 3 of the alarm list is "Natural 2", backed by the raw resource sleep_4 and stored as
        // an android.resource uri built from the package name.
        assertEquals("Natural 2", saved.soundTitle)
        assertEquals("android.resource://${add.packageName}/${R.raw.sleep_4}", saved.soundUri)
    }

    @Test
    fun theBedtimePageGetsTheRelaxSoundsUnderBothChipsAndStoresThePick() {
        val main = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        idle()
        val bedtime = main.supportFragmentManager.fragments.filterIsInstance<BedTimeFragment>().single()
        // The arrow on the bedtime page starts the picker for a result from the main screen.
        bedtime.binding.imgArrow.performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        val picker = open(request.intent)
        picker.binding.chipSystemDefault.performClick()
        idle()
        // The relax list still has 11 rows after switching to the system chip, while the alarm
        // list shrinks to one.
        assertEquals(11, picker.adapter!!.itemCount)

        row(picker, 4).performClick()
        picker.binding.btnDone.performClick()
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Row 4 is "Natural 3"; confirming stores its title and uri string in the bedtime
        // preferences.
        assertEquals("Natural 3", PrefsHelper.getStringPref(main, "BedTime_SoundTitle", ""))
        assertEquals(picker.adapter!!.ringtones[4].second.toString(), PrefsHelper.getStringPref(main, "BedTime_SoundPath", ""))
    }

    @Test
    fun aSystemSoundOpensOnTheSystemChip() {
        val title = RuntimeEnvironment.getApplication().getString(R.string.system_default)
        // A "timer" request whose title equals the system default string and whose path is a
        // content uri opens on the system chip with row 0 marked.
        val picker = open(Intent().putExtra("timer", "timer").putExtra("title", title).putExtra("path", "content://x"))
        assertTrue(picker.binding.chipSystemDefault.isChecked)
        assertTrue(marked(picker, 0))
    }
}
