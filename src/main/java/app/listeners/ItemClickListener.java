/*
 * Row click handler shared by two adapters, with kind choosing how the adapter field is cast. Kind
 * 0 serves WallpaperAdapter: it reports the tapped position through the adapter's callback and
 * shows the preview area. Any other kind serves RingtoneAdapter and uses the activity's
 * MediaPlayer to stop, switch or start playback, then marks the tapped entry as selected. Both
 * branches end with notifyDataSetChanged, so every row redraws its selection state.
 */
package app.listeners;

import alarm.list.RingtoneAdapter;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityRingtoneNew;

import android.media.MediaPlayer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    /**
     * Fixed when the row is bound, and used to index the adapter's list at click time.
     */
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {

            default:
                RingtoneAdapter ringtoneAdapter = (RingtoneAdapter) this.adapter;

                Intrinsics.checkNotNullParameter(ringtoneAdapter, "this$0");

                ActivityRingtoneNew ringtoneActivity = ringtoneAdapter.activity;
                // A null player is handled by the else branch in the same way as a player that is
                // not playing.
                MediaPlayer mediaPlayer = ringtoneActivity.mediaPlayer;

                int pos = this.position;

                // Tapping the ringtone that is playing only stops it; any other one starts playing.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    // Example: with A playing and selected, tapping A stops it and nothing
                    // restarts; tapping B stops A and plays B.
                    ringtoneActivity.stopRingtone();

                    // The names of the selected and tapped entries are compared. Playback
                    // restarts only when they differ.
                    if (!Intrinsics.areEqual(ringtoneActivity.selectedRingtone.getFirst(), ringtoneAdapter.ringtones.get(pos).getFirst())) {

                        // Each entry is a pair; its second element is turned into a string to pass
                        // to playRingtone.
                        String uriString = ringtoneAdapter.ringtones
                                .get(pos)
                                .getSecond()
                                .toString();

                        Intrinsics.checkNotNullExpressionValue(uriString, "mList[position].second.toString()");
                        ringtoneActivity.playRingtone(uriString);
                    }
                } else {
                    // When nothing is playing, any entry, even the one already selected, starts
                    // playing.
                    String startUriString = ringtoneAdapter.ringtones
                            .get(pos)
                            .getSecond()
                            .toString();

                    Intrinsics.checkNotNullExpressionValue(startUriString, "mList[position].second.toString()");
                    ringtoneActivity.playRingtone(startUriString);
                }

                // The selection is updated in every case, including the one where playback only
                // stops.
                ringtoneActivity.selectedRingtone = ringtoneAdapter.ringtones.get(pos);
                ringtoneAdapter.notifyDataSetChanged();
                return;

            case 0:
                WallpaperAdapter wallpaperAdapter = (WallpaperAdapter) this.adapter;
                Intrinsics.checkNotNullParameter(wallpaperAdapter, "this$0");

                // The callback runs before the preview is shown and before the list is redrawn.
                wallpaperAdapter.onItemSelected.invoke(Integer.valueOf(this.position));

                View previewContainer = wallpaperAdapter.context.getBinding().relPreview;
                Intrinsics.checkNotNullExpressionValue(previewContainer, "context.binding.relPreview");

                // Made visible on every tap; nothing in this branch hides it again.
                previewContainer.setVisibility(View.VISIBLE);
                wallpaperAdapter.notifyDataSetChanged();
                return;
        }
    }
}
