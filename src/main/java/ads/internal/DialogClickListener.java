/*
 * Dialog button handler that records a confirm click and then lets the presenter continue with the
 * stored activity and listener.
 */
package ads.internal;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.HashMap;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final DialogPresenter presenter;
    public final Activity activity;
    public final j5.ConfirmListener listener;

    public DialogClickListener(DialogPresenter presenter, Activity activity, j5.ConfirmListener listener) {
        this.presenter = presenter;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DialogPresenter adWebViewClient = this.presenter;
        HashMap<String, String> data = new HashMap<>();
        // The which argument is never read, so any button this listener is attached to is logged
        // as a confirm.
        data.put("dialog_action", "confirm");
        adWebViewClient.logEvent(adWebViewClient.eventSource, "dialog_click", data);
        // Logging comes first, so the event is recorded before proceed runs with the activity and
        // listener captured at construction.
        adWebViewClient.proceed(this.activity, this.listener);
    }
}
