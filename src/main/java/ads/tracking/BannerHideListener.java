/*
 * Ad listener that reacts only in b, setting its container to GONE so it stops taking layout
 * space; d and F0 are empty overrides.
 */
package ads.tracking;

import android.view.View;
import android.view.ViewGroup;

import a5.d_2;
import a5.l_2;

public final class BannerHideListener extends d_2 {

    public final ViewGroup container;

    public BannerHideListener(
            ViewGroup container) {
        this.container = container;
    }

    @Override
    public void d() {
    }

    @Override
    public void b(l_2 loadAdError) {
        container.setVisibility(View.GONE);
    }

    @Override
    public void F0() {
    }
}
