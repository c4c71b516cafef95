/*
 * Single-method callback for signalling that a step did not complete.
 */
package ads.tracking;

public interface NotCompletedCallback {
    void notCompleted();
}
