/*
 * Adapts CodeListener to an AdListenerDelegate: every code is forwarded to handleCode, while
 * onFlag ignores its value.
 */
package ads.internal;

public final class ListenerAdapter implements j5.CodeListener {
    public final AdListenerDelegate delegate;

    public ListenerAdapter(AdListenerDelegate adListenerDelegate) {
        this.delegate = adListenerDelegate;
    }

    @Override
    public final void onCode(int errorCode) {
        this.delegate.handleCode(errorCode);
    }

    @Override
    public final void onFlag(boolean flag) {
    }
}
