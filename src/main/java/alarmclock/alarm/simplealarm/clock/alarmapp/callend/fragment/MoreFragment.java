/*
 * Shows a screen whose four row layouts (contact, calendar, mail, message) get click listeners,
 * and has helpers that hand work to other apps through Intents. onCreateView inflates the layout,
 * requires each expected child view, wraps the rows and dividers in a FragmentMoreBinding, then
 * attaches one listener per row. Each listener gets this fragment and an integer code. The static
 * on...Click methods forward to private handlers, which call instance helpers that build and start
 * the Intent. The binding field is the only state, and it must be set before clickListeners reads
 * it.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.listeners.ActionClickListener4;
import app.listeners.ClickDispatcher;
import app.listeners.ClickDispatcher3;
import app.listeners.ReminderClickListener;

import binding.FragmentMoreBinding;

import androidx.viewbinding.ViewBindings;

public final class MoreFragment extends Fragment {
    /**
     * Assigned once per onCreateView, just before clickListeners runs; until then it is null.
     */
    private FragmentMoreBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment framework, not this call, adds the
        // view to the container.
        View root = inflater.inflate(R.layout.fragment_more, container, false);
        // The id variable always holds the last id looked up, so if a check fails it still names
        // the view that was missing.
        int id = R.id.imgCalendar;
        // The image and text views are only checked for presence; only the row layouts and
        // dividers are kept in the binding.
        ImageView imgCalendar = ViewBindings.findChildViewById(root, id);
        if (imgCalendar != null) {
            id = R.id.imgContact;
            ImageView imgContact = ViewBindings.findChildViewById(root, id);
            if (imgContact != null) {
                id = R.id.imgMail;
                ImageView imgMail = ViewBindings.findChildViewById(root, id);
                if (imgMail != null) {
                    id = R.id.imgMessage;
                    ImageView imgMessage = ViewBindings.findChildViewById(root, id);
                    if (imgMessage != null) {
                        id = R.id.imgNextCalendar;
                        ImageView imgNextCalendar = ViewBindings.findChildViewById(root, id);
                        if (imgNextCalendar != null) {
                            id = R.id.imgNextMail;
                            ImageView imgNextMail = ViewBindings.findChildViewById(root, id);
                            if (imgNextMail != null) {
                                id = R.id.imgNextMessage;
                                ImageView imgNextMessage = ViewBindings.findChildViewById(root, id);
                                if (imgNextMessage != null) {
                                    id = R.id.imgNextOne;
                                    ImageView imgNextOne = ViewBindings.findChildViewById(root, id);
                                    if (imgNextOne != null) {
                                        id = R.id.relCalendar;
                                        RelativeLayout relCalendar = ViewBindings.findChildViewById(root, id);
                                        if (relCalendar != null) {
                                            id = R.id.relContact;
                                            RelativeLayout relContact = ViewBindings.findChildViewById(root, id);
                                            if (relContact != null) {
                                                id = R.id.relMail;
                                                RelativeLayout relMail = ViewBindings.findChildViewById(root, id);
                                                if (relMail != null) {
                                                    id = R.id.relMessage;
                                                    RelativeLayout relMessage = ViewBindings.findChildViewById(root, id);
                                                    if (relMessage != null) {
                                                        id = R.id.textEditContact;
                                                        TextView textEditContact = ViewBindings.findChildViewById(root, id);
                                                        if (textEditContact != null) {
                                                            id = R.id.textEditMessages;
                                                            TextView textEditMessages = ViewBindings.findChildViewById(root, id);
                                                            if (textEditMessages != null) {
                                                                id = R.id.textMail;
                                                                TextView textMail = ViewBindings.findChildViewById(root, id);
                                                                if (textMail != null) {
                                                                    id = R.id.textMessage;
                                                                    TextView textMessage = ViewBindings.findChildViewById(root, id);
                                                                    if (textMessage != null) {
                                                                        id = R.id.viewDeviderOne;
                                                                        View viewDeviderOne = ViewBindings.findChildViewById(root, id);
                                                                        if (viewDeviderOne != null) {
                                                                            id = R.id.viewDeviderThree;
                                                                            View viewDeviderThree = ViewBindings.findChildViewById(root, id);
                                                                            if (viewDeviderThree != null) {
                                                                                id = R.id.viewDeviderTwo;
                                                                                View viewDeviderTwo = ViewBindings.findChildViewById(root, id);
                                                                                if (viewDeviderTwo != null) {
                                                                                    // The cast requires the layout's root element to be
                                                                                    // a RelativeLayout; any other root type throws
                                                                                    // ClassCastException here.
                                                                                    binding = new FragmentMoreBinding((RelativeLayout) root, relCalendar, relContact, relMail, relMessage, viewDeviderOne, viewDeviderThree, viewDeviderTwo);
                                                                                    // Must come after the binding is assigned, because
                                                                                    // clickListeners dereferences the binding's row
                                                                                    // fields.
                                                                                    clickListeners();

                                                                                    return binding.root;

                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. For example, if imgMail is absent, the chain
        // stops with id equal to R.id.imgMail, and the message carries that view's resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private void clickListeners() {
        // Each listener gets this fragment plus a small integer code; which static entry point it
        // calls is decided inside the listener class.
        binding.relContact.setOnClickListener(new ActionClickListener4(6,this));
        binding.relCalendar.setOnClickListener(new ClickDispatcher3(this,3));
        binding.relMail.setOnClickListener(new ClickDispatcher(3,this));
        binding.relMessage.setOnClickListener(new ReminderClickListener(this,6));
    }

    /**
     * The View argument is not read; the click always opens the mail chooser.
     */
    private static final void handleMailClick(MoreFragment fragment, View view) {
        fragment.openMailApp();
    }


    private static final void handleCalendarClick(MoreFragment fragment, View view) {
        try {
            // ACTION_MAIN with CATEGORY_APP_CALENDAR asks for the launcher screen of whichever app
            // claims the calendar category.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_APP_CALENDAR); // This opens the calendar
            fragment.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static final void handleMessageClick(MoreFragment fragment, View view) {
        // The shared text is always the fixed string "Hello"; no recipient is chosen here.
        fragment.messageContact("Hello");
    }


    private static final void handleAddContactClick(MoreFragment fragment, View view) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached, so a
        // click arriving after detach fails before any Intent is built.
        Context context = fragment.requireActivity();
        fragment.openAddContactScreen(context);
    }

    // Entry points called by the click listener classes
    public static void onMailClick(MoreFragment fragment, View view) {
        handleMailClick(fragment, view);
    }

    public static void onCalendarClick(MoreFragment fragment, View view) {
        handleCalendarClick(fragment, view);
    }

    public static void onMessageClick(MoreFragment fragment, View view) {
        handleMessageClick(fragment, view);
    }

    public static void onAddContactClick(MoreFragment fragment, View view) {
        handleAddContactClick(fragment, view);
    }


    /**
     * The phoneNumber parameter is never put into the Intent, so the dialer opens with no number
     * filled in.
     */
    private final void makePhoneCall(String phoneNumber) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // NEW_TASK together with CLEAR_TASK starts the dialer in a fresh task, clearing any
            // existing task of that activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // Runs right after the dialer starts: the host activity finishes and its task is
            // removed from recents. Only SecurityException is caught, so an
            // ActivityNotFoundException from startActivity would propagate.
            requireActivity().finishAndRemoveTask();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }



    private final void messageContact(String message) {
        // ACTION_SEND with text/plain matches any app that accepts shared plain text, not only
        // messaging apps.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser always shows a picker, even when one app could handle the Intent. No
        // exception handling surrounds this call.
        startActivity(Intent.createChooser(intent, "Send Message via"));
    }


    private final void openAddContactScreen(Context context) {
        // ACTION_INSERT_OR_EDIT with the single-contact item type lets the contacts app either
        // create a new contact or add to an existing one.
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        // Started from the passed Context, not the fragment, so no result comes back here.
        context.startActivity(intent);
    }

    private final void openEditContactScreen(Context context, long contactId) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        // Appends the id to the contacts content URI; for contactId 42 this gives the contacts URI
        // followed by /42.
        Uri uri = ContactsContract.Contacts.CONTENT_URI.buildUpon().appendPath(String.valueOf(contactId)).build();
        intent.setData(uri);
        // Like openAddContactScreen, a missing contacts app would surface as an
        // ActivityNotFoundException from this call.
        context.startActivity(intent);
    }

    private final void openMailApp() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // A bare mailto: with no address leaves the recipient for the user to enter in the chosen
        // mail app.
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this

        // Optional: Pre-fill subject and body
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        // Both extras are empty strings, so the subject and body start blank rather than absent.
        intent.putExtra(Intent.EXTRA_TEXT, "");

        try {
            startActivity(Intent.createChooser(intent, "Choose Email App"));
        } catch (ActivityNotFoundException e) {
            // Shown only if startActivity throws ActivityNotFoundException; requireActivity here
            // assumes the fragment is still attached.
            Toast.makeText(requireActivity(), "No email app found", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only delegates to the superclass; no arguments or saved state are read here.
        super.onCreate(savedInstanceState);
    }

}
