/*
 * Base splash screen that runs the app's startup before handing off to the screen a subclass
 * supplies. onCreate makes the window fullscreen, records which main tab the launch intent asks
 * for, registers the update-state listener and starts initRemoteConfig. The fetch result arrives
 * in ConfigCompleteListener, and checkForUpdate routes its result through UpdateTaskListener and
 * onActivityResult. proceed either blocks on a forced-update snackbar or starts createNextIntent
 * and finishes. appUpdateManager is only created in onCreate, so checkForUpdate must not run
 * before onCreate.
 */
package app.main;

import android.view.View;
import android.view.ViewGroup;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.R;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import helpers.IndexedListener;
import helpers.WindowHelper;

import java.util.concurrent.Executor;

import app.listeners.TimePickerListener;
import app.listeners.DelegatingCallback;
import app.listeners.MultiActionListener;

import plugin.adsdk.service.AdActivityHost;
import plugin.adsdk.service.AdConfig;
import plugin.adsdk.service.AppOpenManager;
import plugin.adsdk.service.api.ListModel;

import ads.tracking.CompletionCallback;
import alarm.util.PrefsHelper;

public abstract class SplashActivity extends AdActivityHost {
    public static final int DEFAULT_MODE = 0;
    /**
     * Null until onCreate creates it. checkForUpdate and UpdateTaskListener both read it.
     */
    public AppUpdateManager appUpdateManager;
    public Intent launchIntent;
    /**
     * Layout id fixed in the constructor and inflated in onCreate.
     */
    public final int LAYOUT_ID;
    /**
     * Shows the restart prompt once an update has downloaded. It is registered with
     * appUpdateManager in onCreate.
     */
    public final UpdateStateListener updateListener;

    public SplashActivity() {
        this.updateListener = new UpdateStateListener(this);
        this.LAYOUT_ID = alarmclock.alarm.simplealarm.clock.alarmapp.R.layout.activity_splash;
    }

    /**
     * Copies the call-end settings into the given model. Ints and ids are read directly from the
     * preferences file named after the package, and booleans go through PrefsHelper, using the
     * keys ConfigCompleteListener writes. Missing keys give 0 for ints, false for the booleans
     * except call_end_show (true), and empty ids.
     */
    public static void loadAdSettings(Context context, ListModel listModel) {
        listModel.callEndAdsShow = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("call_end_ads_show", 0);
        listModel.callEndHideBottomNavigation = PrefsHelper.getBooleanPref(context, "call_end_hide_bottom_navigation", false);
        listModel.callEndPermissionCount = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("call_end_permission_count", 0);
        listModel.callEndPermissionReopen = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("call_end_permission_reopen", 0);
        listModel.callEndShow = PrefsHelper.getBooleanPref(context, "call_end_show", true);
        listModel.mainScreenHideBottomNavigation = PrefsHelper.getBooleanPref(context, "main_screen_hide_bottom_navigation", false);
        // The banner and native ids always go to the global AdConfig.config, whatever model is
        // passed in.
        AdConfig.config.adMob.callEndBannerId = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("call_end_banner_id", "");
        AdConfig.config.adMob.callEndNativeId = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("call_end_native_id", "");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 3256 re-runs the update check, whatever the result code.
        if (requestCode == 3256) {
            checkForUpdate(new TimePickerListener(6, this));
        } else if (requestCode == 7588 && (resultCode == RESULT_CANCELED || resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED)) {
            Toast.makeText(this, "update cancelled", Toast.LENGTH_SHORT).show();
            proceed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The component name is added to AppOpenManager's excluded set before the superclass setup
        // runs.
        AppOpenManager.excludedActivities.add(getComponentName().toString());
        super.onCreate(bundle);
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // WindowHelper.configure is only called on Android 9 (API 28) and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowHelper.configure(window);
        }
        setContentView(LAYOUT_ID);
        // These flags hide the status and navigation bars in sticky-free immersive mode and let
        // the layout draw beneath them.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        this.launchIntent = getIntent();
        // Launch routing only happens once F_TIME_LANGUAGE is set. Otherwise FRAGMENTTYPE keeps
        // its stored value.
        if (PrefsHelper.getBooleanPref(this, "F_TIME_LANGUAGE", false)) {
            // An explicit mode extra takes priority over every other hint in the intent.
            if (this.launchIntent.hasExtra("mode")) {
                PrefsHelper.putIntPref(this, "FRAGMENTTYPE", this.launchIntent.getIntExtra("mode", 0));
            } else {
                // This branch runs only when there is no mode extra, so each getIntExtra below
                // returns its default. For example, a VIEW intent with extra_name "bedtime" stores
                // 3.
                if (this.launchIntent != null && this.launchIntent.getExtras() != null && "android.intent.action.VIEW".equals(launchIntent.getAction())) {
                    String extraName = this.launchIntent.getStringExtra("extra_name");
                    if (extraName != null) {
                        switch (extraName) {
                            case "reminder":
                                PrefsHelper.putIntPref(this, "FRAGMENTTYPE", this.launchIntent.getIntExtra("mode", 4));
                                break;
                            case "bedtime":
                                PrefsHelper.putIntPref(this, "FRAGMENTTYPE", this.launchIntent.getIntExtra("mode", 3));
                                break;
                            case "alarm":
                                PrefsHelper.putIntPref(this, "FRAGMENTTYPE", this.launchIntent.getIntExtra("mode", 0));
                                break;
                            case "clock":
                                PrefsHelper.putIntPref(this, "FRAGMENTTYPE", this.launchIntent.getIntExtra("mode", 1));
                                break;
                            case "timer":
                                PrefsHelper.putIntPref(this, "FRAGMENTTYPE", this.launchIntent.getIntExtra("mode", 2));
                                break;
                            case "stopwatch":
                                break;
                        }
                    }
                }
                // The action is checked separately: SHOW_ALARMS stores 0 and SHOW_TIMERS stores 2,
                // again as defaults because no mode extra exists here.
                String action = this.launchIntent.getAction();
                if (action != null) {
                    if (action.equals("android.intent.action.SHOW_ALARMS")) {
                        PrefsHelper.putIntPref(this, "FRAGMENTTYPE", this.launchIntent.getIntExtra("mode", 0));
                    } else if (action.equals("android.intent.action.SHOW_TIMERS")) {
                        PrefsHelper.putIntPref(this, "FRAGMENTTYPE", this.launchIntent.getIntExtra("mode", 2));
                    }
                }
            }
        }
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself when no application context is available.
        this.appUpdateManager = AppUpdateManagerFactory.create(applicationContext == null ? this : applicationContext);
        // Registered before any update check, so a download that finishes during startup can still
        // show the restart snackbar.
        this.appUpdateManager.registerListener(this.updateListener);
        initRemoteConfig();
    }

