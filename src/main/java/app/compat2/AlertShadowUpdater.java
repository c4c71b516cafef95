/*
 * A Runnable that calls AlertController.a with the controller's e field and the two stored shadow
 * views. The e field is read when run() executes, not at construction, so the call uses its value
 * at that moment.
 */
package app.compat2;

import android.view.View;

import androidx.appcompat.app.AlertController;

public final class AlertShadowUpdater implements Runnable {
    public final AlertController controller;
    public final View topShadow;
    public final View bottomShadow;

    public AlertShadowUpdater(AlertController controller, View topShadow, View bottomShadow) {
        super();
        this.controller = controller;
        this.topShadow = topShadow;
        this.bottomShadow = bottomShadow;
        return;
    }

    @Override
    public final void run() {
        AlertController.a(this.controller.e, this.topShadow, this.bottomShadow);
        return;
    }
}
