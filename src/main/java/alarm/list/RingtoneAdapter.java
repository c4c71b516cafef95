/*
 * Lists ringtones for ActivityRingtoneNew. Each entry is a name key paired with a playable Uri. A
 * row is marked selected when its key equals the first element of the activity's selectedRingtone.
 * Only that row can show a pause icon, and only while the activity's MediaPlayer is playing. The
 * play button uses RingtoneClickListener and the row click uses ItemClickListener, each bound to
 * the row's position.
 */
package alarm.list;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityRingtoneNew;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ItemClickListener;

import alarm.util.AlarmHelper;

import androidx.viewbinding.ViewBindings;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.ui.binding.ItemRingtoneBinding;

public final class RingtoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ActivityRingtoneNew activity;
    /**
     * The String of each pair is used both for the displayed name and for matching against the
     * selection; the Uri is used only when playing.
     */
    public ArrayList<Pair<String, Uri>> ringtones;

    public static final class RingtoneViewHolder extends RecyclerView.ViewHolder {

        public final ItemRingtoneBinding binding;

        public RingtoneViewHolder(ItemRingtoneBinding ringtoneBinding) {
            super(ringtoneBinding.root);
            this.binding = ringtoneBinding;
        }
    }

    public RingtoneAdapter(ActivityRingtoneNew activityRingtoneNew, ArrayList<Pair<String, Uri>> ringtones) {
        super();
        // Fails at once on a null activity, since every bind reads its selection and player.
        Intrinsics.checkNotNullParameter(activityRingtoneNew, "mContext");
        this.activity = activityRingtoneNew;
        this.ringtones = ringtones;
    }

    @Override
    public final int getItemCount() {
        return this.ringtones.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Child views are looked up one at a time, and the first missing one throws with its
        // resource name.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ringtone_new, viewGroup, false);

        ImageView imgCheckbox = ViewBindings.findChildViewById(view, R.id.imgCheckbox);

        if (imgCheckbox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.imgCheckbox)));
        } else {
            ImageView imgPlay = ViewBindings.findChildViewById(view, R.id.imgPlay);

            if (imgPlay == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.imgPlay)));
            } else {
                // The root must be a RelativeLayout; it fills both the root slot and a second slot
                // of the binding.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                TextView txtTitle = ViewBindings.findChildViewById(view, R.id.txtTitle);

                if (txtTitle == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.txtTitle)));
                } else {
                    return new RingtoneViewHolder(new ItemRingtoneBinding(relativeLayout, imgCheckbox, imgPlay, relativeLayout, txtTitle));
                }
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ItemRingtoneBinding binding = ((RingtoneViewHolder) holder).binding;
        binding.txtTitle.setText(AlarmHelper.getSoundName(this.activity, this.ringtones.get(position).getFirst()));
        binding.txtTitle.setSelected(true);
        // Reset first because holders are reused; the selected branch below may turn this into a
        // pause icon.
        binding.imgPlay.setImageResource(R.drawable.ic_play_new);

        // Intrinsics.areEqual is null-safe, so a null key simply does not match.
        if (Intrinsics.areEqual(this.activity.selectedRingtone.getFirst(), this.ringtones.get(position).getFirst())) {
            binding.imgCheckbox.setImageResource(R.drawable.round_select_new);

            // A null player, or one that is not playing, leaves the play icon.
            MediaPlayer player = this.activity.mediaPlayer;

            if (player != null) {
                if (player.isPlaying()) {
                    binding.imgPlay.setImageResource(R.drawable.ic_pause_new);
                } else {
                    binding.imgPlay.setImageResource(R.drawable.ic_play_new);
                }
            } else {
                binding.imgPlay.setImageResource(R.drawable.ic_play_new);
            }
        } else {
            // Rows that are not selected keep the play icon set above, even while another row is
            // playing.
            binding.imgCheckbox.setImageResource(R.drawable.round_unselect_new);
        }

        // The position is captured at bind time; RingtoneClickListener refreshes the whole list
        // afterwards, so each row gets a fresh position.
        binding.imgPlay.setOnClickListener(new RingtoneClickListener(this, position));

        holder.itemView.setOnClickListener(new ItemClickListener(this, position, 1));
    }
}
