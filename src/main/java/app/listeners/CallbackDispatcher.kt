package app.listeners

import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddReminder
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySettingNew
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.ActivityCallPermission
import callback.ResultCallback
import ads.tracking.NotCompletedCallback
import datastore.EventStore
import analytics.LoadCallback
import tracking.BundleRelay
import tasks.OnTaskResultListener
import tasks.TaskResultHandler
import tasks.TaskErrorHandler
import tasks.TaskFailureHandler
import tasks.ResultHolder
import tasks.ResultHolders
import tasks.ResultSource
import installations.InstallationToken
import work.TaskRunner

import android.app.Activity
import android.app.Dialog
import android.database.Cursor
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult

import com.google.firebase.perf.config.RemoteConfigManager

import java.net.HttpURLConnection

/**
 * One object serves several callback interfaces, and target must be the type the called method
 * casts to.
 */
class CallbackDispatcher(val type: Int, val target: Any) :
    ResultCallback,
    NotCompletedCallback,
    EventStore.EventStoreMapper,
    LoadCallback,
    OnTaskResultListener,
    TaskResultHandler,
    TaskErrorHandler,
    TaskFailureHandler {

    override fun onResult(result: Any) {
        when (type) {
            0 -> {
                val activity = target as ActivityAddReminder
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing extra or missing data becomes the text "null" through toString. So
                    // the else branch runs only for an empty title, and it restores the last
                    // selection.
                    if (result.data?.getStringExtra("title").toString().length > 0) {
                        activity.getReminder().soundTitle = result.data?.getStringExtra("title").toString()
                        activity.getReminder().soundUri = result.data?.getStringExtra("path").toString()
                        activity.selectedSoundTitle = activity.getReminder().soundTitle
                        activity.selectedSoundUri = activity.getReminder().soundUri
                    } else {
                        activity.getReminder().soundTitle = activity.selectedSoundTitle
                        activity.getReminder().soundUri = activity.selectedSoundUri
                    }
                    // Refreshes only on RESULT_OK. Any other result leaves the reminder untouched.
                    activity.refreshSound()
                }
            }
            else -> ActivityCallPermission.onPermissionResult(this.target as ActivityCallPermission, result as ActivityResult)
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through Allow or Cancel.
     */
    override fun notCompleted() {
        val activity = target as ActivitySettingNew
        val dialog = Dialog(activity)
        // Feature 1 is FEATURE_NO_TITLE. Features must be requested before setContentView.
        dialog.requestWindowFeature(1)
        dialog.setCancelable(false)
        dialog.window!!.requestFeature(1)
        dialog.setContentView(R.layout.dialog_permission_not_granted)
        // 0 is a transparent color. -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog.window!!.setLayout(-1, -2)
        val textView = dialog.findViewById<View>(R.id.textAllow) as TextView
        val textView2 = dialog.findViewById<View>(R.id.textCancel) as TextView
        textView2.setOnClickListener(
            ClickDispatcher(
                type = 1,
                target = dialog,
            ),
        )
        textView.setOnClickListener(
            ActionClickListener(dialog, 0, activity),
        )
        dialog.show()
    }

    // Groups the rows of the cursor into sets keyed by the id in the first column
    override fun apply(obj: Any?): Any? {
        // target is the map, filled in place. The cursor is read from its current position, and
        // column 1 and column 2 become each entry.
        val hashMap = target as MutableMap<Long, MutableSet<EventStore.EventStoreEntry>>
        val cursor = obj as Cursor
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            var values = hashMap[id]
            if (values == null) {
                values = HashSet()
                hashMap[id] = values
            }
            values.add(
                EventStore.EventStoreEntry(
                    cursor.getString(1),
                    cursor.getString(2),
                ),
            )
        }
        return null
    }

    override fun onTaskFinished(holder: ResultHolder) {
        val pendingTask = target as TaskRunner.PendingTask
        // Completes the pending task with null whatever the holder's outcome.
        pendingTask.completion.setResult(null)
    }

    // Attaches the installation auth token to the request
    override fun fetchAuthToken(obj: Any?): ResultHolder {
        val httpURLConnection = target as HttpURLConnection
        val token = obj as InstallationToken
        httpURLConnection.setRequestProperty("X-Goog-Firebase-Installations-Auth", token.getToken())
        // The header is set synchronously, so an already-completed holder is returned.
        return ResultHolders.forResult(null)
    }

    override fun saveState(obj: Bundle?) {
        (target as BundleRelay).delegate.saveState(obj)
    }

    override fun onFailure(exc: Exception) {
        RemoteConfigManager.b(target as RemoteConfigManager, exc)
    }

    override fun handleTaskResult(holder: ResultHolder?): Any? {
        val source = target as ResultSource
        // holder must not be null. A failure without an exception leaves source unset.
        if (holder!!.isSuccessful()) {
            source.setResult(holder.getResult())
        } else if (holder.getException() != null) {
            source.setException(holder.getException())
        }
        return null
    }
}
