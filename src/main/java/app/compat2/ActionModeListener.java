/*
 * Callbacks for a support action mode starting or finishing, plus one that returns an ActionMode
 * for a given callback.
 */
package app.compat2;

import androidx.appcompat.view.ActionMode;

public abstract interface ActionModeListener {
    public abstract void onSupportActionModeFinished(ActionMode mode);

    public abstract void onSupportActionModeStarted(ActionMode mode);

    public abstract ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback);
}
