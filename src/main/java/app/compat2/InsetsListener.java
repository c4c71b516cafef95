/*
 * Handles window insets for an AppCompatDelegateImpl. While the delegate's N view is shown, its
 * top, left and right margins follow the insets, and a guard view V, as tall as that top margin,
 * is created or resized inside T. If the guard exists and a0 is false, the top inset is consumed,
 * so insets rebuilt with top 0 are returned. The result is then dispatched to the view through
 * ViewSupport and replaced by what that dispatch returns, if it differs.
 */
package app.compat2;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegateImpl;

import contentsupport.ContextHelper;
import graphicsupport.InsetValues;
import viewsupport.ApplyInsetsListener;
import viewsupport.ViewSupport;
import viewsupport.WindowInsetsWrapper;
import widgetsupport.ViewReflection;

import java.lang.reflect.Method;

public final class InsetsListener implements ApplyInsetsListener {
    public final AppCompatDelegateImpl delegate;

    public InsetsListener(AppCompatDelegateImpl delegate) {
        super();
        this.delegate = delegate;
        return;
    }

    @Override
    public final WindowInsetsWrapper onApplyInsets(View v, WindowInsetsWrapper insets) {
        WindowInsetsWrapper result = insets;
        // compatInsetTop keeps the incoming top inset. newTop starts equal and drops to 0 only
        // when the guard takes over. The two are compared at the end to decide whether new insets
        // are built.
        int compatInsetTop = insets.getInsetTop();
        AppCompatDelegateImpl delegate = this.delegate;
        int newTop = insets.getInsetTop();
        boolean showStatusGuard = false;
        View actionModeView = delegate.N;
        // Only margin layout params can carry the margins set below. Otherwise N is left alone,
        // and only the guard visibility and the dispatch run.
        if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.N.getLayoutParams();
            boolean marginsChanged;
            if (delegate.N.isShown()) {
                // v0 and w0 are allocated together, so checking v0 alone is enough. Both are
                // reused on later passes.
                if (delegate.v0 == null) {
                    delegate.v0 = new Rect();
                    delegate.w0 = new Rect();
                }
                Rect insetsRect = delegate.v0;
                Rect localRect = delegate.w0;
                // The rect is loaded with the raw insets before the reflective call. Top, left and
                // right are read only afterwards, so they reflect whatever that call left in the
                // rect.
                insetsRect.set(insets.getInsetLeft(), insets.getInsetTop(), insets.getInsetRight(), insets.getInsetBottom());
                ViewGroup subDecor = delegate.T;
                Method insetsMethod = ViewReflection.insetsMethod;
                if (insetsMethod != null) {
                    try {
                        insetsMethod.invoke(subDecor, insetsRect, localRect);
                    } catch (Exception ignored) {
                        // the reflective call is optional
                    }
                }
                int top = insetsRect.top;
                int left = insetsRect.left;
                int right = insetsRect.right;
                WindowInsetsWrapper rootInsets = ViewSupport.getRootInsets(delegate.T);
                // Root insets supply the guard's side margins. With no root insets, both margins
                // are 0.
                int rootLeft = rootInsets == null ? 0 : rootInsets.getInsetLeft();
                int rootRight = rootInsets == null ? 0 : rootInsets.getInsetRight();
                // Margins are written only when one differs. marginsChanged gates the later
                // setLayoutParams, so an unchanged pass requests no new layout.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                        && layoutParams.rightMargin == right) {
                    marginsChanged = false;
                } else {
                    layoutParams.topMargin = top;
                    layoutParams.leftMargin = left;
                    layoutParams.rightMargin = right;
                    marginsChanged = true;
                }
                Context context = delegate.C;
                // A guard is created only for a positive top margin. It starts GONE, with width
                // MATCH_PARENT (-1), height equal to the top margin and gravity 51 (TOP | LEFT),
                // and is appended at the end of T.
                if (top > 0 && delegate.V == null) {
                    delegate.V = new View(context);
                    delegate.V.setVisibility(View.GONE);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
                    params.leftMargin = rootLeft;
                    params.rightMargin = rootRight;
                    delegate.T.addView(delegate.V, -1, params);
                } else {
                    // An existing guard is resized even when top is 0, so its height can shrink to
                    // 0 rather than the guard being removed.
                    View existingGuard = delegate.V;
                    if (existingGuard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                        int height = guardParams.height;
                        int topMargin = layoutParams.topMargin;
                        if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = topMargin;
                            guardParams.leftMargin = rootLeft;
                            guardParams.rightMargin = rootRight;
                            delegate.V.setLayoutParams(guardParams);
                        }
                    }
                }
                View guard = delegate.V;
                showStatusGuard = guard != null;
                // The color is set only while the guard is not yet visible. Light-status-bar flag
                // 0x2000 on the guard selects the light guard color, otherwise the normal guard
                // color is used.
                if (showStatusGuard && guard.getVisibility() != View.VISIBLE) {
                    View statusGuard = delegate.V;
                    statusGuard.setBackgroundColor(ContextHelper.getColor(context,
                            (ViewSupport.FlagsHelper.getSystemUiFlags(statusGuard) & 0x2000) != 0
                                    ? R.color.abc_decor_view_status_guard_light
                                    : R.color.abc_decor_view_status_guard));
                }
                // Example: if the rect still holds a top of 63 after the reflective call and a
                // guard exists, N gets topMargin 63 and the returned insets have top 0, unless a0
                // is set.
                if (!delegate.a0 && showStatusGuard) {
                    newTop = 0;
                }
            } else {
                // When N is hidden, only its top margin is reset. Left and right keep their last
                // values, and the guard is hidden.
                if (layoutParams.topMargin != 0) {
                    layoutParams.topMargin = 0;
                    marginsChanged = true;
                } else {
                    marginsChanged = false;
                }
                showStatusGuard = false;
            }
            if (marginsChanged) {
                delegate.N.setLayoutParams(layoutParams);
            }
        }
        View statusGuardView = delegate.V;
        if (statusGuardView != null) {
            // Runs on every pass once a guard exists, so the guard is hidden whenever N is
            // missing, hidden or lacks margin params.
            statusGuardView.setVisibility(showStatusGuard ? View.VISIBLE : View.GONE);
        }
        // Insets are rebuilt only when the top changed, keeping left, right and bottom. The
        // builder is chosen by SDK level: 30 and up, 29, or the older builder below that.
        if (compatInsetTop != newTop) {
            int left = insets.getInsetLeft();
            int right = insets.getInsetRight();
            int bottom = insets.getInsetBottom();
            int sdk = Build.VERSION.SDK_INT;
            WindowInsetsWrapper.BuilderImpl builder;
            if (sdk >= 30) {
                builder = new WindowInsetsWrapper.BuilderApi30(insets);
            } else if (sdk >= 29) {
                builder = new WindowInsetsWrapper.BuilderApi29(insets);
            } else {
                builder = new WindowInsetsWrapper.BuilderApi20(insets);
            }
            builder.setSystemInsets(InsetValues.of(left, newTop, right, bottom));
            result = builder.build();
        }
        WindowInsets platformInsets = result.toWindowInsets();
        // A null platform conversion skips the dispatch and returns result as it is.
        if (platformInsets != null) {
            WindowInsets dispatched = ViewSupport.InsetsHelper.dispatchInsets(v, platformInsets);
            if (!dispatched.equals(platformInsets)) {
                result = WindowInsetsWrapper.fromWindowInsets(v, dispatched);
            }
        }
        return result;
    }
}
