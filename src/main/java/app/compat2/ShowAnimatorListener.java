/*
 * Animation callbacks tied to an AppCompatDelegateImpl. On start, the N view becomes visible and,
 * if its parent is a View, insets are requested on that parent. On end, N's alpha is reset.
 */
package app.compat2;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegateImpl;

import viewsupport.AnimationListener;
import viewsupport.ViewSupport;

public final class ShowAnimatorListener extends AnimationListener {
    public final AppCompatDelegateImpl delegate;

    public ShowAnimatorListener(AppCompatDelegateImpl delegate) {
        super();
        this.delegate = delegate;
        return;
    }

    @Override
    public final void onAnimationStart() {
        AppCompatDelegateImpl delegate = this.delegate;
        delegate.N.setVisibility(View.VISIBLE);
        if (delegate.N.getParent() instanceof View) {
            View parent = (View) delegate.N.getParent();
            ViewSupport.InsetsHelper.requestInsets(parent);
        }
        return;
    }

    @Override
    public final void onAnimationEnd() {
        AppCompatDelegateImpl delegate = this.delegate;
        delegate.N.setAlpha(1.0F);
        // Q is taken to be the animator this listener was attached to, so it must still be
        // non-null when the end callback fires. It is detached and then cleared.
        delegate.Q.setListener(null);
        delegate.Q = null;
        return;
    }
}
