/*
 * Holds a fixed palette for widgets as a singleton. Each colour is a DayNightColor pair built once
 * when the class loads and returned by its getter, so every caller gets the same instance.
 */
package de.velrotix.officebreak.widget;

import unnamed.ComposeColors;
import unnamed.DayNightColor;
import androidx.compose.ui.graphics.ColorKt;
import unnamed.ThemeColors;

final class WidgetColors {
    public static final WidgetColors INSTANCE = new WidgetColors();
    /**
     * Pairs take the light value first and the dark one second, as background shows with white
     * followed by a near-black.
     */
    private static final DayNightColor background = new DayNightColor(ComposeColors.white, ColorKt.Color(0xFF1C1B1FL));
    /**
     * primary and buttonBackground share the same accent pair.
     */
    private static final DayNightColor primary = new DayNightColor(ThemeColors.accentStart, ThemeColors.accentEnd);
    private static final DayNightColor onBackground = new DayNightColor(ColorKt.Color(0xFF1C1B1FL), ColorKt.Color(0xFFE6E1E5L));
    private static final DayNightColor onBackgroundSecondary = new DayNightColor(ColorKt.Color(0xFF49454FL), ColorKt.Color(0xFFCAC4D0L));
    private static final DayNightColor buttonBackground = new DayNightColor(ThemeColors.accentStart, ThemeColors.accentEnd);
    /**
     * Button content is white in the light variant and switches to onAccent in the dark one.
     */
    private static final DayNightColor buttonContent = new DayNightColor(ComposeColors.white, ThemeColors.onAccent);

    /**
     * The private constructor keeps INSTANCE the only instance.
     */
    private WidgetColors() {
    }

    public final DayNightColor getBackground() {
        return background;
    }

    public final DayNightColor getButtonBackground() {
        return buttonBackground;
    }

    public final DayNightColor getButtonContent() {
        return buttonContent;
    }

    public final DayNightColor getOnBackground() {
        return onBackground;
    }

    public final DayNightColor getOnBackgroundSecondary() {
        return onBackgroundSecondary;
    }

    public final DayNightColor getPrimary() {
        return primary;
    }
}
