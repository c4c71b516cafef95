package app.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import b8.m_2;

import com.karumi.dexter.R;

import e8.c_2;

import i0.r;

import q1.b_2;

/**
 * Radio button whose button tint can be built from theme colors instead of coming from a fixed
 * color list.
 */
public final class ThemedRadioButton extends r {

    /**
     * Row order must match the four colors in getMaterialThemeColorsTintList. ColorStateList uses
     * the first matching row, so reordering rows alone would swap tints.
     */
    public static final int[][] stateMatrix =
            new int[][] {
                    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked},
            };

    public ColorStateList tintList;

    public boolean useMaterialThemeColors;

    public ThemedRadioButton(Context context, AttributeSet attrs) {
        super(
                o8.a_2.a(
                        context,
                        attrs,
                        R.attr.radioButtonStyle,
                        alarmclock.alarm.simplealarm.clock.alarmapp.R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs);

        // Ensure we are using the correctly themed context rather than the context that was passed in.
        context = getContext();

        TypedArray a =
                m_2.d(
                        context,
                        attrs,
                        a6.r.W,
                        R.attr.radioButtonStyle,
                        alarmclock.alarm.simplealarm.clock.alarmapp.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Index 0 is applied only when present, so an absent attribute leaves whatever the
        // superclass set up.
        if (a.hasValue(0)) {
            b_2.a_2.c(
                    this,
                    c_2.a(
                            context, a, 0));
        }
        // Index 1 defaults to false, so theme colors are opt-in.
        useMaterialThemeColors = a.getBoolean(1, false);
        // The TypedArray must not be read after recycle, so every value is taken before this line.
        a.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are reapplied on attach only when the flag is set and b_2.a_2.a returns
        // null.
        if (useMaterialThemeColors
                && b_2.a_2.a(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Passing false hands null to b_2.a_2.c; no earlier list is restored.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        b_2.a_2.c(
                this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached, so later theme changes are not picked up by this instance.
        if (tintList == null) {
            int colorControlActivated =
                    p6.a_2.f(this, R.attr.colorControlActivated);
            int colorOnSurface =
                    p6.a_2.f(this, alarmclock.alarm.simplealarm.clock.alarmapp.R.attr.colorOnSurface);
            int colorSurface =
                    p6.a_2.f(this, alarmclock.alarm.simplealarm.clock.alarmapp.R.attr.colorSurface);
            // Factors follow stateMatrix order: 1 for enabled+checked, 0.54 for enabled+unchecked,
            // and 0.38 for both disabled rows, so disabled looks the same checked or not.
            int[] colorStateList =
                    new int[] {
                            p6.a_2.l(
                                    colorSurface, 1f, colorControlActivated),
                            p6.a_2.l(
                                    colorSurface, 0.54f, colorOnSurface),
                            p6.a_2.l(
                                    colorSurface, 0.38f, colorOnSurface),
                            p6.a_2.l(
                                    colorSurface, 0.38f, colorOnSurface)
                    };
            tintList = new ColorStateList(stateMatrix, colorStateList);
        }
        return tintList;
    }
}
