package alarmclock.alarm.simplealarm.clock.alarmapp.activity;

import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelTimeZone;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import alarm.list.TimeZoneSelectAdapter;
import app.listeners.ActionClickListener2;
import app.listeners.ActionClickListener3;
import app.listeners.DefaultTimezones;
import app.listeners.TimeZoneSearchListener;
import app.ui.binding.ActivitySelectTimeZoneBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import text.TextJoiner;

import viewmodel.TimeZoneViewModel;

import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists every time zone, built the way the clock page seeds them, with the saved ones marked. The
 * search field filters the list by title. Done stores the selection; back leaves without saving.
 */
public final class ActivitySelectTimeZone extends BaseLanguage {
    public static final int DEFAULT_MODE = 0;
    public static final int REQUEST_CODE = 0;

    public ActivitySelectTimeZoneBinding binding;
    public TimeZoneSelectAdapter adapter;
    public final ArrayList<ModelTimeZone> timeZones = new ArrayList<>();
    public final Lazy<TimeZoneViewModel> viewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(TimeZoneViewModel.class));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivitySelectTimeZoneBinding.inflate(getLayoutInflater());
        setContentView(getBinding().root);
        final TimeZoneViewModel model = viewModel.getValue();
        // The saved zones are read once. After a configuration change the view model keeps the
        // picks made so far.
        if (model.selectedZones == null) {
            model.selectedZones = new ArrayList<>(AppDatabase.Companion.getDatabase(this).DaoTimezone().getNormal());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int i = 0;
            for (final String zoneId : ZoneId.getAvailableZoneIds()) {
                // Counted as the clock page counts, skipped ids included, so a zone gets the id the
                // clock page seeds it with.
                i++;
                final int slashIndex = zoneId.indexOf('/');
                if (slashIndex != -1) {
                    final String city = zoneId.substring(slashIndex + 1).replace('_', ' ');
                    if (!city.contains("GMT")) {
                        final String region = zoneId.substring(0, slashIndex).replace('_', ' ');
                        // A zero offset has the id "Z", written as "+00:00" as on the clock page.
                        final ZoneOffset zoneOffset = ZonedDateTime.now(ZoneId.of(zoneId)).getOffset();
                        final String offset = zoneOffset.getTotalSeconds() == 0 ? "+00:00" : zoneOffset.getId();
                        timeZones.add(new ModelTimeZone(i, TextJoiner.join(city, ", ", region), "GMT" + offset));
                    }
                }
            }
        } else {
            timeZones.addAll(DefaultTimezones.getDefaultTimeZones());
        }
        this.adapter = new TimeZoneSelectAdapter(this, timeZones, model.selectedZones, list -> {
            viewModel.getValue().selectedZones = list;
            return Unit.INSTANCE;
        });
        getBinding().recyecleView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyecleView.setAdapter(adapter);
        getBinding().searchEditText.setOnEditorActionListener(new TimeZoneSearchListener(this));
        getBinding().searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        getBinding().txtBack.setOnClickListener(new ActionClickListener3(this, 1));
        getBinding().txtDone.setOnClickListener(new ActionClickListener2(3, this));
    }

    /**
     * Shows only the zones whose title contains the query, ignoring case. An empty query shows all.
     */
    public final void filter(String query) {
        final String lowerQuery = query.toLowerCase(Locale.getDefault());
        final ArrayList<ModelTimeZone> filtered = new ArrayList<>();
        for (final ModelTimeZone zone : timeZones) {
            if (zone.getTitle().toLowerCase(Locale.getDefault()).contains(lowerQuery)) {
                filtered.add(zone);
            }
        }
        adapter.timeZones = filtered;
        adapter.notifyDataSetChanged();
    }

    public final ActivitySelectTimeZoneBinding getBinding() {
        return binding;
    }
}
