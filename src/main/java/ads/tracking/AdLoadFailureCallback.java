/*
 * Ad listener whose b handler drops the stored native holder by setting AdConfig.nativeAdHolder to
 * null; d does nothing.
 */
package ads.tracking;

import java.util.Objects;

import a5.d_2;
import a5.l_2;

import plugin.adsdk.service.AdConfig;

public final class AdLoadFailureCallback extends d_2 {
    @Override
    public void d() {

    }

    @Override
    public void b(l_2 loadAdError) {
        Objects.toString(loadAdError);
        AdConfig.nativeAdHolder = null;
    }
}
