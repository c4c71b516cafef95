/*
 * Keeps final references to the views of the main screen layout: four panels, a pager, several
 * plain views, and the icon, label, avatar and subtitle. The constructor stores each argument in
 * the field of the same name and does nothing else.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class MainLayoutBinding {
    public final ConstraintLayout root;

    public final RelativeLayout panelA;

    public final RelativeLayout panelB;

    public final RelativeLayout panelC;

    public final View spacer;

    public final RelativeLayout panelD;

    public final View header;

    public final ImageView icon;

    public final TextView label;

    public final ImageView avatar;

    public final TextView subtitle;

    public final ViewPager2 pager;

    public final View overlay;

    public final View divider;

    public final View divider2;

    public final View footer;

    /**
     * Parameter order differs from field order: header, icon, label and avatar come before the
     * panels, and divider, divider2 and spacer sit between panelD and pager. Callers must follow
     * this list, not the field list, and the many View and RelativeLayout neighbours can be
     * swapped without a compile error.
     */
    public MainLayoutBinding(
            ConstraintLayout root,
            View header,
            ImageView icon,
            TextView label,
            ImageView avatar,
            RelativeLayout panelA,
            RelativeLayout panelB,
            RelativeLayout panelC,
            TextView subtitle,
            RelativeLayout panelD,
            View divider,
            View divider2,
            View spacer,
            ViewPager2 pager,
            View overlay,
            View footer
    ) {
        this.root = root;
        this.header = header;
        this.icon = icon;
        this.label = label;
        this.avatar = avatar;
        this.panelA = panelA;
        this.panelB = panelB;
        this.panelC = panelC;
        this.subtitle = subtitle;
        this.panelD = panelD;
        this.divider = divider;
        this.divider2 = divider2;
        this.spacer = spacer;
        this.pager = pager;
        this.overlay = overlay;
        this.footer = footer;
    }

}
