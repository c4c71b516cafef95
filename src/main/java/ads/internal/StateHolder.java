/*
 * Mutable holder whose single pending-state field stays null until assigned.
 */
package ads.internal;

public final class StateHolder {
    public PendingState pending;
}
