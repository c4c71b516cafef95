/*
 * Radio button that themes its check mark: the constructor wraps the context with a Material theme
 * overlay and reads a tint list and a flag from styled attributes. When the flag is on, the tint
 * is a lazily built, cached ColorStateList derived from colorControlActivated, colorOnSurface and
 * colorSurface. Attaching to a window reapplies that tint only when none is set.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.karumi.dexter.R;

public final class ThemedRadioButton extends AppCompatRadioButton {

    /**
     * Rows are matched in order, and a negative attribute means the state must be absent: for an
     * enabled, unchecked button row 0 fails on checked and row 1 matches.
     */
    public static final int[][] stateMatrix =
            new int[][] {
                    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
            };

    /**
     * Cache for the theme-derived list, built on first use and kept for the view's lifetime, so
     * later theme changes are not picked up.
     */
    public ColorStateList tintList;

    public boolean useMaterialThemeColors;

    public ThemedRadioButton(Context context, AttributeSet attrs) {
        super(
                MaterialThemeOverlay.wrap(
                        context,
                        attrs,
                        R.attr.radioButtonStyle,
                        alarmclock.alarm.simplealarm.clock.alarmapp.R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs);

        // Ensure we are using the correctly themed context rather than the context that was passed in.
        context = getContext();

        // Index 0 of the MaterialRadioButton styleable, when present, becomes the button tint;
        // index 1 sets the flag, defaulting to false.
        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        context,
                        attrs,
                        com.google.android.material.R.styleable.MaterialRadioButton,
                        R.attr.radioButtonStyle,
                        alarmclock.alarm.simplealarm.clock.alarmapp.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (a.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(
                    this,
                    MaterialResources.getColorStateList(
                            context, a, 0));
        }
        useMaterialThemeColors = a.getBoolean(1, false);
        // The TypedArray must be recycled after its last read; nothing reads from it afterwards.
        a.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are reapplied on attach only when the flag is set and getButtonTintList
        // returns null.
        if (useMaterialThemeColors
                && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Passing false hands null to setButtonTintList; no earlier list is restored.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing true builds the cached list on first use and reuses it after that.
        CompoundButtonCompat.setButtonTintList(
                this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            int colorControlActivated =
                    MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface =
                    MaterialColors.getColor(this, alarmclock.alarm.simplealarm.clock.alarmapp.R.attr.colorOnSurface);
            int colorSurface =
                    MaterialColors.getColor(this, alarmclock.alarm.simplealarm.clock.alarmapp.R.attr.colorSurface);
            // Entries pair with stateMatrix rows: enabled and checked gets colorControlActivated
            // at full opacity over colorSurface, enabled and unchecked gets colorOnSurface at
            // 0.54, and both disabled rows get colorOnSurface at 0.38, each composited by
            // MaterialColors.layer.
            int[] colorStateList =
                    new int[] {
                            MaterialColors.layer(
                                    colorSurface, colorControlActivated, 1f),
                            MaterialColors.layer(
                                    colorSurface, colorOnSurface, 0.54f),
                            MaterialColors.layer(
                                    colorSurface, colorOnSurface, 0.38f),
                            MaterialColors.layer(
                                    colorSurface, colorOnSurface, 0.38f)
                    };
            tintList = new ColorStateList(stateMatrix, colorStateList);
        }
        return tintList;
    }
}
