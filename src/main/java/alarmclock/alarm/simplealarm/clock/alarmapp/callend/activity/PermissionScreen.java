/*
 * Shows a one-time permission screen that asks for phone-state access, notification access on
 * newer Android, and, where the device supports it, an auto-start setting, then moves on to either
 * MainActivityNew or OverLayPermissionScreen. onCreate inflates and checks the layout, builds the
 * binding, then calls initData to set up the privacy-policy link, hide rows that no longer apply
 * and wire the agree button. The agree button runs the runtime permission request through
 * checkRunTimePermissionCallEnd. On success it either launches the auto-start settings through
 * autoStartLauncher or navigates straight away. On denial it shows a dialog offering app settings
 * or skipping to the main screen. The isAlreadyClick flag is set when the auto-start result comes
 * back, and it makes a later agree press skip the request and navigate directly.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.callend.activity;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.BaseLanguage;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.MainActivityNew;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver.AutoStartHelper;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.reciver.CommonModel;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.karumi.dexter.DexterActivity;

import alarm.util.PrefsHelper;

import databinding.PermissionScreenBinding;

import ads.tracking.CompletionCallback;
import ads.tracking.NotCompletedCallback;

import java.util.ArrayList;

import plugin.adsdk.service.AdConfig;
import plugin.adsdk.service.AppOpenManager;

public class PermissionScreen extends BaseLanguage {
    private PermissionScreenBinding binding;
    /**
     * Becomes true only in onAutoStartResult; onAgreeClick reads it to decide between navigating
     * and requesting permissions.
     */
    boolean isAlreadyClick = false;
    /**
     * Registered as a field initializer so the launcher exists before the activity is started,
     * which ActivityResult registration requires.
     */
    private ActivityResultLauncher<Intent> autoStartLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onAutoStartResult
    );

    private void onAutoStartResult(ActivityResult result) {
        // Set before the result code is checked, so even after a cancelled return a second agree
        // press navigates instead of asking again.
        isAlreadyClick = true;
        // Any result other than RESULT_OK leaves the user on this screen.
        if (result.getResultCode() == RESULT_OK) {
            Intent intent;
            // Goes to the main screen when the overlay-and-call-end check passes, otherwise to the
            // overlay permission screen.
            if (CommonModel.INSTANCE.isOverlayPermissionGrantedAndCallEndShow(AdConfig.config.callEndShow, this)) {
                intent = new Intent(this, MainActivityNew.class);
            } else {
                intent = new Intent(this, OverLayPermissionScreen.class);
            }
            startActivity(intent);
            finish();
        }
    }

    // Entry points for the shared click and result listeners; the screen wires its own lambdas.
    public static void handleAgreeClick(PermissionScreen screen, String[] permissionListWithPhone, String[] permissionListNotification, View view) {
        screen.onAgreeClick(permissionListWithPhone, permissionListNotification, view);
    }

    public static void handleAutoStartResult(PermissionScreen screen, ActivityResult result) {
        screen.onAutoStartResult(result);
    }

    /**
     * The older permission screen's two buttons: agree, and leave the screen.
     */
    public static void onPermissionViewClick(PermissionScreen screen, View view) {
        // Fires the listener set in clickListners, so this runs onAgreeClick with the same
        // permission arrays as a real tap.
        screen.binding.btnAgreeAndCountine.callOnClick();
    }

    public static void handleClick(PermissionScreen screen, View view) {
        // Routes through this class's onBackPressed, which navigates instead of simply closing.
        screen.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Any exception while touching the shared exclusion list is swallowed so the screen
            // still opens; onDestroy removes the same name.
            AppOpenManager.excludedActivities.add(DexterActivity.class.getName());
        } catch (Exception ignored) {

        }
        AppOpenManager.addExcludedActivity(this);
        // A THEME value of 2 forces light mode and 3 forces dark mode; the default 1, or any other
        // value, leaves night mode unchanged. Both checks run before super.onCreate.
        if (PrefsHelper.getIntPref(PermissionScreen.this, "THEME", 1) == 2) theme(false);
        if (PrefsHelper.getIntPref(PermissionScreen.this, "THEME", 1) == 3) theme(true);
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root must be a ConstraintLayout because it is cast to one
        // when the binding is built.
        View rootView = getLayoutInflater().inflate(R.layout.activity_permission_screen, null, false);
        // Look up every required view; stop at the first one that is missing
        int id;
        // Every failed lookup breaks out of this block to the throw below, with id still holding
        // the ID of the view that was missing.
        missingId:
        {
            id = R.id.btnAgreeAndCountine;
            TextView btnAgreeAndCountine = ViewBindings.findChildViewById(rootView, id);
            if (btnAgreeAndCountine == null) break missingId;
            id = R.id.imgIndicatorOne;
            ImageView imgIndicatorOne = ViewBindings.findChildViewById(rootView, id);
            if (imgIndicatorOne == null) break missingId;
            id = R.id.imgIndicatorThree;
            ImageView imgIndicatorThree = ViewBindings.findChildViewById(rootView, id);
            if (imgIndicatorThree == null) break missingId;
            id = R.id.imgIndicatorTwo;
            ImageView imgIndicatorTwo = ViewBindings.findChildViewById(rootView, id);
            if (imgIndicatorTwo == null) break missingId;
            id = R.id.imgPemission;
            ImageView imgPemission = ViewBindings.findChildViewById(rootView, id);
            if (imgPemission == null) break missingId;
            id = R.id.relAutoStartPermission;
            ConstraintLayout relAutoStartPermission = ViewBindings.findChildViewById(rootView, id);
            if (relAutoStartPermission == null) break missingId;
            id = R.id.relNotificationPermission;
            ConstraintLayout relNotificationPermission = ViewBindings.findChildViewById(rootView, id);
            if (relNotificationPermission == null) break missingId;
            id = R.id.relPhonePermission;
            ConstraintLayout relPhonePermission = ViewBindings.findChildViewById(rootView, id);
            if (relPhonePermission == null) break missingId;
            id = R.id.subTextAutoStartPermission;
            TextView subTextAutoStartPermission = ViewBindings.findChildViewById(rootView, id);
            if (subTextAutoStartPermission == null) break missingId;
            id = R.id.subTextPhonePermission;
            TextView subTextPhonePermission = ViewBindings.findChildViewById(rootView, id);
            if (subTextPhonePermission == null) break missingId;
            id = R.id.subTextShowNotification;
            TextView subTextShowNotification = ViewBindings.findChildViewById(rootView, id);
            if (subTextShowNotification == null) break missingId;
            id = R.id.textAutoStartPermission;
            TextView textAutoStartPermission = ViewBindings.findChildViewById(rootView, id);
            if (textAutoStartPermission == null) break missingId;
            id = R.id.textPhonePermission;
            TextView textPhonePermission = ViewBindings.findChildViewById(rootView, id);
            if (textPhonePermission == null) break missingId;
            id = R.id.textPrivacyPolicy;
            AppCompatTextView textPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (textPrivacyPolicy == null) break missingId;
            id = R.id.textShowNotification;
            TextView textShowNotification = ViewBindings.findChildViewById(rootView, id);
            if (textShowNotification == null) break missingId;

            // Only six views go into the binding; the others are looked up only to confirm that
            // the layout contains them.
            binding = new PermissionScreenBinding((ConstraintLayout) rootView, btnAgreeAndCountine,
                    relAutoStartPermission, relNotificationPermission, relPhonePermission, textPrivacyPolicy);
            setContentView(rootView);
            // Must follow construction of the binding, because initData and its helpers
            // dereference binding.
            initData();
            return;
        }
        // For example, if imgIndicatorTwo is absent, id is R.id.imgIndicatorTwo and the message
        // ends with that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppOpenManager.excludedActivities.remove(DexterActivity.class.getName());
        } catch (Exception ignored) {
        }
    }

    private void clickListners() {
        ArrayList<String> permissionList = new ArrayList<>();
        ArrayList<String> permissionListNew = new ArrayList<>();
        // permissionListWithPhone ends up holding POST_NOTIFICATIONS and READ_PHONE_STATE; despite
        // its name, permissionListNotification holds only READ_PHONE_STATE.
        permissionList.add("android.permission.POST_NOTIFICATIONS");
        permissionList.add("android.permission.READ_PHONE_STATE");
        permissionListNew.add("android.permission.READ_PHONE_STATE");
        String[] permissionListNotification = permissionListNew.toArray(new String[0]);
        String[] permissionListWithPhone = permissionList.toArray(new String[0]);

        binding.btnAgreeAndCountine.setOnClickListener(v -> {
            onAgreeClick(permissionListWithPhone, permissionListNotification, v);
        });
    }

    private void onAgreeClick(String[] permissionListWithPhone, String[] permissionListNotification, View v) {
        // True only after an auto-start settings round trip; the second press then navigates
        // without asking again.
        if (isAlreadyClick) {
            startActivity(CommonModel.INSTANCE.isOverlayPermissionGrantedAndCallEndShow(AdConfig.config.callEndShow, this) ? new Intent(this, MainActivityNew.class) : new Intent(this, OverLayPermissionScreen.class));
            finish();
        } else {
            clickWithPermission(permissionListWithPhone, permissionListNotification);
        }
    }

    private void clickWithPermission(String[] permissionListWithPhone, String[] permissionListNotification) {
        // Success continues to auto-start or navigation, and denial opens the not-granted dialog.
        checkRunTimePermissionCallEnd(new CompletionCallback() {
            @Override
            public void completed() {
                // When auto-start is still needed, the settings page is opened through the
                // launcher and navigation waits for onAutoStartResult.
                if (AutoStartHelper.shouldAskAutoStartPermission(PermissionScreen.this)) {
                    AutoStartHelper.requestAutoStartPermission(PermissionScreen.this, autoStartLauncher);
                } else {
                    CommonModel commonModel = CommonModel.INSTANCE;
                    Intent intent;
                    // The overlay screen is chosen only when phone state is granted and overlay is
                    // not; unlike the other routes, this check ignores callEndShow.
                    if (commonModel.isReadPhoneStatePermissionGranted(PermissionScreen.this) && !commonModel.isOverlayPermissionGranted(PermissionScreen.this)) {
                        intent = new Intent(PermissionScreen.this, OverLayPermissionScreen.class);
                    } else {
                        intent = new Intent(PermissionScreen.this, MainActivityNew.class);
                    }
                    startActivity(intent);
                    finish();
                }
            }
        }, new NotCompletedCallback() {
            @Override
            public void notCompleted() {
                showDialogPermissionNotGranted();
            }

        }, false, (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) ? permissionListNotification : permissionListWithPhone);
    }

    private void initial() {
        String fullText = getResources().getString(R.string.privacy_text);
        String clickableText = getResources().getString(R.string.privacy_policy_permission);

        SpannableString spannableString = new SpannableString(fullText);

        // clickableText must occur in fullText; if it does not, startIndex is -1 and setSpan
        // rejects the range. Example: "Read our Privacy Policy" with "Privacy Policy" gives start
        // 9 and end 23.
        int startIndex = fullText.indexOf(clickableText);
        int endIndex = startIndex + clickableText.length();

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AdConfig.openPrivacyPolicy(PermissionScreen.this);

            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.textPrivacyPolicy.setText(spannableString);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan, so
        // the link would not respond.
        binding.textPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openAppSettings() {
        // Opens the system details page for this package; no result is awaited and the activity
        // stays open underneath.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Net effect: the auto-start row is shown only when canRequestAutoStart and
     * shouldAskAutoStartPermission both hold. The notification and phone rows are hidden once
     * granted and otherwise keep their layout visibility.
     */
    private void visibleGoneView() {
        AutoStartHelper autoStartHelper = AutoStartHelper.INSTANCE;
        if (autoStartHelper.canRequestAutoStart(this)){
            binding.relAutoStartPermission.setVisibility(View.VISIBLE);
        }else {
            binding.relAutoStartPermission.setVisibility(View.GONE);
        }
        if (autoStartHelper.isNotificationPermissionGranted(this)) {
            binding.relNotificationPermission.setVisibility(View.GONE);
        }
        if (autoStartHelper.isReadPhoneStatePermissionGranted(this)) {
            binding.relPhonePermission.setVisibility(View.GONE);
        }
        // Runs after the first check and can override a VISIBLE set there.
        if (!AutoStartHelper.shouldAskAutoStartPermission(this)) {
            binding.relAutoStartPermission.setVisibility(View.GONE);
        }
    }

    /**
     * The privacy text and row visibility are set before the agree listener is attached; all three
     * need binding to be ready.
     */
    public void initData() {
        initial();
        visibleGoneView();
        clickListners();

    }

    @Override
    public void onBackPressed() {
        // Does not call super; back always starts another screen and finishes this one.
        CommonModel commonModel = CommonModel.INSTANCE;
        Intent intent;
        // The overlay screen is chosen only when phone state is granted, the overlay-and-call-end
        // check fails, and callEndPermissionReopen is nonzero; otherwise back goes to the main
        // screen.
        if (commonModel.isReadPhoneStatePermissionGranted(this) && !commonModel.isOverlayPermissionGrantedAndCallEndShow(AdConfig.config.callEndShow, this) && AdConfig.config.callEndPermissionReopen != 0) {
            intent = new Intent(this, OverLayPermissionScreen.class);
        } else {
            intent = new Intent(this, MainActivityNew.class);
        }
        startActivity(intent);
        finish();
    }

    public void showDialogPermissionNotGranted() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back or an outside touch cannot close it; the user must pick Cancel
        // or Allow.
        dialog.setCancelable(false);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_permission_not_granted);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView textAllow = dialog.findViewById(R.id.textAllow);

        TextView textCancel = dialog.findViewById(R.id.textCancel);
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancel gives up on the permissions and goes to the main screen.
                startActivity(new Intent(PermissionScreen.this, MainActivityNew.class));
                finish();

            }
        });
        textAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The activity is not finished here, so after returning from settings the user can
                // press agree again.
                openAppSettings();
            }
        });
        dialog.show();
    }

    /**
     * true gives MODE_NIGHT_YES and false gives MODE_NIGHT_NO. Failures are only logged.
     */
    public void theme(boolean isDarkMode) {
        int mode = isDarkMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        try {
            AppCompatDelegate.setDefaultNightMode(mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