    /**
     * Sets the fetch options, then posts the fetch to the main looper. If any step throws, an
     * indefinite snackbar offers Retry, which calls this method again through ActionClickListener
     * with action 1.
     */
    public final void initRemoteConfig() {
        try {
            DelegatingCallback callback = new DelegatingCallback(this);
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            // A zero minimum interval makes each launch fetch from the server instead of reusing a
            // cached result.
            settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
            settingsBuilder.setFetchTimeoutInSeconds(5L);
            FirebaseRemoteConfigSettings settings = settingsBuilder.build();
            // The settings call is not awaited. The posted runnable runs later on the main looper.
            remoteConfig.setConfigSettingsAsync(settings);
            new Handler(getMainLooper()).post(new RemoteConfigRunnable(this, remoteConfig, this, callback));
        } catch (Exception e) {
            e.printStackTrace();
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Error: Could not parse response!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("Retry", new ActionClickListener(this, 1));
            ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(Color.RED);
            ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    /**
     * Requests update info from Play. A successful lookup goes to UpdateTaskListener, which may
     * start the immediate flow. Cancel and failure each hand the same callback to their own
     * listener.
     */
    public final void checkForUpdate(CompletionCallback callback) {
        Task<AppUpdateInfo> task = this.appUpdateManager.getAppUpdateInfo();
        UpdateTaskListener listener = new UpdateTaskListener(this, callback);
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, listener);
        task.addOnCanceledListener(executor, new MultiActionListener(7, callback));
        task.addOnFailureListener(new IndexedListener(5, callback));
    }

    /**
     * Gate before leaving the splash screen. A forced update shows an indefinite snackbar whose
     * UPDATE action re-runs checkForUpdate and keeps this screen open. Otherwise it starts the
     * subclass's next screen and finishes this one, so back does not return here.
     */
    public final void proceed() {
        if (AdConfig.config.forcedAppUpdate) {
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Update is required in order to get all features.", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("UPDATE", new ActionClickListener(this, 0));
            ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(Color.RED);
            snackbar.show();
            return;
        }
        startActivity(createNextIntent());
        finish();
    }

    /**
     * Supplied by the subclass, this decides where startup leads.
     */
    public abstract Intent createNextIntent();

    @Override
    public final void onBackPressed() {
        // Back closes every activity in this task's affinity, not just the splash screen.
        finishAffinity();
    }
}
