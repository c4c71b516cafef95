/*
 * Single-method callback that other classes invoke to signal a finished step.
 */
package ads.tracking;

public interface CompletionCallback {
    void completed();
}
