/*
 * Shows a list of twenty languages with flags and lets the user pick one, preselecting the code
 * stored under LANGUAGE_SELECT. The list is built from string resources and attached to the
 * RecyclerView only after a loading delay, during which a progress bar is shown. Picking a row
 * updates selectedLanguage and reveals the done button, whose click is handed to
 * ActionClickListener2. When opened from the splash screen, the first-launch flag is set. Pressing
 * back then stores English and continues to either the permission screen or the main screen.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.lang

import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.BaseLanguage
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity.PermissionScreen
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver.CommonModel
import alarmclock.alarm.simplealarm.clock.alarmapp.databinding.ActivityActivitylanguageBinding
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import language.BackgroundTask
import language.LanguageAdapter
import app.listeners.ActionClickListener2
import plugin.adsdk.service.AdConfig
import plugin.adsdk.service.AppOpenManager
import alarm.util.PrefsHelper
import timing.AddYourTime

class Activitylanguage : BaseLanguage() {

    private lateinit var binding: ActivityActivitylanguageBinding
    private lateinit var languageRepo: BackgroundTask
    @JvmField
    var selectedLanguage = "en"

    companion object {
        const val defaultIndex: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Done before super.onCreate, so the exclusion already exists while the base class sets
        // itself up.
        AppOpenManager.addExcludedActivity(this)
        super.onCreate(savedInstanceState)

        binding = ActivityActivitylanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        nativeAdSmall()

        languageRepo = BackgroundTask(this)

        // The "from" extra drives three behaviours: this flag, whether the done button appears
        // after loading, and what back does.
        if (intent.getStringExtra("from") == "splash") {
            PrefsHelper.setBooleanPref(this, "F_TIME_LANGUAGE", true)
        }


        // The default is an empty string, which matches no language code, so with no saved choice
        // selectedIndex below is -1.
        selectedLanguage = PrefsHelper.getStringPref(this, "LANGUAGE_SELECT", "")

        // Each entry: flag drawable, display name, language code
        val context = languageRepo.context
        val languageList = arrayListOf(
            Triple(R.drawable.i_english, context.getString(R.string.english), context.getString(R.string.english_code)),
            Triple(R.drawable.i_hindi, context.getString(R.string.hindi), context.getString(R.string.hindi_code)),
            Triple(R.drawable.i_arabic, context.getString(R.string.arabic), context.getString(R.string.arabic_code)),
            Triple(R.drawable.i_koriyan, context.getString(R.string.korean), context.getString(R.string.korean_code)),
            Triple(R.drawable.i_italic, context.getString(R.string.italiyan), context.getString(R.string.italiyan_code)),
            Triple(R.drawable.i_french, context.getString(R.string.french), context.getString(R.string.french_code)),
            Triple(R.drawable.i_russian, context.getString(R.string.russian), context.getString(R.string.russian_code)),
            Triple(R.drawable.i_turkish, context.getString(R.string.turkish), context.getString(R.string.turkish_code)),
            Triple(R.drawable.i_polish, context.getString(R.string.polish), context.getString(R.string.polish_code)),
            Triple(R.drawable.i_spain, context.getString(R.string.spanish), context.getString(R.string.spanish_code)),
            Triple(R.drawable.i_japan, context.getString(R.string.japanese), context.getString(R.string.japanese_code)),
            Triple(R.drawable.i_german, context.getString(R.string.german), context.getString(R.string.german_code)),
            Triple(R.drawable.i_portugues, context.getString(R.string.portuguese), context.getString(R.string.portuguese_code)),
            Triple(R.drawable.i_philipino, context.getString(R.string.filipino), context.getString(R.string.filipino_code)),
            Triple(R.drawable.i_ukarian, context.getString(R.string.ukrainian), context.getString(R.string.ukrainian_code)),
            Triple(R.drawable.i_thai, context.getString(R.string.thai), context.getString(R.string.thai_code)),
            Triple(R.drawable.i_vietnam, context.getString(R.string.vietnamese), context.getString(R.string.vietnamese_code)),
            Triple(R.drawable.i_afrikans, context.getString(R.string.afrikanas), context.getString(R.string.afrikanas_code)),
            Triple(R.drawable.i_indonesia, context.getString(R.string.indonesian), context.getString(R.string.indonesian_code)),
            Triple(R.drawable.i_bangla, context.getString(R.string.bangla), context.getString(R.string.bangla_code))
        )
        // The comparison ignores case, so a stored "EN" matches an english_code of "en" and gives
        // 0. indexOfFirst returns -1 when nothing matches, and that value goes to the adapter
        // unchanged.
        var selectedIndex: Int = languageList.indexOfFirst { language ->
            language.third.equals(selectedLanguage, true)
        }


        CoroutineScope(Dispatchers.Main).launch {
            binding.pbLoading.visibility = View.VISIBLE
            // Waits the configured shimmer time plus 1200 ms before showing the list, e.g. 800 +
            // 1200 = 2000 ms.
            delay(AddYourTime.TimeShimmer.getData() + 1200L)
            binding.pbLoading.visibility = View.INVISIBLE
            // From the splash screen the done button is left as it is until the user picks a row.
            // Otherwise it is shown as soon as loading ends.
            if (intent.getStringExtra("from") != "splash"){
                binding.imgDone.visibility = View.VISIBLE
            }

            binding.recyecleView.apply {
                layoutManager = LinearLayoutManager(this@Activitylanguage)
                // The callback receives the picked language code and only updates the in-memory
                // field. Nothing is saved at this point.
                adapter = LanguageAdapter(this@Activitylanguage, selectedIndex, languageList) { language ->
                    selectedLanguage = language
                    binding.imgDone.visibility = View.VISIBLE

                }
            }
        }

        // The listener receives this activity and the value 10. This class itself stores nothing
        // when done is clicked.
        binding.imgDone.setOnClickListener(ActionClickListener2(10, this))

    }


    override fun onBackPressed() {
        // Only the splash flow moves on to another screen; otherwise back just closes this
        // activity.
        if (intent.getStringExtra("from") == "splash") {
            // Back during first launch ignores any row picked in the list and stores "en".
            PrefsHelper.setStringPref(this, "LANGUAGE_SELECT", "en")
            startActivity(
                if (CommonModel.shouldShowCallEnd(AdConfig.config.callEndShow, this)) {
                    Intent(this, PermissionScreen::class.java)
                } else {
                    Intent(this, MainActivityNew::class.java)
                }
            )
        }
        // Runs in both flows, so this screen never stays on the back stack after back is pressed.
        finish()
    }
}
