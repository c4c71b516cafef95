package app.ui.binding;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

import ads.AttachNotifier;
import ads.PrimaryEventHandler;
import ads.SecondaryEventHandler;
import ads.SecondaryEventObserver;
import ads.ViewAttachHandler;
import listener.ViewEventListener;
import util.ViewUtils;

/**
 * Holds either the number picker dialog's views or, through the handler constructor,
 * event handlers that are only notified after {@link #onViewAttached(View)} ran once.
 */
public final class NumberPickerDialogBinding implements ViewEventListener {
    /**
     * These fields are typed Object because the two constructors store different kinds in them.
     * The layout constructor stores views, and the handler constructor stores handlers plus an
     * AtomicBoolean. Each event method casts back to the handler kinds, so calling one on a
     * view-holding instance throws ClassCastException.
     */
    public final Object confirmed;
    public final Object cancelView;
    public final Object firstPicker;
    public final Object root;
    public final Object secondPicker;
    public final Object thirdPicker;

    public NumberPickerDialogBinding(final PrimaryEventHandler root, final SecondaryEventHandler firstPicker, final SecondaryEventObserver secondPicker, final ViewAttachHandler thirdPicker, final AttachNotifier cancelView) {
        // Starts false, so onPrimaryEvent and onSecondaryEvent do nothing until onViewAttached has
        // run once.
        this.confirmed = new AtomicBoolean(false);
        this.root = root;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
        this.thirdPicker = thirdPicker;
        this.cancelView = cancelView;
    }

    public NumberPickerDialogBinding(final LinearLayout root, final NumberPicker firstPicker, final NumberPicker secondPicker, final NumberPicker thirdPicker, final TextView cancelView, final TextView confirmed) {
        this.root = root;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
        this.thirdPicker = thirdPicker;
        this.cancelView = cancelView;
        this.confirmed = confirmed;
    }

    public static NumberPickerDialogBinding inflate(final LayoutInflater layoutInflater) {
        final View inflate = layoutInflater.inflate(R.layout.dialog_number_picker, null, false);
        // n is set to each ID before its lookup. The exception below then names the first view
        // that came back null.
        int n = R.id.picker_1;
        final NumberPicker numberPicker = (NumberPicker) ViewUtils.findChildViewById(inflate, R.id.picker_1);
        if (numberPicker != null) {
            n = R.id.picker_2;
            final NumberPicker numberPicker2 = (NumberPicker) ViewUtils.findChildViewById(inflate, R.id.picker_2);
            if (numberPicker2 != null) {
                n = R.id.picker_3;
                final NumberPicker numberPicker3 = (NumberPicker) ViewUtils.findChildViewById(inflate, R.id.picker_3);
                if (numberPicker3 != null) {
                    n = R.id.txtCancel;
                    final TextView textView = (TextView) ViewUtils.findChildViewById(inflate, R.id.txtCancel);
                    if (textView != null) {
                        n = R.id.txtOk;
                        final TextView textView2 = (TextView) ViewUtils.findChildViewById(inflate, R.id.txtOk);
                        if (textView2 != null) {
                            return new NumberPickerDialogBinding((LinearLayout) inflate, numberPicker, numberPicker2, numberPicker3, textView, textView2);
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup. The nested checks stop there, so later IDs are never
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }

    @Override
    public void onPrimaryEvent() {
        if (((AtomicBoolean) this.confirmed).get()) {
            ((PrimaryEventHandler) this.root).handlePrimaryEvent();
        }
    }

    @Override
    public void onSecondaryEvent() {
        // Both secondary handlers fire together, the firstPicker handler before the secondPicker
        // one.
        if (((AtomicBoolean) this.confirmed).get()) {
            ((SecondaryEventHandler) this.firstPicker).handleSecondaryEvent();
            ((SecondaryEventObserver) this.secondPicker).onSecondaryEvent();
        }
    }

    @Override
    public synchronized void onViewAttached(final View view) {
        // compareAndSet lets only the first attach call notify. Every later call, for any view, is
        // ignored, and the flag never resets.
        if (((AtomicBoolean) this.confirmed).compareAndSet(false, true)) {
            ((AttachNotifier) this.cancelView).notifyAttached();
            ((ViewAttachHandler) this.thirdPicker).handleViewAttached(view);
        }
    }
}
