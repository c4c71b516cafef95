package alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.BaseLanguage;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver.PermissionClass;

import android.app.AppOpsManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import app.listeners.ActionClickListener4;

import plugin.adsdk.service.AppOpenManager;

/**
 * Explains why the after-call screen needs "display over other apps" and opens that setting. Once
 * it is granted, and on back, the main screen follows.
 */
public class OverLayPermissionScreen extends BaseLanguage {

    private AppOpsManager.OnOpChangedListener overlayWatcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppOpenManager.addExcludedActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overlay_permission_screen);
        findViewById(R.id.btnAllowOverlay).setOnClickListener(new ActionClickListener4(4, this));
    }

    // Entry point called by the shared click listener
    public static void onOverlayViewClick(OverLayPermissionScreen screen, View view) {
        screen.requestOverlayPermission();
    }

    /**
     * On MIUI without the background pop-up grant, the MIUI permission editor opens instead; a
     * later tap goes on to the overlay setting.
     */
    private void requestOverlayPermission() {
        PermissionClass permissionClass = new PermissionClass();
        if (permissionClass.isMi() && permissionClass.notAllowedForMi(this)) {
            try {
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                intent.putExtra("extra_pkgname", getPackageName());
                AppOpenManager.isShowingAd = true;
                startActivity(intent);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (permissionClass.isOverlayPermissionGranted(this)) {
            openMainScreen();
            return;
        }
        AppOpenManager.isShowingAd = true;
        startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
        AppOpsManager appOpsManager = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
        // The grant brings the app back from the settings screen to the main screen.
        if (overlayWatcher != null) {
            appOpsManager.stopWatchingMode(overlayWatcher);
        }
        appOpsManager.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, getPackageName(), overlayWatcher = new AppOpsManager.OnOpChangedListener() {
            @Override
            public void onOpChanged(String op, String packageName) {
                if (getPackageName().equals(packageName) && Settings.canDrawOverlays(OverLayPermissionScreen.this)) {
                    appOpsManager.stopWatchingMode(this);
                    runOnUiThread(OverLayPermissionScreen.this::openMainScreen);
                }
            }
        });
        // The hint shows over the settings screen, as from the settings toggle.
        if (!permissionClass.isMi()) {
            startActivity(new Intent(getApplicationContext(), OverlayTransparentActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY));
        }
    }

    private void openMainScreen() {
        startActivity(new Intent(this, MainActivityNew.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void onBackPressed() {
        openMainScreen();
    }

    @Override
    public void onDestroy() {
        if (overlayWatcher != null) {
            ((AppOpsManager) getSystemService(APP_OPS_SERVICE)).stopWatchingMode(overlayWatcher);
            overlayWatcher = null;
        }
        super.onDestroy();
    }
}
