/*
 * Routes clicks to one of nine actions chosen by a fixed mode, casting the Object target to the
 * type each mode expects. Several actions toggle state on a screen and then refresh its views: the
 * alarm sound, the reminder vibrate switch and the stopwatch share icon. Other actions close a
 * screen, switch a pager page, show an interstitial before continuing, or call completeUpdate on
 * the splash screen's update manager. Because the target is typed as Object, a wrong pairing of
 * mode and target only fails with ClassCastException at click time.
 */
package app.listeners;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddAlarm;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddReminder;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityFragmentViewer;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityRingtoneNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivitySettingNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityWallpaper;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity.AfterCallActivity;

import android.content.Intent;
import android.view.View;

import alarm.list.LapAdapter;
import app.alarm.fragment.StopwatchFragment;
import app.main.SplashActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ClickActionHandler implements View.OnClickListener {

    public final int mode;

    public final Object target;

    public ClickActionHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {
        Object owner = target;
        switch (this.mode) {
            case 0: {
                ActivityAddAlarm activityAddAlarm = (ActivityAddAlarm) owner;
                int defaultMode = ActivityAddAlarm.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activityAddAlarm, "this$0");
                // This is a three-way choice. A sound that is set gets cleared to empty strings.
                // An empty sound is restored from savedSoundTitle and savedSoundUri if those hold
                // one. Otherwise the ringtone picker opens. For example, with an empty title and
                // savedSoundTitle set to "Bell", a click copies "Bell" and its URI back onto the
                // alarm.
                if (activityAddAlarm.getAlarm().getSoundTitle().length() == 0) {
                    if (activityAddAlarm.savedSoundTitle.length() == 0) {
                        Intent pickerIntent = new Intent(activityAddAlarm, ActivityRingtoneNew.class).putExtra("alarm", "alarm").putExtra("title", activityAddAlarm.getAlarm().getSoundTitle()).putExtra("path", activityAddAlarm.getAlarm().getSoundUri());
                        // Reached only when neither the alarm nor the saved fields hold a sound
                        // title.
                        activityAddAlarm.ringtoneLauncher.launch(pickerIntent);
                    } else {
                        activityAddAlarm.getAlarm().setSoundTitle(activityAddAlarm.savedSoundTitle);
                        activityAddAlarm.getAlarm().setSoundUri(activityAddAlarm.savedSoundUri);
                    }
                } else {
                    activityAddAlarm.getAlarm().setSoundTitle("");
                    activityAddAlarm.getAlarm().setSoundUri("");
                }
                // Runs after every branch, including right after launching the picker. The sound
                // row therefore reflects the current fields before any picker result comes back.
                activityAddAlarm.updateSound();
                break;
            }
            case 1: {
                ActivityAddReminder activityAddReminder = (ActivityAddReminder) owner;
                int defaultMode = ActivityAddReminder.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activityAddReminder, "this$0");
                // The flag flips, and the icon is set to match the new value: switch_off_new when
                // off, switch_on_new when on.
                if (activityAddReminder.getReminder().getVibrate()) {
                    activityAddReminder.getReminder().setVibrate(false);
                    activityAddReminder.getBinding().imgVibrate.setImageResource(R.drawable.switch_off_new);
                } else {
                    activityAddReminder.getBinding().imgVibrate.setImageResource(R.drawable.switch_on_new);
                    activityAddReminder.getReminder().setVibrate(true);
                }
                break;
            }
            case 2: {
                ActivityFragmentViewer activityFragmentViewer = (ActivityFragmentViewer) owner;
                int defaultMode = ActivityFragmentViewer.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activityFragmentViewer, "this$0");
                activityFragmentViewer.finish();
                break;
            }
            case 3: {
                ActivitySettingNew activitySettingNew = (ActivitySettingNew) owner;
                int defaultValue = ActivitySettingNew.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activitySettingNew, "this$0");
                // What happens once the ad flow ends is left to the MultiCallbackHandler built
                // around this settings activity.
                activitySettingNew.showInterstitial(new MultiCallbackHandler(activitySettingNew));
                break;
            }
            case 4: {
                ActivityWallpaper activityWallpaper = (ActivityWallpaper) owner;
                int defaultWallpaperIndex = ActivityWallpaper.DEFAULT_WALLPAPER_INDEX;
                Intrinsics.checkNotNullParameter(activityWallpaper, "this$0");
                View relativeLayout = activityWallpaper.getBinding().relPreview;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.relPreview");
                relativeLayout.setVisibility(View.GONE);
                break;
            }
            case 5: {
                MainActivityNew mainActivityNew = (MainActivityNew) owner;
                int defaultMode = MainActivityNew.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(mainActivityNew, "this$0");
                // Jumps to pager page index 3 without animation.
                mainActivityNew.getBinding().viewpager.setCurrentItem(3, false);
                break;
            }
            case 6: {
                AfterCallActivity.onButtonClick((AfterCallActivity) owner, view);
                break;
            }
            case 7: {
                StopwatchFragment stopwatchFragment = (StopwatchFragment) owner;
                int defaultMode = StopwatchFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(stopwatchFragment, "this$0");
                // The reset runs first, so the lap count read below reflects the state after
                // resetting.
                stopwatchFragment.resetStopwatch();
                LapAdapter lapAdapter = stopwatchFragment.stopwatchAdapter;
                // An adapter that was never assigned raises Kotlin's uninitialized-property
                // exception. That call always throws, so the throw after it is never reached.
                if (lapAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stopwatchAdapter");
                    throw null;
                }
                int itemCount = lapAdapter.getItemCount();
                View imageView = stopwatchFragment.getMActivity().getBinding().imgShare;
                Intrinsics.checkNotNullExpressionValue(imageView, "mActivity.binding.imgShare");
                // The host activity's share icon stays visible only while the adapter still lists
                // laps. For example, 0 items after the reset hides it.
                if (itemCount != 0) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                break;
            }
            // Any mode above 7 treats the target as the splash screen and tells its update manager
            // to complete the update.
            default: {
                ((SplashActivity) target).appUpdateManager.completeUpdate();
                break;
            }
        }
    }
}
