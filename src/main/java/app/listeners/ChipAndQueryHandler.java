package app.listeners;

import alarm.list.RingtoneAdapter;
import ads.tracking.AdEventLogger;
import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityRingtoneNew;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;

import com.google.android.material.chip.ChipGroup;

import kotlin.jvm.internal.Intrinsics;
import plugin.adsdk.service.AdActivityHost;
import plugin.adsdk.service.AdConfig;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles chip selection, event row mapping, task completion and ad events.
 */
public final class ChipAndQueryHandler implements
        ChipGroup.c_2,
        w4.u_2.a_2,
        h7.d_2,
        a5.n_2 {

    /**
     * What first, second and third hold depends on which interface method is called; each method
     * casts them to its own types.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ChipAndQueryHandler(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // --- ChipGroup.c_2 ---
    @Override
    public void c(ChipGroup chipGroup, int i) {
        ActivityRingtoneNew activityRingtoneNew = (ActivityRingtoneNew) first;
        ArrayList relaxList = (ArrayList) second;
        ArrayList systemList = (ArrayList) third;
        RingtoneAdapter ringtoneAdapter = null;
        // Relax sets category 1 and shows relaxList. System default sets category 0 and shows
        // systemList, except with a "bed" extra, where relaxList is shown instead. Other ids
        // change nothing here.
        switch (i) {
            case R.id.chipRelax:
                activityRingtoneNew.getSelection().category = 1;
                activityRingtoneNew.getBinding().chipRelax.setCheckedIconResource(R.drawable.img_select_yes);
                activityRingtoneNew.getBinding().chipRelax.setChecked(true);
                ringtoneAdapter = activityRingtoneNew.adapter;
                // With no adapter yet, only the category and chip state change.
                if (ringtoneAdapter != null) {
                    ringtoneAdapter.ringtones = relaxList;
                    ringtoneAdapter.notifyDataSetChanged();
                    break;
                }
                break;
            case R.id.chipSystemDefault:
                activityRingtoneNew.getSelection().category = 0;
                activityRingtoneNew.getBinding().chipSystemDefault.setCheckedIconResource(R.drawable.img_select_yes);
                activityRingtoneNew.getBinding().chipSystemDefault.setChecked(true);
                if (!activityRingtoneNew.getIntent().hasExtra("bed")) {
                    ringtoneAdapter = activityRingtoneNew.adapter;
                    if (ringtoneAdapter != null) {
                        ringtoneAdapter.ringtones = systemList;
                        ringtoneAdapter.notifyDataSetChanged();
                        break;
                    }
                } else {
                    ringtoneAdapter = activityRingtoneNew.adapter;
                    if (ringtoneAdapter != null) {
                        ringtoneAdapter.ringtones = relaxList;
                        ringtoneAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
        // Any chip change stops a playing preview, and rows are redrawn after it stops.
        MediaPlayer mediaPlayer = activityRingtoneNew.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            activityRingtoneNew.stopRingtone();
            RingtoneAdapter ringtoneAdapter2 = activityRingtoneNew.adapter;
            if (ringtoneAdapter2 != null) {
                ringtoneAdapter2.notifyDataSetChanged();
            }
        }
    }

    // --- w4.u_2.a_2: reads event rows into the list ---
    @Override
    public Object apply(Object object) {
        w4.u_2 eventStore = (w4.u_2) first;
        List list = (List) second;
        p4.s transportContext = (p4.s) third;
        Cursor cursor = (Cursor) object;
        // Each cursor row becomes one event in list. Column 0 is the id, 4 the encoding name, 5
        // inline bytes, 6 an optional int, 7 the inline flag.
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            // Column 7 non-zero means the payload sits in column 5 of this row; zero means it is
            // split across event_payloads rows.
            boolean inlinePayload = cursor.getInt(7) != 0;
            p4.h_2.a_2 builder = new p4.h_2.a_2();
            builder.f = new HashMap<>();
            builder.d(cursor.getString(1));
            builder.d_4 = cursor.getLong(2);
            builder.e = cursor.getLong(3);
            if (inlinePayload) {
                String string = cursor.getString(4);
                // A NULL encoding column falls back to w4.u_2.x.
                m4.b_2 encoding = string == null ? w4.u_2.x : new m4.b_2(string);
                byte[] blob = cursor.getBlob(5);
                builder.c(new p4.m_2(encoding, blob));
            } else {
                String string2 = cursor.getString(4);
                m4.b_2 encoding2 = string2 == null ? w4.u_2.x : new m4.b_2(string2);
                // Chunks are read in sequence_num order so joining them restores the stored order.
                Cursor payloadCursor = eventStore.e().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                byte[] bytes;
                try {
                    ArrayList arrayList = new ArrayList<>();
                    int total = 0;
                    // The first pass sums chunk lengths so the array is allocated once at full
                    // size. Example: chunks of 3 and 5 bytes give 8 bytes, the second copied at
                    // offset 3; no chunks give an empty array.
                    while (payloadCursor.moveToNext()) {
                        byte[] blob2 = payloadCursor.getBlob(0);
                        arrayList.add(blob2);
                        total += blob2.length;
                    }
                    bytes = new byte[total];
                    int index = 0;
                    int offset = 0;
                    while (index < arrayList.size()) {
                        byte[] chunk = (byte[]) arrayList.get(index);
                        System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                        offset += chunk.length;
                        index++;
                    }
                } finally {
                    // Closed in finally so the payload cursor is released even if reading or
                    // copying throws.
                    payloadCursor.close();
                }
                builder.c(new p4.m_2(encoding2, bytes));
            }
            // Column 6 is copied only when not NULL, leaving builder.b at its default otherwise.
            if (!cursor.isNull(6)) {
                builder.b = cursor.getInt(6);
            }
            p4.h_2 event = builder.b();
            list.add(new w4.b_2(eventId, transportContext, event));
        }
        return null;
    }

    // --- a5.n_2 ---
    @Override
    public void a(a5.h_2 adValue) {
        String str = (String) first;
        Context context = (Context) second;
        a5.j adView = (a5.j) third;
        StringDecoder.decode(-278984765191461L);
        // Paid events are logged only for the call-end native ad unit id; other ids are ignored.
        if (Intrinsics.areEqual(str, AdConfig.settings.adMob.callEndNativeId)) {
            String label = StringDecoder.decode(-278881685976357L);
            AdEventLogger.logPaidEventExtended(context, adView, adValue, str, label);
            AdEventLogger.logPaidEvent(context, adView, adValue, str, StringDecoder.decode(-278812966499621L));
        }
    }

    // --- h7.d_2 ---
    @Override
    public void n(h7.i task) {
        // Task completion is handed on with all three captured values.
        AdActivityHost.onConfigTaskComplete((AdActivityHost) first, (eb.f) second, (SharedPreferences) third, task);
    }
}
