/*
 * Keeps final references to a header item's container, image and caption views, stored by the
 * constructor exactly as given, with no lookup or null check.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ItemHeaderBinding {
    public final RelativeLayout container;

    public final ImageView image;

    public final TextView caption;

    public ItemHeaderBinding(
            RelativeLayout container,
            ImageView image,
            TextView caption
    ) {
        this.container = container;
        this.image = image;
        this.caption = caption;
    }

}
