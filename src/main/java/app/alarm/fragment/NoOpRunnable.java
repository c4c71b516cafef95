package app.alarm.fragment;

// Commit callback for list updates that does nothing
public final class NoOpRunnable implements Runnable {
    /**
     * Nothing runs once the list commits; the update itself still happens.
     */
    @Override
    public final void run() {
    }
}
