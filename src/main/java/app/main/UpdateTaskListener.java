/*
 * Handles the Play update info returned to SplashActivity.checkForUpdate. When an update is
 * available, or a developer-triggered update is still in progress, it starts the immediate flow
 * with request code 7588 and returns without signalling, leaving onActivityResult to continue
 * startup on cancel or failure. In every other case, including a flow that cannot be launched, it
 * calls the callback so startup goes on. onFailure loads the stored ad settings before signalling.
 */
package app.main;

import android.content.IntentSender;

import plugin.adsdk.service.AdConfig;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import ads.tracking.CompletionCallback;

public final class UpdateTaskListener implements OnSuccessListener, OnFailureListener {
    public final SplashActivity activity;
    public final CompletionCallback callback;

    public UpdateTaskListener(SplashActivity splashActivity, CompletionCallback completionCallback) {
        this.activity = splashActivity;
        callback = completionCallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        AppUpdateInfo info = (AppUpdateInfo) obj;
        SplashActivity activity = this.activity;
        int status = info.updateAvailability();
        try {
            // The immediate type blocks the app until the update is installed, and asset packs may
            // be deleted to make room.
            if (status == UpdateAvailability.UPDATE_AVAILABLE) {
                AppUpdateManager appUpdateManager = activity.appUpdateManager;
                AppUpdateOptions options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(true).build();
                // 7588 is the request code whose cancel onActivityResult handles.
                appUpdateManager.startUpdateFlowForResult(info, activity, options, 7588);
                return;
            }
            // Resumes an immediate update that was started earlier and is still running, using the
            // same options and request code.
            if (status == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                AppUpdateManager appUpdateManager = activity.appUpdateManager;
                AppUpdateOptions options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(true).build();
                // 7588 is the request code whose cancel onActivityResult handles.
                appUpdateManager.startUpdateFlowForResult(info, activity, options, 7588);
                return;
            }
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
        callback.completed();
    }

    @Override
    public final void onFailure(Exception e) {
        SplashActivity activity = this.activity;
        // Loads the stored ad settings before signalling, so later steps still see them even
        // though the update lookup failed.
        SplashActivity.loadAdSettings(activity, AdConfig.config);
        callback.completed();
        e.printStackTrace();
    }
}
