/*
 * Keeps final references to a section's root, title and list views; the constructor takes title
 * before list and stores each one as given.
 */
package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SectionBinding {
    public final RelativeLayout root;

    public final RecyclerView list;

    public final TextView title;

    public SectionBinding(
            RelativeLayout root,
            TextView title,
            RecyclerView list
    ) {
        this.root = root;
        this.title = title;
        this.list = list;
    }

}
