/*
 * Handles two buttons on the main screen, chosen by mode. Mode 0 answers the
 * notification-permission dialog. Any other mode opens the ringtone picker for the timer,
 * preloaded with the timer's current sound title and path, and its result comes back through the
 * activity's ringtoneLauncher.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityRingtoneNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import plugin.adsdk.service.AppOpenManager;

public final class MainActivityClickListener implements View.OnClickListener {

    private final int mode;
    private final MainActivityNew activity;

    public MainActivityClickListener(MainActivityNew activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivityNew mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Ask for the notification permission again or open the app settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (mainActivity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                        mainActivity.requestNotificationPermission();
                    } else {
                        // The activity is added to AppOpenManager's excluded activities before the
                        // system app-details settings open; the return arrives with request code
                        // 101.
                        AppOpenManager.addExcludedActivity(mainActivity);
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", mainActivity.getPackageName(), null));
                        mainActivity.startActivityForResult(intent, 101);
                    }
                }
                // Runs on every path of mode 0, including on older Android versions.
                mainActivity.permissionDialog.dismiss();
                return;
            default:
                Intent intent2 = new Intent(mainActivity, ActivityRingtoneNew.class).putExtra("timer", "timer");
                Timer timer = mainActivity.timer;
                Intent intent3 = intent2.putExtra("title", timer.getSoundTitle());
                Timer timer2 = mainActivity.timer;
                Intent intent4 = intent3.putExtra("path", timer2.getSoundUri());
                mainActivity.ringtoneLauncher.launch(intent4);
                return;
        }
    }
}
