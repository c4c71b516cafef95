/*
 * Handles a click in one of two ways, picked by kind. Kind 0 opens ActivityAddReminder for the
 * reminder in the payload and passes its id as the "id" extra. Every other kind hands the click to
 * ReminderFragment.onOptionClicked. The target and payload are stored untyped and cast only inside
 * onClick, so the constructor call alone fixes which argument types go with each kind.
 */
package alarm.list;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityAddReminder;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment.ReminderFragment;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelReminderMain;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ReminderBinding;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 has its own case, and every other value goes to the
     * default.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object arg = this.payload;
        Object holder = this.target;

        switch (kind) {
            case 0: {
                // For kind 0 the target must be a ReminderTimelineAdapter.ReminderViewHolder and
                // the payload a ModelReminder, or the casts throw ClassCastException.
                RecyclerView.ViewHolder holderCast = (ReminderTimelineAdapter.ReminderViewHolder) holder;
                ModelReminderMain.ModelReminder model = (ModelReminderMain.ModelReminder) arg;
                Intrinsics.checkNotNullParameter(holderCast, "this$0");
                Intrinsics.checkNotNullParameter(model, "$model");
                Context itemContext = holderCast.itemView.getContext();
                // The item view's own context starts the screen, so no Context field is needed;
                // the screen receives the reminder only as its id.
                itemContext.startActivity(new Intent(holderCast.itemView.getContext(), ActivityAddReminder.class).putExtra("id", model.getId()));
                break;
            }
            // Every other kind expects a ReminderFragment and a ReminderBinding.
            // Mismatched types throw ClassCastException.
            default: {
                ReminderFragment.onOptionClicked((ReminderFragment) holder, (ReminderBinding) arg, view);
                break;
            }
        }
    }

    /**
     * The parameter order (holder, kind, arg) differs from the field order; holder becomes target
     * and arg becomes payload.
     */
    public ActionClickListener(Object holder, int kind, Object arg) {
        this.kind = kind;
        this.target = holder;
        this.payload = arg;
    }
}
