package app.compat2;

import actionmode.SupportActionMode;

/**
 * Callbacks for when a support action mode is started, finished and created.
 */
public abstract interface ActionModeListener {
    public abstract void onSupportActionModeFinished(SupportActionMode mode);

    public abstract void onSupportActionModeStarted(SupportActionMode mode);

    public abstract SupportActionMode onWindowStartingSupportActionMode(SupportActionMode.Callback callback);
}
