/*
 * Gives typed access to the fifteen child views of the call-end messages layout plus its
 * LinearLayout root. inflate builds the tree from R.layout.fragment_messages_call_end, adds it to
 * parent only on request, and passes it to bind. bind looks up the children one at a time inside a
 * labelled block. Any null result breaks out of the block to a single throw, while finding all of
 * them returns the binding from inside it. The preset rows, the custom row and their image, send
 * and text views run in parallel: first, second, third, then custom.
 */
package databinding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_messages_call_end: three preset message rows, the custom message row and
 * their send buttons.
 */
public final class FragmentMessagesCallEndBinding {
    /**
     * Root of the layout; bind casts the view it gets to LinearLayout.
     */
    public final LinearLayout root;
    /**
     * The first, second and third preset message rows follow in order; relMessageAdd is the row
     * for a custom message.
     */
    public final RelativeLayout relMessageFirst;
    public final RelativeLayout relMessageSecond;
    public final RelativeLayout relMessageThird;
    public final RelativeLayout relMessageAdd;
    public final ImageView imgFirstMessage;
    public final ImageView imgSecondMessage;
    public final ImageView imgThirdMessage;
    /**
     * These four send controls are TextViews despite the img prefix; imgCustomSend belongs to the
     * custom row.
     */
    public final TextView imgFirstSend;
    public final TextView imgSecondSend;
    public final TextView imgThirdSend;
    public final TextView imgCustomSend;
    /**
     * The only editable view, holding the text of the custom message.
     */
    public final EditText textMessageAdd;
    /**
     * Preset message texts; the first has no suffix, and the others end in Second and Third.
     */
    public final TextView textQuickMessageText;
    public final TextView textQuickMessageTextSecond;
    public final TextView textQuickMessageTextThird;

    /**
     * Assigns each argument to its field unchecked; bind calls it only once every lookup has
     * succeeded.
     */
    public FragmentMessagesCallEndBinding(LinearLayout root, RelativeLayout relMessageFirst, RelativeLayout relMessageSecond,
            RelativeLayout relMessageThird, RelativeLayout relMessageAdd, ImageView imgFirstMessage, ImageView imgSecondMessage,
            ImageView imgThirdMessage, TextView imgFirstSend, TextView imgSecondSend, TextView imgThirdSend, TextView imgCustomSend,
            EditText textMessageAdd, TextView textQuickMessageText, TextView textQuickMessageTextSecond, TextView textQuickMessageTextThird) {
        this.root = root;
        this.relMessageFirst = relMessageFirst;
        this.relMessageSecond = relMessageSecond;
        this.relMessageThird = relMessageThird;
        this.relMessageAdd = relMessageAdd;
        this.imgFirstMessage = imgFirstMessage;
        this.imgSecondMessage = imgSecondMessage;
        this.imgThirdMessage = imgThirdMessage;
        this.imgFirstSend = imgFirstSend;
        this.imgSecondSend = imgSecondSend;
        this.imgThirdSend = imgThirdSend;
        this.imgCustomSend = imgCustomSend;
        this.textMessageAdd = textMessageAdd;
        this.textQuickMessageText = textQuickMessageText;
        this.textQuickMessageTextSecond = textQuickMessageTextSecond;
        this.textQuickMessageTextThird = textQuickMessageTextThird;
    }

    public static FragmentMessagesCallEndBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root rather than parent;
        // parent must be non-null when attachToParent is true, since addView is then called on it.
        View view = inflater.inflate(R.layout.fragment_messages_call_end, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * rootView must be the layout's LinearLayout root, or the final cast throws
     * ClassCastException.
     */
    public static FragmentMessagesCallEndBinding bind(View rootView) {
        // id holds the id being looked up, so the exception names the first missing view.
        int id;
        // The labelled block lets each failed lookup jump with break straight past the return to
        // the throw, instead of nesting fifteen ifs.
        missingId:
        {
            id = R.id.relMessageFirst;
            RelativeLayout relMessageFirst = ViewBindings.findChildViewById(rootView, id);
            // For example, a layout lacking relMessageFirst breaks here with id equal to
            // R.id.relMessageFirst, and no further lookups run.
            if (relMessageFirst == null) break missingId;
            id = R.id.relMessageSecond;
            RelativeLayout relMessageSecond = ViewBindings.findChildViewById(rootView, id);
            if (relMessageSecond == null) break missingId;
            id = R.id.relMessageThird;
            RelativeLayout relMessageThird = ViewBindings.findChildViewById(rootView, id);
            if (relMessageThird == null) break missingId;
            id = R.id.relMessageAdd;
            RelativeLayout relMessageAdd = ViewBindings.findChildViewById(rootView, id);
            if (relMessageAdd == null) break missingId;
            id = R.id.imgFirstMessage;
            ImageView imgFirstMessage = ViewBindings.findChildViewById(rootView, id);
            if (imgFirstMessage == null) break missingId;
            id = R.id.imgSecondMessage;
            ImageView imgSecondMessage = ViewBindings.findChildViewById(rootView, id);
            if (imgSecondMessage == null) break missingId;
            id = R.id.imgThirdMessage;
            ImageView imgThirdMessage = ViewBindings.findChildViewById(rootView, id);
            if (imgThirdMessage == null) break missingId;
            id = R.id.imgFirstSend;
            TextView imgFirstSend = ViewBindings.findChildViewById(rootView, id);
            if (imgFirstSend == null) break missingId;
            id = R.id.imgSecondSend;
            TextView imgSecondSend = ViewBindings.findChildViewById(rootView, id);
            if (imgSecondSend == null) break missingId;
            id = R.id.imgThirdSend;
            TextView imgThirdSend = ViewBindings.findChildViewById(rootView, id);
            if (imgThirdSend == null) break missingId;
            id = R.id.imgCustomSend;
            TextView imgCustomSend = ViewBindings.findChildViewById(rootView, id);
            if (imgCustomSend == null) break missingId;
            id = R.id.textMessageAdd;
            EditText textMessageAdd = ViewBindings.findChildViewById(rootView, id);
            if (textMessageAdd == null) break missingId;
            id = R.id.textQuickMessageText;
            TextView textQuickMessageText = ViewBindings.findChildViewById(rootView, id);
            if (textQuickMessageText == null) break missingId;
            id = R.id.textQuickMessageTextSecond;
            TextView textQuickMessageTextSecond = ViewBindings.findChildViewById(rootView, id);
            if (textQuickMessageTextSecond == null) break missingId;
            id = R.id.textQuickMessageTextThird;
            TextView textQuickMessageTextThird = ViewBindings.findChildViewById(rootView, id);
            if (textQuickMessageTextThird == null) break missingId;
            // Reached only when all fifteen lookups were non-null.
            return new FragmentMessagesCallEndBinding((LinearLayout) rootView, relMessageFirst, relMessageSecond, relMessageThird,
                    relMessageAdd, imgFirstMessage, imgSecondMessage, imgThirdMessage, imgFirstSend, imgSecondSend, imgThirdSend,
                    imgCustomSend, textMessageAdd, textQuickMessageText, textQuickMessageTextSecond, textQuickMessageTextThird);
        }
        // The only exit other than the return; id names the lookup that failed, turned into its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
