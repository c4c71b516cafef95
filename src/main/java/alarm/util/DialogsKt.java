/*
 * Builds and shows two dialogs from inflated layouts: a delete confirmation sized to the screen,
 * and a permission bottom sheet. Each method looks up every required child view first and throws
 * NullPointerException naming the first one absent, so a layout edit that drops or renames an id
 * fails when the dialog is shown. Taps go to listener objects built with the dialog and, for every
 * listener except the exit row, the caller's callback; neither method invokes the callback itself.
 */
package alarm.util;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import app.listeners.ActionClickListener;
import app.listeners.AlarmActionListener;
import app.listeners.DialogClickHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.alarm.fragment.DialogClickListener;

import plugin.adsdk.service.AdActivityHost;

import androidx.viewbinding.ViewBindings;

public final class DialogsKt {
    
    /**
     * Needs an Activity because its window manager supplies the screen width used to size the
     * dialog.
     */
    public static final void showDeleteDialog(Activity activity,  Function1<? super Boolean, Unit> callback) {
        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        LayoutInflater layoutInflater = dialog.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_delete, null, false);
        // Every required view must be present in the inflated layout.
        int missingId = R.id.btnCancel;
        MaterialButton btnCancel = ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel != null) {
            // missingId is moved forward before each lookup, so when a lookup fails it still holds
            // that view's id for the message below.
            missingId = R.id.btnDelete;
            MaterialButton btnDelete = ViewBindings.findChildViewById(view, R.id.btnDelete);
            if (btnDelete != null) {
                // The cast requires the layout's root to be a LinearLayout, otherwise
                // ClassCastException is thrown here.
                dialog.setContentView((LinearLayout) view);
                Window window = dialog.getWindow();
                if (window != null) {
                    // The transparent background hides the default window frame behind the
                    // layout.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.setCancelable(true);
                btnDelete.setSelected(true);
                btnCancel.setSelected(true);
                // Cancel and delete get different listener classes, each built with the callback,
                // an int and the dialog.
                btnCancel.setOnClickListener(new DialogClickHandler(callback, 2, dialog));
                btnDelete.setOnClickListener(new AlarmActionListener(callback, 3, dialog));
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // Metrics come from the default display of the activity's window manager, so they
                // reflect the current orientation's width.
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The dialog is 85% of the screen width, e.g. 1080 px gives 918 px.
                int dialogWidth = (int) (displayMetrics.widthPixels * 0.85);
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    // The width is set after setContentView; the height wraps the content.
                    window2.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                dialog.show();
                return;
            }
        }
        // Reached only when a lookup returned null; getResourceName turns that id into its full
        // resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    
    /**
     * Hosted by adActivityHost as a cancelable bottom sheet with a transparent window background.
     */
    public static final void showPermissionDialog(AdActivityHost adActivityHost, final Function1<? super Boolean, Unit> callback) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(adActivityHost);
        LayoutInflater layoutInflater = bottomSheetDialog.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_permission, null, false);
        // Every required view must be present in the inflated layout.
        int missingId = R.id.imgSwitch;
        // imgSwitch, txtAllow and txtGoTo are checked only for presence; only the two rows get
        // click listeners.
        if (ViewBindings.findChildViewById(view, R.id.imgSwitch) != null) {
            missingId = R.id.lineExit;
            LinearLayout lineExit = ViewBindings.findChildViewById(view, R.id.lineExit);
            if (lineExit != null) {
                missingId = R.id.lineGoToSetting;
                LinearLayout lineGoToSetting = ViewBindings.findChildViewById(view, R.id.lineGoToSetting);
                if (lineGoToSetting != null) {
                    missingId = R.id.txtAllow;
                    if (ViewBindings.findChildViewById(view, R.id.txtAllow) != null) {
                        missingId = R.id.txtGoTo;
                        if (ViewBindings.findChildViewById(view, R.id.txtGoTo) != null) {
                            bottomSheetDialog.setContentView((LinearLayout) view);
                            Window window = bottomSheetDialog.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }
                            bottomSheetDialog.setCancelable(true);
                            // The go-to-settings row's listener gets the host, callback and sheet,
                            // while the exit row's listener gets the host, an int and the sheet
                            // but no callback.
                            lineGoToSetting.setOnClickListener(new DialogClickListener(adActivityHost, callback, bottomSheetDialog, 1));
                            lineExit.setOnClickListener(new ActionClickListener(adActivityHost, 2, bottomSheetDialog));
                            bottomSheetDialog.show();
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
