package alarmclock.alarm.simplealarm.clock.alarmapp.activity

import alarmclock.alarm.simplealarm.clock.alarmapp.R

import android.content.Intent
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle

import alarm.list.RingtoneAdapter

import app.alarm.fragment.RingtoneFragment
import app.listeners.ChipAndQueryHandler
import app.listeners.ClickDispatcher2
import app.ui.binding.ActivityRingtoneNewBinding

/**
 * Ringtone picker. Callers pass "alarm", "timer" or "reminder" with the current "title" and "path"
 * (that row is marked), "bed", or nothing; confirm returns the selected "title" and "path", back
 * returns nothing.
 */
class ActivityRingtoneNew : BaseLanguage() {
    lateinit var binding: ActivityRingtoneNewBinding

    @JvmField
    var adapter: RingtoneAdapter? = null

    // An empty title means nothing is selected; callers keep their sound when it comes back.
    @JvmField
    var selectedRingtone: Pair<String, Uri> = Pair("", Uri.EMPTY)

    @JvmField
    var mediaPlayer: MediaPlayer? = null

    val selection = Selection()

    /**
     * The chip shown: 0 is system default, 1 is relax.
     */
    class Selection {
        @JvmField
        var category: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRingtoneNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The keys are the names AlarmHelper.getSoundName translates; Harp is the app's default
        // sound, sleep_1.
        val relaxList = arrayListOf(
            "Harp" to R.raw.sleep_1, "Natural" to R.raw.sleep_2, "Natural 1" to R.raw.sleep_3,
            "Natural 2" to R.raw.sleep_4, "Natural 3" to R.raw.sleep_5, "Piano" to R.raw.sleep_6,
            "Guitar" to R.raw.sleep_7, "Violin" to R.raw.sleep_8, "Flute" to R.raw.sleep_9,
            "Relax" to R.raw.sleep_10, "Deep Sleep" to R.raw.sleep_11
        ).mapTo(ArrayList<Pair<String, Uri>>()) {
            Pair(it.first, Uri.parse("android.resource://$packageName/${it.second}"))
        }
        val systemList = arrayListOf(
            Pair(getString(R.string.system_default), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
        )
        if (intent.hasExtra("title")) {
            selectedRingtone =
                Pair(intent.getStringExtra("title").toString(), Uri.parse(intent.getStringExtra("path").toString()))
        }

        adapter = RingtoneAdapter(this, relaxList)
        supportFragmentManager.beginTransaction().replace(R.id.frameContainer, RingtoneFragment()).commit()
        binding.chipGroup.setOnCheckedChangeListener(ChipAndQueryHandler(this, relaxList, systemList))
        // Checking a chip fills the list through ChipAndQueryHandler; the system chip is shown
        // first only when the current sound is the system one.
        if (systemList.any { it.first == selectedRingtone.first }) {
            binding.chipSystemDefault.isChecked = true
        } else {
            binding.chipRelax.isChecked = true
        }
        binding.btnDone.setOnClickListener(ClickDispatcher2(3, this))
    }

    fun playRingtone(path: String) {
        stopRingtone()
        // create returns null when the sound cannot be opened, and nothing plays then.
        mediaPlayer = MediaPlayer.create(this, Uri.parse(path))
        mediaPlayer?.start()
    }

    fun stopRingtone() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun confirmSelection() {
        setResult(
            RESULT_OK,
            Intent().putExtra("title", selectedRingtone.first).putExtra("path", selectedRingtone.second.toString())
        )
        finish()
    }

    /**
     * Leaving the screen stops the preview, and the rows show the play icon again.
     */
    override fun onPause() {
        super.onPause()
        stopRingtone()
        adapter?.notifyDataSetChanged()
    }
}
