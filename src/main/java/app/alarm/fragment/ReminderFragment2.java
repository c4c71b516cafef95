/*
 * Reminder list screen: onCreateView inflates the layout, binds its views, creates the timeline
 * adapter, tints the filter chips, attaches a chip group listener and observes live reminder data.
 * Every live-data change and every onResume calls showReminders, which loads rows for the view
 * model's current mode, groups them by calendar day, sorts the days by date and gives the adapter
 * a flat list of day headers and reminders. The binding and adapter fields are filled in
 * onCreateView and must exist before showReminders or getBinding runs, or those calls throw.
 */
package app.alarm.fragment;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase;
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelReminderMain;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import alarm.list.ReminderTimelineAdapter;
import alarm.util.AlarmUtil;

import app.listeners.MultiActionListener;
import app.ui.binding.FilterBinding;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.comparisons.ComparisonsKt;
import viewmodel.ReminderViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class ReminderFragment2 extends Fragment {

    /**
     * Set only after every required view is found in onCreateView; read through getBinding, which
     * throws while this is still null.
     */
    public FilterBinding binding;

    /**
     * Created in onCreateView with an empty list; showReminders replaces its reminders list
     * wholesale and throws if this is still null.
     */
    public ReminderTimelineAdapter adapter;

    /**
     * The view model is fetched from the fragment's store, or created there on first access.
     */
    public final ReminderViewModel getState() {
        // Each call builds a new ViewModelProvider over the same store, so the repeated calls in
        // showReminders all read the mode from one shared view model instance.
        return new ViewModelProvider(this).get(ReminderViewModel.class);
    }

    /**
     * The argument is shown as given only when the mode falls outside 0 to 8; each mode from 0 to
     * 8 discards it and queries the database again with the current time, and modes 0 and 1 then
     * keep only the reminders inside a single day window.
     */
    public final void showReminders(List<ModelReminderMain.ModelReminder> list) {
        Intrinsics.checkNotNullParameter(list, "reminders");
        ArrayList<ModelReminderMain> tmpReminderList = new ArrayList<>();

        List<ModelReminderMain.ModelReminder> finalReminders = list;
        Calendar calendar;

        // Each mode loads its own rows and marks its chip checked. Mode to chip: 0 chipToday, 1
        // chipTomorrow, 2 chipAll, 3 chipComplete, 4 chipDaily, 5 chipWeekly, 6 chipMonthly, 7
        // chipMonthly3, 8 chipYear.
        switch (getState().mode) {
            case 0:
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Mode 0 ignores the passed list and starts from the reminders that are not
                // complete as of now.
                list = AppDatabase.Companion.getDatabase(requireContext)
                        .daoReminder().getReminderNotComplete(System.currentTimeMillis());
                Intrinsics.checkNotNullParameter(list, "reminders");
                // The window runs from 00:00:00.000 to 23:59:59.999 of today in the default time
                // zone; for a call at 14:30 both bounds fall on the same calendar date, so a
                // reminder at 23:59:59.999 is kept and one at the next midnight is not.
                calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                long startOfTheDay = calendar.getTimeInMillis();
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                calendar.set(Calendar.MILLISECOND, 999);
                long endOfTheDay = calendar.getTimeInMillis();

                ArrayList<ModelReminderMain.ModelReminder> todayReminders = new ArrayList<>();
                for (ModelReminderMain.ModelReminder reminder : list) {
                    long milisecond = reminder.getMilisecond();
                    // Both bounds are inclusive, so a reminder exactly at midnight or at the last
                    // millisecond of the day counts as today.
                    if (startOfTheDay <= milisecond && milisecond <= endOfTheDay) {
                        todayReminders.add(reminder);
                    }
                }
                finalReminders = todayReminders;
                getBinding().chipToday.setCheckedIconResource(R.drawable.img_select_yes);
                getBinding().chipToday.setChecked(true);
                break;
            // Mode 1 starts from the same not-complete query as mode 0, then keeps only tomorrow's
            // reminders.
            case 1:
                list = AppDatabase.Companion
                        .getDatabase(requireContext()).daoReminder()
                        .getReminderNotComplete(System.currentTimeMillis());
                Intrinsics.checkNotNullParameter(list, "reminders");

                calendar = Calendar.getInstance();
                // The day is added before the time fields are reset, and Calendar.add carries into
                // the month and year, so a call on the last day of a month yields a window on the
                // first day of the next month.
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                long startOfTomorrow = calendar.getTimeInMillis();

                // The same inclusive end-of-day bound as in mode 0, applied to tomorrow.
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                calendar.set(Calendar.MILLISECOND, 999);
                long endOfTomorrow = calendar.getTimeInMillis();

                ArrayList<ModelReminderMain.ModelReminder> tomorrowReminders = new ArrayList<>();
                for (ModelReminderMain.ModelReminder reminder : list) {
                    long milisecond = reminder.getMilisecond();
                    if (startOfTomorrow <= milisecond && milisecond <= endOfTomorrow) {
                        tomorrowReminders.add(reminder);
                    }
                }
                finalReminders = tomorrowReminders;

                getBinding().chipTomorrow.setChecked(true);
                getBinding().chipTomorrow.setCheckedIconResource(R.drawable.img_select_yes);
                break;
            case 2:
                // Mode 2 keeps every not-complete reminder with no day filter, so it can span many
                // days and produce many headers.
                finalReminders = AppDatabase.Companion
                        .getDatabase(requireContext())
                        .daoReminder()
                        .getReminderNotComplete(System.currentTimeMillis());
                getBinding().chipAll.setChecked(true);
                getBinding().chipAll.setCheckedIconResource(R.drawable.img_select_yes);
                break;
            case 3:
                // Mode 3 is the only mode that lists completed reminders.
                finalReminders = AppDatabase.Companion.getDatabase(requireContext()).daoReminder().getReminderComplete(System.currentTimeMillis());
                getBinding().chipComplete.setChecked(true);
                getBinding().chipComplete.setCheckedIconResource(R.drawable.img_select_yes);
                break;
            case 4:
                // Modes 4 to 8 share one query and differ only in the repeat-mode string passed
                // with the current time.
                finalReminders = AppDatabase.Companion.getDatabase(requireContext()).daoReminder().getReminderDailyRepeatMode(System.currentTimeMillis(), "daily");
                getBinding().chipDaily.setChecked(true);
                getBinding().chipDaily.setCheckedIconResource(R.drawable.img_select_yes);
                break;
            case 5:
                finalReminders = AppDatabase.Companion.getDatabase(requireContext()).daoReminder().getReminderDailyRepeatMode(System.currentTimeMillis(), "weekly");
                getBinding().chipWeekly.setChecked(true);
                getBinding().chipWeekly.setCheckedIconResource(R.drawable.img_select_yes);
                break;
            case 6:
                finalReminders = AppDatabase.Companion.getDatabase(requireContext()).daoReminder().getReminderDailyRepeatMode(System.currentTimeMillis(), "monthly");
                getBinding().chipMonthly.setChecked(true);
                getBinding().chipMonthly.setCheckedIconResource(R.drawable.img_select_yes);
                break;
            case 7:
                finalReminders = AppDatabase.Companion.getDatabase(requireContext()).daoReminder().getReminderDailyRepeatMode(System.currentTimeMillis(), "every3Month");
                getBinding().chipMonthly3.setChecked(true);
                getBinding().chipMonthly3.setCheckedIconResource(R.drawable.img_select_yes);
                break;
            case 8:
                finalReminders = AppDatabase.Companion.getDatabase(requireContext()).daoReminder().getReminderDailyRepeatMode(System.currentTimeMillis(), "yearly");
                getBinding().chipYear.setChecked(true);
                getBinding().chipYear.setCheckedIconResource(R.drawable.img_select_yes);
                break;
            // Any other mode keeps the reminders passed in and leaves every chip's checked state
            // as it was.
            default:
                break;
        }

        // Keys are day strings in dd MMM yyyy form, and each list keeps its reminders in the order
        // the query returned them. The order in which days are inserted does not matter, because
        // the TreeMap below sorts them again.
        Map<String, List<ModelReminderMain.ModelReminder>> dateWiseMovieList = new LinkedHashMap<>();
        for (ModelReminderMain.ModelReminder item : finalReminders) {
            // The locale is fetched and a formatter built for each item; the comparator below
            // parses keys with the same pattern and locale, and a key it cannot parse would make
            // sorting throw.
            Locale locale = AlarmUtil.applyAppLocale(requireContext());
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", locale);
            String dateMovieWillRelease = formatter.format(new Date(item.getMilisecond()));
            List<ModelReminderMain.ModelReminder> dayReminders = dateWiseMovieList.get(dateMovieWillRelease);
            if (dayReminders == null) {
                dayReminders = new ArrayList<>();
                dateWiseMovieList.put(dateMovieWillRelease, dayReminders);
            }
            dayReminders.add(item);
        }
        // Keys are compared as parsed dates, not as text: as text, day 05 of a later month would
        // sort before day 20 of an earlier month, while the parsed millisecond values put the
        // earlier month first.
        Comparator<String> dayComparator = new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {

                try {
                    String firstKey = (String) obj;
                    SimpleDateFormat firstFormatter = new SimpleDateFormat("dd MMM yyyy", AlarmUtil.applyAppLocale(requireContext()));

                    Date firstDate = firstFormatter.parse(firstKey);
                    Intrinsics.checkNotNull(firstDate);
                    Long firstMillis = firstDate.getTime();

                    String secondKey = (String) obj2;

                    SimpleDateFormat secondFormatter = new SimpleDateFormat("dd MMM yyyy", AlarmUtil.applyAppLocale(requireContext()));
                    Date secondDate = secondFormatter.parse(secondKey);
                    Intrinsics.checkNotNull(secondDate);
                    return ComparisonsKt.compareValues(firstMillis, secondDate.getTime());
                } catch (Throwable error) {
                    // A parse error escapes compare unchecked and propagates out of treeMap.putAll
                    // and so out of showReminders.
                    throw sneakyThrow(error);
                }
            }

            // rethrows the checked parse error without declaring it
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        // Keys compare equal only when they parse to the same instant, so iterating this map
        // visits the day groups from the earliest day to the latest.
        TreeMap treeMap = new TreeMap(dayComparator);
        treeMap.putAll(dateWiseMovieList);
        // Flattens the groups into display rows: each day adds its header and then its reminders,
        // so two reminders on one day and one on the next give five rows, namely header, reminder,
        // reminder, header, reminder.
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            String date = (String) entry.getKey();
            List reminderList = (List) entry.getValue();
            Intrinsics.checkNotNullExpressionValue(date, "date");
            tmpReminderList.add(new ModelReminderMain.ModelReminderHeader(date));
            Intrinsics.checkNotNullExpressionValue(reminderList, "reminderList");
            Iterator it = reminderList.iterator();
            while (it.hasNext()) {
                ModelReminderMain.ModelReminder modelReminder = (ModelReminderMain.ModelReminder) it.next();
                tmpReminderList.add(modelReminder);
            }
        }


        // If this runs before onCreateView has created the adapter, it throws here instead of
        // showing data.
        ReminderTimelineAdapter reminderTimelineAdapter = this.adapter;
        if (reminderTimelineAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }

        // The whole list is swapped and the adapter redrawn in full; no per-item change is
        // computed.
        reminderTimelineAdapter.reminders = tmpReminderList;
        reminderTimelineAdapter.notifyDataSetChanged();

        // Each non-empty day contributes a header row, so the row list is empty exactly when no
        // reminder survived the mode's query and filter.
        if (tmpReminderList.isEmpty()) {
            // List is empty
            getBinding().txtNodata.setVisibility(View.VISIBLE);
        } else {
            // List is not empty
            getBinding().txtNodata.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the layout without attaching it and looks up each required view in turn. Only when
     * all are present does it build the binding, wire the adapter, chips, chip listener and
     * live-data observer, and return the root as the fragment's view.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = getLayoutInflater().inflate(R.layout.fragment_reminder, viewGroup, false);
        // viewId always holds the id being looked up, so the exception at the end names the first
        // view that was missing.
        int viewId = R.id.chipAll;
        Chip chipAll = ViewBindings.findChildViewById(inflate, R.id.chipAll);
        if (chipAll != null) {
            viewId = R.id.chipComplete;
            Chip chipComplete = ViewBindings.findChildViewById(inflate, R.id.chipComplete);
            if (chipComplete != null) {
                viewId = R.id.chipDaily;
                Chip chipDaily = ViewBindings.findChildViewById(inflate, R.id.chipDaily);
                if (chipDaily != null) {
                    viewId = R.id.chipGroup;
                    ChipGroup chipGroup = ViewBindings.findChildViewById(inflate, R.id.chipGroup);
                    if (chipGroup != null) {
                        viewId = R.id.chipMonthly;
                        Chip chipMonthly = ViewBindings.findChildViewById(inflate, R.id.chipMonthly);
                        if (chipMonthly != null) {
                            viewId = R.id.chipMonthly3;
                            Chip chipMonthly3 = ViewBindings.findChildViewById(inflate, R.id.chipMonthly3);
                            if (chipMonthly3 != null) {
                                viewId = R.id.chipToday;
                                Chip chipToday = ViewBindings.findChildViewById(inflate, R.id.chipToday);
                                if (chipToday != null) {
                                    viewId = R.id.chipTomorrow;
                                    Chip chipTomorrow = ViewBindings.findChildViewById(inflate, R.id.chipTomorrow);
                                    if (chipTomorrow != null) {
                                        viewId = R.id.chipWeekly;
                                        Chip chipWeekly = ViewBindings.findChildViewById(inflate, R.id.chipWeekly);
                                        if (chipWeekly != null) {
                                            viewId = R.id.chipYear;
                                            Chip chipYear = ViewBindings.findChildViewById(inflate, R.id.chipYear);
                                            if (chipYear != null) {
                                                viewId = R.id.horizontalScroll;
                                                HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(inflate, R.id.horizontalScroll);
                                                if (horizontalScrollView != null) {
                                                    viewId = R.id.recyecleView;
                                                    RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.recyecleView);
                                                    if (recyclerView != null) {
                                                        viewId = R.id.relTop;
                                                        LinearLayout relTop = ViewBindings.findChildViewById(inflate, R.id.relTop);
                                                        if (relTop != null) {
                                                            viewId = R.id.txtNodata;
                                                            TextView txtNodata = ViewBindings.findChildViewById(inflate, R.id.txtNodata);
                                                            if (txtNodata != null) {
                                                                // Reached only when every lookup above succeeded;
                                                                // the inflated root is cast to RelativeLayout, so
                                                                // the layout's root view must be one.
                                                                this.binding = new FilterBinding(
									 (RelativeLayout) inflate,
									 chipAll,
									 chipComplete,
									 chipDaily,
									 chipGroup,
									 chipMonthly,
									 chipMonthly3,
									 chipToday,
									 chipTomorrow,
									 chipWeekly,
									 chipYear,
									 horizontalScrollView,
									 recyclerView,
									 txtNodata
								 );
                                                                FragmentActivity requireActivity = requireActivity();
                                                                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                                                // The adapter starts with an empty list and a click
                                                                // handler that does nothing with the tapped
                                                                // reminder; the real rows arrive through
                                                                // showReminders.
                                                                this.adapter = new ReminderTimelineAdapter(requireActivity, new ArrayList<>(), ReminderClickLambda.INSTANCE);
                                                                // This LinearLayoutManager constructor gives a
                                                                // vertical list, and it is set before the adapter is
                                                                // attached.
                                                                getBinding().recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
                                                                RecyclerView reminderRecycler = getBinding().recycler;
                                                                ReminderTimelineAdapter reminderTimelineAdapter = this.adapter;
                                                                if (reminderTimelineAdapter != null) {
                                                                    reminderRecycler.setAdapter(reminderTimelineAdapter);
                                                                    // The color is resolved once and applied as a
                                                                    // single-color ColorStateList to all nine filter
                                                                    // chips, so every chip state shares one background.
                                                                    int color = ContextCompat.getColor(requireContext(), R.color.dialog_bg_color);

                                                                    getBinding().chipToday.setChipBackgroundColor(ColorStateList.valueOf(color));
                                                                    getBinding().chipTomorrow.setChipBackgroundColor(ColorStateList.valueOf(color));
                                                                    getBinding().chipAll.setChipBackgroundColor(ColorStateList.valueOf(color));
                                                                    getBinding().chipComplete.setChipBackgroundColor(ColorStateList.valueOf(color));
                                                                    getBinding().chipDaily.setChipBackgroundColor(ColorStateList.valueOf(color));
                                                                    getBinding().chipWeekly.setChipBackgroundColor(ColorStateList.valueOf(color));
                                                                    getBinding().chipMonthly.setChipBackgroundColor(ColorStateList.valueOf(color));
                                                                    getBinding().chipMonthly3.setChipBackgroundColor(ColorStateList.valueOf(color));
                                                                    getBinding().chipYear.setChipBackgroundColor(ColorStateList.valueOf(color));


                                                                    getBinding().chipGroup.setOnCheckedChangeListener(new MultiActionListener(3, this));

                                                                    Context requireContext = requireContext();
                                                                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

                                                                    // Observing with the view's lifecycle owner ties the
                                                                    // subscription to this view: LiveData delivers only
                                                                    // while that lifecycle is at least started and
                                                                    // removes the observer when it is destroyed, so a
                                                                    // recreated view gets a fresh observer instead of a
                                                                    // duplicate.
                                                                    LiveData reminderLive = AppDatabase.Companion.getDatabase(requireContext).daoReminder().getReminderLive();
                                                                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

                                                                    // reloads the list whenever the stored reminders change
                                                                    final class RemindersChangedCallback extends Lambda implements Function1 {
                                                                        public RemindersChangedCallback() {
                                                                            super(1);
                                                                        }

                                                                        @Override
                                                                        public final Object invoke(Object obj) {
                                                                            List<ModelReminderMain.ModelReminder> reminders = (List<ModelReminderMain.ModelReminder>) obj;
                                                                            Intrinsics.checkNotNullExpressionValue(reminders, "reminders");
                                                                            // The changed list is passed on, but showReminders
                                                                            // shows it only for a mode outside 0 to 8; any mode
                                                                            // from 0 to 8 runs its own query instead.
                                                                            showReminders(reminders);
                                                                            return Unit.INSTANCE;
                                                                        }
                                                                    }
                                                                    reminderLive.observe(viewLifecycleOwner, new FunctionObserver(0, new RemindersChangedCallback()));

                                                                    RelativeLayout relativeLayout = getBinding().root;
                                                                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.root");
                                                                    return relativeLayout;
                                                                }

                                                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                                                throw null;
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
        // Reached only when a lookup failed; getResourceName turns the id into its resource name
        // for the message.
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Throws an uninitialized-property error until onCreateView has set the binding, so a
     * showReminders call made earlier fails here.
     */
    public final FilterBinding getBinding() {
        FilterBinding filterBinding = this.binding;
        if (filterBinding != null) {
            return filterBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Refreshes the list each time the fragment resumes, when its view already exists; the
     * getReminderNormal list is shown only for a mode outside 0 to 8, because every mode from 0 to
     * 8 runs its own query.
     */
    @Override
    public final void onResume() {

        super.onResume();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        showReminders(AppDatabase.Companion.getDatabase(requireContext).daoReminder().getReminderNormal());
    }
}
