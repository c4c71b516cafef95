package app.main;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import app.listeners.ClickActionHandler;

public final class UpdateStateListener implements v8.a_2 {

    public final SplashActivity activity;

    public UpdateStateListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(t8.b_2 state) {
        SplashActivity activity = this.activity;
        if (state.c() == 11) {
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "An update has just been downloaded.", -2);
            snackbar.setAction("RESTART", new ClickActionHandler(8, activity));
            ((SnackbarContentLayout) snackbar.getView().getChildAt(0)).getActionView().setTextColor(-65536);
            snackbar.show();
        }
    }
}
