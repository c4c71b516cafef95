package app.compat2;

import android.view.KeyEvent;

import viewsupport.KeyDispatcher;

/**
 * Adapts an AppDialog to KeyDispatcher.Component. Each superDispatchKeyEvent call is forwarded to
 * the dialog's dispatchKeyEventToSuper, and its boolean result is returned unchanged.
 */
public final class KeyDispatchListener implements KeyDispatcher.Component {
    public final AppDialog dialog;

    public KeyDispatchListener(AppDialog dialog) {
        super();
        this.dialog = dialog;
        return;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return this.dialog.dispatchKeyEventToSuper(event);
    }
}
