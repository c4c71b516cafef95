/*
 * Hides the soft keyboard of the time-zone search field when the user submits, either through the
 * IME search action or a hardware Enter key.
 */
package app.listeners

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySelectTimeZone

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

class TimeZoneSearchListener(val activity: ActivitySelectTimeZone) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        // A hardware Enter counts only on key-down, so one press hides the keyboard once. Returning
        // true consumes the event.
        if (i == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_DOWN)) {
            // "input_method" names the InputMethodManager service, and flag 0 hides the keyboard
            // without conditions.
            val inputMethodManager: InputMethodManager =
                activity.getBinding().searchEditText.context.getSystemService("input_method") as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                activity.getBinding().searchEditText.windowToken,
                0,
            )
            return true
        }
        // Other actions return false, so the default editor handling still runs.
        return false
    }
}
