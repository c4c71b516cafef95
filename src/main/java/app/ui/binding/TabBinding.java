/*
 * Keeps final references to three tab containers, each a LinearLayout, stored by the constructor
 * in argument order.
 */
package app.ui.binding;

import android.widget.LinearLayout;

public final class TabBinding {
    public final LinearLayout tabOne;

    public final LinearLayout tabTwo;

    public final LinearLayout tabThree;

    public TabBinding(
            LinearLayout tabOne,
            LinearLayout tabTwo,
            LinearLayout tabThree
    ) {
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
    }

}
