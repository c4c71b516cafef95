/*
 * Restarts one of the splash screen's startup steps when a snackbar action is tapped. Action 0
 * re-runs the update check, and any other value re-runs the remote config fetch.
 */
package app.main;

import android.view.View;

import app.listeners.ResultAndCallbackHandler;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final SplashActivity activity;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SplashActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.checkForUpdate(new ResultAndCallbackHandler(7, activity));
                break;
            default:
                activity.initRemoteConfig();
                break;
        }
    }

    /**
     * The forced-update snackbar in proceed builds this with 0, and the retry snackbar in
     * initRemoteConfig builds it with 1.
     */
    public ActionClickListener(SplashActivity splashActivity, int action) {
        this.action = action;
        activity = splashActivity;
    }
}
