package app.alarm.fragment;

import alarmclock.alarm.simplealarm.clock.alarmapp.activity.ActivityFragmentViewer;
import alarmclock.alarm.simplealarm.clock.alarmapp.stopwatchutils.StopwatchController;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import alarm.list.LapAdapter;
import alarm.list.LapCallback;
import app.listeners.ActionClickListener2;
import app.listeners.SwitchClickListener;
import app.ui.binding.StopwatchFragmentBinding;
import app.util.MiscUtils;
import model.Lap;

import java.util.Comparator;

/**
 * The stopwatch screen inside ActivityFragmentViewer. It listens to StopwatchController while its
 * view exists, and to the "stop" broadcast that StopwatchEventBrodCast sends after a notification
 * button.
 */
public final class StopwatchFragment extends Fragment implements StopwatchController.UpdateListener {
    public static final int DEFAULT_MODE = 0;
    public StopwatchFragmentBinding binding;
    public LapAdapter stopwatchAdapter;

    /** Lap rows of the shared text, by lap number. */
    public static final class RtlLapComparator<T> implements Comparator<T> {
        @Override
        public int compare(T a, T b) {
            return Integer.compare(((Lap) a).order, ((Lap) b).order);
        }
    }

    /** Lap rows of the shared text, by lap number. */
    public static final class LtrLapComparator<T> implements Comparator<T> {
        @Override
        public int compare(T a, T b) {
            return Integer.compare(((Lap) a).order, ((Lap) b).order);
        }
    }

    private final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The state and time come through the listener; laps and a reset do not.
            resetStopwatch();
            showLapViews();
            if (StopwatchController.state == StopwatchController.StopwatchState.STOPPED) {
                binding.stopwatchTime.setText(MiscUtils.formatDuration(false, 0L));
            }
        }
    };

    public final ActivityFragmentViewer getMActivity() {
        return (ActivityFragmentViewer) requireActivity();
    }

    /** Redraws the lap list from StopwatchController.laps. */
    public final void resetStopwatch() {
        stopwatchAdapter.notifyDataSetChanged();
    }

    /** The lap header, the line above it and the share button show only while laps exist. */
    private void showLapViews() {
        int visibility = StopwatchController.laps.isEmpty() ? View.GONE : View.VISIBLE;
        binding.stopwatchSortingIndicatorsHolder.setVisibility(visibility);
        binding.lineTop.setVisibility(visibility);
        getMActivity().getBinding().imgShare.setVisibility(visibility);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StopwatchFragmentBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stopwatchAdapter = new LapAdapter(getMActivity(), StopwatchController.laps, binding.stopwatchList, new LapCallback());
        binding.stopwatchList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.stopwatchList.setAdapter(stopwatchAdapter);
        binding.toggleButton.setOnClickListener(v -> StopwatchController.toggle(true));
        binding.stopwatchLap.setOnClickListener(new ShareClickListener(binding, this));
        binding.stopwatchReset.setOnClickListener(new SwitchClickListener(7, this));
        getMActivity().getBinding().imgShare.setOnClickListener(new ActionClickListener2(9, this));
        showLapViews();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(stopReceiver, new IntentFilter("stop"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(stopReceiver, new IntentFilter("stop"));
        }
        // Reports the current time and state at once.
        StopwatchController.addListener(this);
    }

    @Override
    public void onDestroyView() {
        StopwatchController.listeners.remove(this);
        requireContext().unregisterReceiver(stopReceiver);
        super.onDestroyView();
    }

    @Override
    public void onTick(long totalMillis, long lapMillis, boolean forced) {
        // Called on the Timer thread; a tick that arrives after the screen has gone is dropped.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new UpdateTimeTextRunnable(this, totalMillis, lapMillis, forced));
        }
    }

    @Override
    public void onStateChanged(StopwatchController.StopwatchState state) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new MultiTaskRunnable(this, 0, state));
        }
    }
}
