package de.velrotix.officebreak.widget;

import unnamed.Colors;
import unnamed.DualColor;
import unnamed.AchievementUiKt;
import unnamed.ThemeColors;
import unnamed.ColorPair;

/**
 * Singleton that holds the widget's colour pairs. Each pair is built once at class load, and every
 * getter returns the same shared instance.
 */
final class WidgetColors {
    public static final WidgetColors INSTANCE = new WidgetColors();
    private static final ColorPair background = new DualColor(Colors.neutral, AchievementUiKt.shiftLongHigh(4280032031L));
    /**
     * primary and buttonBackground are separate pairs with equal colours, so changing one leaves
     * the other as it is.
     */
    private static final ColorPair primary = new DualColor(ThemeColors.accentStart, ThemeColors.accentEnd);
    private static final ColorPair onBackground = new DualColor(AchievementUiKt.shiftLongHigh(4280032031L), AchievementUiKt.shiftLongHigh(4293321189L));
    private static final ColorPair onBackgroundSecondary = new DualColor(AchievementUiKt.shiftLongHigh(4282991951L), AchievementUiKt.shiftLongHigh(4291478736L));
    private static final ColorPair buttonBackground = new DualColor(ThemeColors.accentStart, ThemeColors.accentEnd);
    private static final ColorPair buttonContent = new DualColor(Colors.neutral, ThemeColors.onAccent);

    private WidgetColors() {
    }

    public final ColorPair getBackground() {
        return background;
    }

    public final ColorPair getButtonBackground() {
        return buttonBackground;
    }

    public final ColorPair getButtonContent() {
        return buttonContent;
    }

    public final ColorPair getOnBackground() {
        return onBackground;
    }

    public final ColorPair getOnBackgroundSecondary() {
        return onBackgroundSecondary;
    }

    public final ColorPair getPrimary() {
        return primary;
    }
}
