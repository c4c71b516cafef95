/*
 * Wraps the views of activity_setting_new in typed fields for callers. inflate creates the layout
 * without a parent and passes it to bind. bind looks up sixteen child IDs in a fixed order,
 * starting with banner_ad_container, and throws a NullPointerException naming the first one
 * missing. Each typed lookup also requires the found view to be of the declared class. A widget
 * type changed in the layout therefore fails with ClassCastException, not at the null check.
 */
package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of activity_setting_new: the rows of the settings screen.
 */
public final class ActivitySettingBinding {
    /**
     * Root of the layout; every other field is a view found beneath it.
     */
    public final RelativeLayout root;
    /**
     * Typed as plain View, so a view of any class carrying the devider ID satisfies the lookup.
     */
    public final View devider;
    public final ImageView imgBack;
    public final ImageView imgSwitchCall;
    public final RelativeLayout lineCallEnd;
    public final LinearLayout lineDark;
    public final RelativeLayout lineLanguage;
    public final LinearLayout linePermission;
    public final LinearLayout linePolicy;
    public final LinearLayout linePreview;
    public final LinearLayout lineRate;
    public final LinearLayout lineRingtone;
    public final LinearLayout lineShare;
    public final RelativeLayout lineStopWatch;
    public final TextView txtDefaultLanguage;
    public final TextView txtTheme;

    /**
     * bannerAdContainer is accepted but kept in no field; bind uses it only to require that
     * banner_ad_container exists.
     */
    public ActivitySettingBinding(final RelativeLayout root, final View bannerAdContainer, final View devider,
            final ImageView imgBack, final ImageView imgSwitchCall, final RelativeLayout lineCallEnd,
            final LinearLayout lineDark, final RelativeLayout lineLanguage, final LinearLayout linePermission,
            final LinearLayout linePolicy, final LinearLayout linePreview, final LinearLayout lineRate,
            final LinearLayout lineRingtone, final LinearLayout lineShare, final RelativeLayout lineStopWatch,
            final TextView txtDefaultLanguage, final TextView txtTheme) {
        this.root = root;
        this.devider = devider;
        this.imgBack = imgBack;
        this.imgSwitchCall = imgSwitchCall;
        this.lineCallEnd = lineCallEnd;
        this.lineDark = lineDark;
        this.lineLanguage = lineLanguage;
        this.linePermission = linePermission;
        this.linePolicy = linePolicy;
        this.linePreview = linePreview;
        this.lineRate = lineRate;
        this.lineRingtone = lineRingtone;
        this.lineShare = lineShare;
        this.lineStopWatch = lineStopWatch;
        this.txtDefaultLanguage = txtDefaultLanguage;
        this.txtTheme = txtTheme;
    }

    public static ActivitySettingBinding inflate(final LayoutInflater layoutInflater) {
        // The root is inflated with no parent, so it is not attached, and its layout_ attributes
        // have no container to take effect in.
        return bind(layoutInflater.inflate(R.layout.activity_setting_new, null, false));
    }

    /**
     * Lookups run in the order of the constructor's parameters after root; that order decides
     * which ID the message names when several views are missing.
     */
    public static ActivitySettingBinding bind(final View view) {
        // n is set to each ID before its lookup, so the exception names the first view found
        // missing.
        int n = R.id.banner_ad_container;
        // This lookup comes first, so a layout without banner_ad_container fails to bind with that
        // ID, even if every other view is present.
        final View bannerAdContainer = ViewBindings.findChildViewById(view, R.id.banner_ad_container);
        if (bannerAdContainer != null) {
            n = R.id.devider;
            // A null from any lookup skips all later ones and drops to the throw at the end.
            final View devider = ViewBindings.findChildViewById(view, R.id.devider);
            if (devider != null) {
                n = R.id.imgBack;
                final ImageView imgBack = ViewBindings.findChildViewById(view, R.id.imgBack);
                if (imgBack != null) {
                    n = R.id.imgSwitchCall;
                    // imgBack and imgSwitchCall must be ImageViews or subclasses in the layout, or
                    // their assignments throw ClassCastException.
                    final ImageView imgSwitchCall = ViewBindings.findChildViewById(view, R.id.imgSwitchCall);
                    if (imgSwitchCall != null) {
                        n = R.id.lineCallEnd;
                        // lineCallEnd, lineLanguage and lineStopWatch are RelativeLayouts while
                        // the other line rows are LinearLayouts; each must match the view class in
                        // the layout, or the assignment throws ClassCastException.
                        final RelativeLayout lineCallEnd = ViewBindings.findChildViewById(view, R.id.lineCallEnd);
                        if (lineCallEnd != null) {
                            n = R.id.lineDark;
                            final LinearLayout lineDark = ViewBindings.findChildViewById(view, R.id.lineDark);
                            if (lineDark != null) {
                                n = R.id.lineLanguage;
                                final RelativeLayout lineLanguage = ViewBindings.findChildViewById(view, R.id.lineLanguage);
                                if (lineLanguage != null) {
                                    n = R.id.linePermission;
                                    final LinearLayout linePermission = ViewBindings.findChildViewById(view, R.id.linePermission);
                                    if (linePermission != null) {
                                        n = R.id.linePolicy;
                                        final LinearLayout linePolicy = ViewBindings.findChildViewById(view, R.id.linePolicy);
                                        if (linePolicy != null) {
                                            n = R.id.linePreview;
                                            final LinearLayout linePreview = ViewBindings.findChildViewById(view, R.id.linePreview);
                                            if (linePreview != null) {
                                                n = R.id.lineRate;
                                                final LinearLayout lineRate = ViewBindings.findChildViewById(view, R.id.lineRate);
                                                if (lineRate != null) {
                                                    n = R.id.lineRingtone;
                                                    final LinearLayout lineRingtone = ViewBindings.findChildViewById(view, R.id.lineRingtone);
                                                    if (lineRingtone != null) {
                                                        n = R.id.lineShare;
                                                        final LinearLayout lineShare = ViewBindings.findChildViewById(view, R.id.lineShare);
                                                        if (lineShare != null) {
                                                            n = R.id.lineStopWatch;
                                                            final RelativeLayout lineStopWatch = ViewBindings.findChildViewById(view, R.id.lineStopWatch);
                                                            if (lineStopWatch != null) {
                                                                n = R.id.txtDefaultLanguage;
                                                                // txtDefaultLanguage is looked up only after all
                                                                // fourteen earlier IDs were found, and txtTheme last
                                                                // of all.
                                                                final TextView txtDefaultLanguage = ViewBindings.findChildViewById(view, R.id.txtDefaultLanguage);
                                                                if (txtDefaultLanguage != null) {
                                                                    n = R.id.txtTheme;
                                                                    final TextView txtTheme = ViewBindings.findChildViewById(view, R.id.txtTheme);
                                                                    if (txtTheme != null) {
                                                                        // The cast requires the layout's root to be a RelativeLayout.
                                                                        return new ActivitySettingBinding((RelativeLayout) view, bannerAdContainer, devider, imgBack, imgSwitchCall, lineCallEnd, lineDark, lineLanguage, linePermission, linePolicy, linePreview, lineRate, lineRingtone, lineShare, lineStopWatch, txtDefaultLanguage, txtTheme);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if both linePolicy and lineShare are missing, the chain stops at linePolicy, so
        // n is R.id.linePolicy and only that name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
