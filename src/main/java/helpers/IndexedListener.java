package helpers;

import com.google.android.gms.tasks.OnFailureListener;

import ads.tracking.CompletionCallback;

/**
 * A failed update check does not hold the splash: kind 5 goes on through the callback.
 */
public final class IndexedListener implements OnFailureListener {
    private final int kind;
    private final CompletionCallback callback;

    public IndexedListener(int kind, CompletionCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        callback.completed();
    }
}
