/*
 * Supplies the four pages of a ViewPager2 for the call-end screen, creating a new fragment for
 * each position from 0 to 3: list, messages, reminder, then more. The default branch also returns
 * MoreFragment, and it is reached only for a position outside that range.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.callend.adapter;

import alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment.ListFragmentCallEnd;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment.MessagesCallEndFragment;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment.MoreFragment;
import alarmclock.alarm.simplealarm.clock.alarmapp.callend.fragment.ReminderFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class ViewPagerAdapter extends FragmentStateAdapter {

    public ViewPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new ListFragmentCallEnd();
            case 1:
                return new MessagesCallEndFragment();
            case 2:
                return new ReminderFragment();
            case 3:
                return new MoreFragment();
            default:
                return new MoreFragment();
        }

    }

    @Override
    public int getItemCount() {
        // Must match the cases in createFragment; a fifth page would need both changed together.
        return 4;
    }
}
