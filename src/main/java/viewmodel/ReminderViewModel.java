package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Filter state of the reminder list. mode: 0 today, 1 tomorrow, 2 all, 3 complete, 4 daily,
 * 5 weekly, 6 monthly, 7 every 3 months, 8 yearly.
 */
public final class ReminderViewModel extends ViewModel {
    public int mode;
}
