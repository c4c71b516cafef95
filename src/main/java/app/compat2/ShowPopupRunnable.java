/*
 * Shows the delegate's O window anchored at N, then either fades N in or shows it at once. Any
 * animator already stored in Q is cancelled first. A new fade is stored in Q, where a later run
 * will cancel it.
 */
package app.compat2;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegateImpl;

import viewsupport.AnimationListener;
import viewsupport.ViewAnimator;
import viewsupport.ViewSupport;

public final class ShowPopupRunnable implements Runnable {
    public final AppCompatDelegateImpl delegate;

    public ShowPopupRunnable(AppCompatDelegateImpl delegate) {
        super();
        this.delegate = delegate;
        return;
    }

    @Override
    public final void run() {
        AppCompatDelegateImpl delegate = this.delegate;
        // Gravity 55 is TOP combined with FILL_HORIZONTAL, with zero x and y offsets.
        delegate.O.showAtLocation(delegate.N, 55, 0, 0);
        ViewAnimator runningAnimator = delegate.Q;
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
        // The fade runs only when S is set and T exists and has been laid out. Otherwise N jumps
        // straight to full opacity and visible.
        boolean startAnimation = delegate.S && delegate.T != null && ViewSupport.LayoutHelper.isLaidOut(delegate.T);
        if (startAnimation) {
            delegate.N.setAlpha(0.0F);
            ViewAnimator fadeIn = ViewSupport.animate(delegate.N);
            fadeIn.alpha(1.0F);
            delegate.Q = fadeIn;
            fadeIn.setListener(new AnimationListener() {
                @Override
                public final void onAnimationStart() {
                    ShowPopupRunnable.this.delegate.N.setVisibility(View.VISIBLE);
                }

                @Override
                public final void onAnimationEnd() {
                    ShowPopupRunnable.this.delegate.N.setAlpha(1.0F);
                    AppCompatDelegateImpl owner = ShowPopupRunnable.this.delegate;
                    // Clearing the listener and Q at the end leaves no finished animator for the
                    // next run to cancel.
                    owner.Q.setListener(null);
                    owner.Q = null;
                }
            });
        } else {
            delegate.N.setAlpha(1.0F);
            delegate.N.setVisibility(View.VISIBLE);
        }
        return;
    }
}
