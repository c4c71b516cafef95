/*
 * Receives a mediation adapter's load outcome and relays it to an AdResponder through remote
 * calls. On failure it logs the error's code, message and domain, then reports it three ways: as
 * an error object, as code with message, and as a bare code. On success it stores the ad on the
 * AdLoader, reports the load and returns a ResponderCallback bound to the same responder.
 */
package ads.internal;

import android.os.RemoteException;

public final class MediationAdapterListener implements n5.MediationCallback {
    public final AdResponder responder;
    public final AdLoader adLoader;

    public MediationAdapterListener(AdLoader adLoader, AdResponder adResponder) {
        this.responder = adResponder;
        this.adLoader = adLoader;
    }

    @Override
    public final void onAdFailed(a5.AdFailure adError) {
        AdResponder adResponder = this.responder;
        try {
            l5.AdLog.info(this.adLoader.adapter.getClass().getCanonicalName() + "failed to loaded mediation ad: ErrorCode = " + adError.code + ". ErrorMessage = " + adError.message + ". ErrorDomain = " + adError.domain);
            // If any report throws RemoteException, the remaining reports are skipped and only a
            // priority 6 log call is made.
            adResponder.reportError(adError.toError());
            adResponder.reportFailure(adError.code, adError.message);
            adResponder.reportFailureCode(adError.code);
        } catch (RemoteException e) {
            l5.AdLog.logAtPriority(6);
        }
    }

    @Override
    public final Object onAdCompleted(Object result) {
        AdResponder adResponder = this.responder;
        n5.MediationAd ad = (n5.MediationAd) result;
        try {
            // The ad is stored before reportLoaded, so it stays on the loader even when the remote
            // report fails, and a ResponderCallback is returned in either case.
            this.adLoader.loadedAd = ad;
            adResponder.reportLoaded();
        } catch (RemoteException e) {
            l5.AdLog.logAtPriority(6);
        }
        return new ResponderCallback(adResponder);
    }
}
