package alarmclock.alarm.simplealarm.clock.alarmapp.activity;

import alarmclock.alarm.simplealarm.clock.alarmapp.R;

import android.os.Bundle;

import app.alarm.fragment.StopwatchFragment;
import app.listeners.ClickActionHandler;
import app.ui.binding.ActivityFragmentViewerBinding;

/**
 * Hosts the stopwatch fragment, under a bar with back and share. It is opened from the settings
 * Stopwatch row and from the stopwatch notification.
 */
public final class ActivityFragmentViewer extends BaseLanguage {
    public static final int DEFAULT_MODE = 0;
    private ActivityFragmentViewerBinding binding;

    public final ActivityFragmentViewerBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFragmentViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.imgBack.setOnClickListener(new ClickActionHandler(2, this));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new StopwatchFragment()).commit();
        }
    }
}
