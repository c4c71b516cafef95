package plugin.adsdk.service;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.Map;

import ads.tracking.CompletionCallback;
import ads.tracking.NotCompletedCallback;

/**
 * Base of the app's screens. Its ad members are a plain stand-in: the ad SDK is not in this build,
 * so no banner, native or interstitial ad is ever shown, and an interstitial's callback completes
 * at once. The runtime permission request is real.
 */
public class AdActivityHost extends AppCompatActivity {
    public ActivityResultLauncher<Intent> autoStartLauncher;
    private ActivityResultLauncher<String[]> permissionLauncher;
    private CompletionCallback permissionGranted;
    private NotCompletedCallback permissionDenied;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The auto-start settings screen returns no data; the caller reads the state on resume.
        autoStartLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        });
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionResult);
    }

    private void onPermissionResult(Map<String, Boolean> result) {
        if (result.isEmpty() || result.containsValue(false)) {
            if (permissionDenied != null) {
                permissionDenied.notCompleted();
            }
        } else if (permissionGranted != null) {
            permissionGranted.completed();
        }
    }

    /**
     * Asks for the permissions not granted yet; granted runs when all are granted, denied when any
     * is refused.
     */
    public void checkRunTimePermissionCallEnd(CompletionCallback granted, NotCompletedCallback denied, boolean showRationale, String... permissions) {
        permissionGranted = granted;
        permissionDenied = denied;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(permissions);
                return;
            }
        }
        granted.completed();
    }

    public void showInterstitial(CompletionCallback callback) {
        callback.completed();
    }

    public void bannerAd() {
    }

    public void bannerAdWithId(ViewGroup container, String adId) {
    }

    public void nativeAdSmall() {
    }

    public void callEndAd() {
    }

    public void callRemoteconfigCallEnd() {
    }

    public void setupDialog() {
    }

    public void showDialog() {
    }
}
