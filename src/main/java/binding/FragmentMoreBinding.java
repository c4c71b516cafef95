package binding;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Rows of fragment_more. MoreFragment looks the views up itself; the dividers are only checked
 * for presence there.
 */
public final class FragmentMoreBinding {
    public final RelativeLayout root;
    public final RelativeLayout relCalendar;
    public final RelativeLayout relContact;
    public final RelativeLayout relMail;
    public final RelativeLayout relMessage;

    public FragmentMoreBinding(RelativeLayout root, RelativeLayout relCalendar, RelativeLayout relContact, RelativeLayout relMail,
            RelativeLayout relMessage, View viewDeviderOne, View viewDeviderThree, View viewDeviderTwo) {
        this.root = root;
        this.relCalendar = relCalendar;
        this.relContact = relContact;
        this.relMail = relMail;
        this.relMessage = relMessage;
    }
}
