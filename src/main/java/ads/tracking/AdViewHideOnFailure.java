/*
 * Ad listener bound to one container: b, which receives an l_2, sets the container to GONE so it
 * takes no layout space, and d does nothing.
 */
package ads.tracking;

import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import a5.d_2;
import a5.l_2;

public final class AdViewHideOnFailure extends d_2 {
    public final ViewGroup container;

    public AdViewHideOnFailure(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void d() {
    }

    @Override
    public void b(l_2 loadAdError) {
        Objects.toString(loadAdError);
        this.container.setVisibility(View.GONE);
    }
}
