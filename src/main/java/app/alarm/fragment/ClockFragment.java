/*
 * Shows a live clock, date and AM/PM marker above a list of saved time zones read from the app
 * database. onCreateView binds the layout by hand, attaches the adapter and swipe listener, and
 * starts a runnable on the fragment's Handler that redraws the clock every second and posts
 * minuteChangeRunnable whenever the minute changes. When the normal time zone table is empty and
 * the F_TIME_APP_OPEN preference reads true, it seeds two zones before observing the table's
 * LiveData, which drives the adapter and the empty-state text. onPause resets the views held in
 * swipeHolder, and onDestroy stops the ticking runnable.
 */
package app.alarm.fragment;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelTimeZone;
import alarmclock.alarm.simplealarm.clock.alarmapp.utils.HideContentHolder;
import alarmclock.alarm.simplealarm.clock.alarmapp.utils.SwipeHolder;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.listeners.ConverterUtils;
import app.listeners.DefaultTimezones;
import app.task.BackgroundTask;
import app.ui.binding.FragmentClockBinding;

import alarm.list.TimeZoneAdapter;
import alarm.util.AlarmUtil;
import alarm.util.PrefsHelper;

import text.TextJoiner;

import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClockFragment extends Fragment {
    public static final int INITIAL_VALUE = 0;

    public FragmentClockBinding binding;
    public SwipeHolder swipeHolder;
    public TimeZoneAdapter adapter;
    public Runnable updateTimeRunnable;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * fragment; both the clock runnable and minuteChangeRunnable run there.
     */
    public final Handler handler = new Handler();
    /**
     * The three formatters are built once with the device locale at construction, because the
     * fields are final, so a later locale change needs a new fragment.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM", Locale.getDefault());
    /**
     * The "hh" pattern is 12-hour, so 14:05:09 renders as "02:05:09 PM" in an English locale; the
     * next formatter drops the marker for txtTime.
     */
    public final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss a", Locale.getDefault());
    public final SimpleDateFormat simpleDateFormatNew = new SimpleDateFormat("hh:mm:ss", Locale.getDefault());
    /**
     * Starts at -1, which no Calendar.MINUTE value (0 to 59) matches, so the first tick always
     * counts as a minute change.
     */
    public int lastMinute = -1;
    /**
     * Posted on the handler once per minute change from the clock runnable.
     */
    public final BackgroundTask minuteChangeRunnable = new BackgroundTask(1, this);

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the returned view is added to the container by the
        // fragment manager.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_clock, container, false);
        // viewId always holds the id being looked up, so the exception at the end names the first
        // view that was not found.
        int viewId = R.id.lineTop;
        LinearLayout lineTop = ViewBindings.findChildViewById(inflate, R.id.lineTop);
        if (lineTop != null) {
            viewId = R.id.recyecleView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.recyecleView);
            if (recyclerView != null) {
                viewId = R.id.txtAM;
                TextView txtAM = ViewBindings.findChildViewById(inflate, R.id.txtAM);
                if(txtAM != null) {
                    viewId = R.id.txtDate;
                    TextView txtDate = ViewBindings.findChildViewById(inflate, R.id.txtDate);
                    if(txtDate != null) {
                        viewId = R.id.txtNoData;
                        TextView txtNoData = ViewBindings.findChildViewById(inflate, R.id.txtNoData);
                        if(txtNoData != null) {
                            viewId = R.id.txtTime;
                            TextView txtTime = ViewBindings.findChildViewById(inflate, R.id.txtTime);
                            if(txtTime != null) {
                                // The root is cast to FrameLayout, so the layout's root must be
                                // one or this throws ClassCastException.
                                this.binding = new FragmentClockBinding((FrameLayout) inflate, lineTop, recyclerView, txtAM, txtDate, txtNoData, txtTime);
                                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
                                getBinding().recyecleView.setLayoutManager(linearLayoutManager);
                                this.adapter = new TimeZoneAdapter(requireActivity(), new ArrayList());
                                getBinding().recyecleView.setAdapter(this.adapter);
                                // Swipe gestures on rows go to TimezoneSwipeListener, which is
                                // given the same layout manager and list.
                                getBinding().recyecleView.addOnItemTouchListener(new TimezoneSwipeListener(linearLayoutManager, this, requireContext(), getBinding().recyecleView));
                                // Stops any clock runnable left from an earlier onCreateView
                                // before the field is replaced, so recreating the view does not
                                // leave a second runnable ticking.
                                handler.removeCallbacks(updateTimeRunnable);
                                updateTimeRunnable = new Runnable() {

                                    @Override
                                    public final void run() {
                                        String timeText = simpleDateFormatNew.format(new Date(System.currentTimeMillis()));
                                        getBinding().txtTime.setText(timeText);
                                        // The same clock formatted with its marker, e.g. "02:05:09
                                        // PM"; the marker after the last space becomes "pm" on
                                        // txtAM.
                                        String timeWithMarker = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                                        // keep only the AM/PM marker after the last space
                                        String marker = timeWithMarker.substring(timeWithMarker.lastIndexOf(" ") + 1);
                                        getBinding().txtAM.setText(marker.toLowerCase(Locale.getDefault()));
                                        getBinding().txtDate.setText(dateFormat.format(new Date(System.currentTimeMillis())).toString());
                                        // Comparing the Calendar minute with lastMinute detects a
                                        // change, e.g. 59 to 0 at the top of the hour; only then
                                        // is minuteChangeRunnable posted.
                                        final int minute = Calendar.getInstance().get(Calendar.MINUTE);
                                        if (minute != lastMinute) {
                                            getBinding().txtTime.setText(timeText);
                                            getBinding().txtDate.setText(dateFormat.format(new Date(System.currentTimeMillis())).toString());
                                            lastMinute = minute;
                                            handler.post(minuteChangeRunnable);
                                        }
                                        // Reschedules itself one second later, so the loop runs
                                        // until removeCallbacks stops it; ticks are about a second
                                        // apart plus run time, not aligned to second boundaries.
                                        handler.postDelayed(this, 1000L);
                                    }
                                };
                                // The first tick runs on the next handler pass, so the clock is
                                // filled without waiting a full second.
                                handler.post(updateTimeRunnable);
                                // Seeding runs only when the preference is true (also true when
                                // unset) and the normal time zone query returns nothing; these
                                // database calls run on the calling thread.
                                if (PrefsHelper.getBooleanPref(requireContext(), "F_TIME_APP_OPEN", true) && AppDatabase.Companion.getDatabase(requireContext()).DaoTimezone().getNormal().isEmpty()) {
                                    final ArrayList timeZoneList;
                                    // java.time needs API 26, so older devices take the fixed
                                    // default list instead.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        timeZoneList = new ArrayList();
                                        int position = 0;
                                        // getAvailableZoneIds returns a Set with no defined order,
                                        // so which two zones are seeded depends on its iteration
                                        // order.
                                        for (final String zoneId : ZoneId.getAvailableZoneIds()) {
                                            // position counts every id visited, including skipped ones,
                                            // so the stored id is the position in the iteration,
                                            // not in the result list.
                                            position++;
                                            final ZoneId zone = ZoneId.of(zoneId);
                                            // Ids without a slash, such as "UTC", are skipped, and
                                            // only the first slash splits, so
                                            // "America/Argentina/Buenos_Aires" gives city
                                            // "Argentina/Buenos Aires" and region "America".
                                            final int slashIndex = zoneId.indexOf('/', 0);

                                            if (slashIndex != -1) {
                                                final String city = zoneId.substring(slashIndex + 1).replace('_', ' ');
                                                // Skips ids such as "Etc/GMT+5" whose city part
                                                // names a GMT offset.
                                                if (!city.contains("GMT")) {
                                                    final String region = zoneId.substring(0, slashIndex).replace('_', ' ');
                                                    // The offset is taken for the current instant, so it
                                                    // includes any daylight saving shift in effect now.
                                                    final ZonedDateTime now = ZonedDateTime.now(zone);
                                                    final ZoneOffset offset = now.getOffset();
                                                    // The name reads "city, region", e.g. "New York,
                                                    // America".
                                                    final String name = TextJoiner.join(city, ", ", region);
                                                    // The label is "GMT" followed by the offset id, e.g.
                                                    // +05:30 gives "GMT+05:30". A zero offset has the id
                                                    // "Z", so it is written as "+00:00".
                                                    final String gmtLabel = ConverterUtils.concat2("GMT", offset.getTotalSeconds() == 0 ? "+00:00" : offset.getId());
                                                    timeZoneList.add(new ModelTimeZone(position, name, gmtLabel));
                                                    // Stops after two entries because only the first two
                                                    // are inserted below.
                                                    if (timeZoneList.size() == 2) break;
                                                }
                                            }
                                        }
                                    } else {
                                        timeZoneList = DefaultTimezones.getDefaultTimeZones();
                                    }
                                    // Both inserts need at least two entries in the list; with
                                    // fewer, get throws IndexOutOfBoundsException.
                                    AppDatabase.Companion.getDatabase(requireContext()).DaoTimezone().insert((ModelTimeZone) timeZoneList.get(0));
                                    AppDatabase.Companion.getDatabase(requireContext()).DaoTimezone().insert((ModelTimeZone) timeZoneList.get(1));
                                }
                                // Receives each list the LiveData emits; returning Unit.INSTANCE
                                // meets the Function1 contract.
                                class TimezoneListObserver extends Lambda implements Function1 {
                                    public TimezoneListObserver() {
                                        super(1);
                                    }

                                    @Override
                                    public final Object invoke(Object obj) {
                                        List list = (List) obj;
                                        // An empty list shows txtNoData and a non-empty one hides
                                        // it, while the adapter receives the list either way.
                                        if (list.isEmpty()) {
                                            AlarmUtil.beVisible(getBinding().txtNoData);
                                        } else {
                                            AlarmUtil.beGone(getBinding().txtNoData);
                                        }
                                        final TimeZoneAdapter timeZoneAdapter = adapter;
                                        // The cast requires the LiveData to emit an ArrayList; the
                                        // adapter's list is replaced, not merged, and
                                        // notifyDataSetChanged redraws every row.
                                        timeZoneAdapter.timeZones = (ArrayList) list;
                                        timeZoneAdapter.notifyDataSetChanged();
                                        return Unit.INSTANCE;
                                    }
                                }
                                // Observed with the view lifecycle owner, so emissions stop when
                                // the view is destroyed and a fresh observer is registered on the
                                // next onCreateView.
                                AppDatabase.Companion.getDatabase(requireContext()).DaoTimezone().getLive().observe(getViewLifecycleOwner(), new FunctionObserver(1, new TimezoneListObserver()));
                                return getBinding().root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so no partial binding is ever stored.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        final SwipeHolder swipeHolder = this.swipeHolder;
        // When a swipe holder is present, its background view is scrolled back to its origin and
        // its content holder's shown pixels set to 0, resetting a row left partly swiped when the
        // fragment pauses.
        if (swipeHolder != null) {
            final View backgroundView = swipeHolder.backgroundView;
            if(backgroundView != null) {
                backgroundView.scrollTo(0, 0);
            }
            final HideContentHolder contentHolder = swipeHolder.contentHolder;
            if(contentHolder != null) {
                contentHolder.setShowPixel(0);
            }
        }
    }

    /**
     * Returns null until onCreateView assigns the binding; the clock runnable and the list
     * observer both read views through it.
     */
    public final FragmentClockBinding getBinding() {
        return binding;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes pending ticks of the clock runnable so it no longer reschedules itself.
        handler.removeCallbacks(updateTimeRunnable);
    }
}
