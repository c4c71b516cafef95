/*
 * Shows a list of reminders mixed with date headers in a RecyclerView, using one view type for
 * headers and one for reminder rows. getItemViewType maps each list element to a type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the holder back and
 * fills it. Dates for today and tomorrow are formatted once at construction and compared with
 * header titles to show friendly labels. Each reminder row shows its time, a lowercase AM/PM
 * marker and an active or complete status.
 */
package alarm.list

import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.databinding.ItemReminderHeaderBinding
import alarmclock.alarm.simplealarm.clock.alarmapp.databinding.ItemReminderTimelineBinding
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelReminderMain
import alarm.util.applyAppLocale
import android.app.Activity
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The reminders list is a public field read directly by getItemCount and the bind methods, so
 * callers that change or replace it must notify the adapter before the next layout.
 */
class ReminderTimelineAdapter(
    private val activity: Activity,
    @JvmField var reminders: ArrayList<ModelReminderMain>,
    changeEvent: (ModelReminderMain) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Called with the tapped reminder before the click is handed on to ActionClickListener.
     */
    private val changeListener: (ModelReminderMain) -> Unit = changeEvent

    /**
     * Both labels are empty until init runs and are never recomputed, so they reflect the day the
     * adapter was built.
     */
    private var todayDate = ""
    private var tomorrowDate = ""

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    init {
        val currentDate = Date()
        val dateFormat = SimpleDateFormat("dd MMM yyyy", activity.applyAppLocale())
        todayDate = dateFormat.format(currentDate)


        // Adding one to DAY_OF_YEAR rolls over month and year ends, so the last day of December
        // gives the first of January of the next year.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        val tomorrow = calendar.time
        tomorrowDate = SimpleDateFormat("dd MMM yyyy", activity.applyAppLocale()).format(tomorrow)
    }

    /**
     * Any view type other than TYPE_HEADER gets a reminder row, which matches getItemViewType only
     * ever returning the two constants.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(
                ItemReminderHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> ReminderViewHolder(
                ItemReminderTimelineBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    /**
     * The casts below hold only while the element at this position has the same kind it had when
     * getItemViewType chose the holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (reminders[position]) {
            is ModelReminderMain.ModelReminderHeader -> {
                val headerHolder = holder as HeaderViewHolder
                val header = reminders[position] as ModelReminderMain.ModelReminderHeader
                headerHolder.binding.apply {
                    // A header title matches only if it was written in the same "dd MMM yyyy"
                    // pattern and app locale; any other title is shown as it is.
                    if (todayDate == header.title) {
                        txtTitle.text = activity.getString(R.string.today)
                    } else if (tomorrowDate == header.title) {
                        txtTitle.text = activity.getString(R.string.tomorrow)
                    } else {
                        txtTitle.text = header.title
                    }
                }
            }

            is ModelReminderMain.ModelReminder -> {
                val reminderHolder = holder as ReminderViewHolder
                val reminder = reminders[position] as ModelReminderMain.ModelReminder
                reminderHolder.binding.apply {
                    txtTitle.text = reminder.title
                    // "hh" is the 12-hour clock, so a reminder at 14:05 shows "02:05" here and
                    // "pm" in txtAm below.
                    txtDate.text =
                        SimpleDateFormat("hh:mm", txtTitle.context.applyAppLocale()).format(
                            Date(reminder.milisecond)
                        )
                        .toString()
                    txtAm.text =
                        SimpleDateFormat("a", txtTitle.context.applyAppLocale()).format(
                            Date(
                                reminder.milisecond
                            )
                        ).toString()
                        .lowercase()

                    // Worked out at bind time, so a row whose time passes stays "active" until it
                    // is bound again; a time equal to the current millisecond counts as complete.
                    val isActive = reminder.milisecond > System.currentTimeMillis()

                    txtStatus.apply {
                        if ((isActive)) {
                            text = activity.getString(R.string.active)
                            setTextColor(
                                ContextCompat.getColor(
                                    activity, R.color.green
                                )
                            )
                            imgRound.backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        activity, R.color.green
                                    )
                                )

                        } else {
                            text = activity.getString(R.string.complete)
                            setTextColor(
                                ContextCompat.getColor(
                                    activity, R.color.yello
                                )
                            )
                            imgRound.backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        activity, R.color.yello
                                    )
                                )

                        }
                    }
                    // The listener is set again on every bind because recycled holders would
                    // otherwise keep an earlier row's reminder. A tap also opens it for editing.
                    reminderHolder.itemView.setOnClickListener {
                        changeListener(reminder)
                        ActionClickListener(reminderHolder, 0, reminder).onClick(it)
                    }
                }
            }
        }
    }

    /**
     * One row per element, headers included.
     */
    override fun getItemCount() = reminders.size

    /**
     * The when has no else branch, so the compiler requires these two subtypes to cover every
     * ModelReminderMain.
     */
    override fun getItemViewType(position: Int): Int {
        return when (reminders[position]) {
            is ModelReminderMain.ModelReminderHeader -> TYPE_HEADER
            is ModelReminderMain.ModelReminder -> TYPE_ITEM

        }
    }

    inner class HeaderViewHolder(val binding: ItemReminderHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ReminderViewHolder(val binding: ItemReminderTimelineBinding) :
        RecyclerView.ViewHolder(binding.root)
}
