/*
 * Watches in-app update install states for SplashActivity. When an update has finished
 * downloading, it shows an indefinite snackbar with a RESTART action handled by a
 * ClickActionHandler, with the action text coloured red. Every other install status is ignored.
 */
package app.main;

import android.graphics.Color;
import android.view.ViewGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.material.snackbar.SnackbarContentLayout;

import app.listeners.ClickActionHandler;

public final class UpdateStateListener implements InstallStateUpdatedListener {

    public final SplashActivity activity;

    public UpdateStateListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        SplashActivity activity = this.activity;
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RESTART", new ClickActionHandler(8, activity));
            ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(Color.RED);
            snackbar.show();
        }
    }
}
