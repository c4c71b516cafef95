/*
 * Holds the permission screen's root and the five views that screen works with, each assigned as
 * given with no lookup or null check. The fields are final, so each binding keeps the views it was
 * built with for its whole life.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_permission_screen that PermissionScreen uses; it looks them up itself.
 */
public final class PermissionScreenBinding {
    public final ConstraintLayout root;
    public final TextView btnAgreeAndCountine;
    public final ConstraintLayout relAutoStartPermission;
    public final ConstraintLayout relNotificationPermission;
    public final ConstraintLayout relPhonePermission;
    /**
     * The privacy policy text is typed as AppCompatTextView, while the button is a plain TextView.
     */
    public final AppCompatTextView textPrivacyPolicy;

    /**
     * Any of these may be null if the caller passes null, since nothing here checks them.
     */
    public PermissionScreenBinding(ConstraintLayout root, TextView btnAgreeAndCountine, ConstraintLayout relAutoStartPermission,
            ConstraintLayout relNotificationPermission, ConstraintLayout relPhonePermission, AppCompatTextView textPrivacyPolicy) {
        this.root = root;
        this.btnAgreeAndCountine = btnAgreeAndCountine;
        this.relAutoStartPermission = relAutoStartPermission;
        this.relNotificationPermission = relNotificationPermission;
        this.relPhonePermission = relPhonePermission;
        this.textPrivacyPolicy = textPrivacyPolicy;
    }
}
