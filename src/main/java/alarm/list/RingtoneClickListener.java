/*
 * Handles the play button of a ringtone row. For the selected ringtone it stops playback if the
 * activity's player is playing, or starts playing that row's Uri if not. For any other row it only
 * stops playback that is under way and does not change the selection. It then refreshes every row
 * so the play/pause and checkbox icons match the new player state.
 */
package alarm.list;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityRingtoneNew;

import android.media.MediaPlayer;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RingtoneClickListener implements View.OnClickListener {
    public final RingtoneAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        RingtoneAdapter adapter = this.adapter;
        // The position is taken from bind time and used to read the adapter's current list, so
        // that list must not shrink before the next refresh.
        int index = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");

        ActivityRingtoneNew activity = adapter.activity;

        // The same key comparison as in RingtoneAdapter.onBindViewHolder, so the button toggles
        // only on the row drawn as selected.
        if (Intrinsics.areEqual(activity.selectedRingtone.getFirst(), adapter.ringtones.get(index).getFirst())) {
            MediaPlayer player = activity.mediaPlayer;
            boolean playing = player != null && player.isPlaying();
            if (playing) {
                activity.stopRingtone();
            } else {
                // The Uri is passed as a string, which is the form playRingtone takes.
                String uri = adapter.ringtones.get(index).getSecond().toString();
                Intrinsics.checkNotNullExpressionValue(uri, "mList[position].second.toString()");
                activity.playRingtone(uri);
            }
        } else {
            MediaPlayer player = activity.mediaPlayer;

            boolean playing = player != null && player.isPlaying();

            if (playing) {
                activity.stopRingtone();
            }

        }
        // A full refresh is needed because the pause icon of the selected row depends on the
        // player state, which has just changed.
        adapter.notifyDataSetChanged();
    }

    public RingtoneClickListener(RingtoneAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
