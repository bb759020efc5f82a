package de.velrotix.officebreak.widget;

import androidx.compose.ui.graphics.ColorKt;
import androidx.glance.unit.ColorProvider;
import unnamed.ComposeUiCallsKt;
import unnamed.GlanceCallsKt;
import unnamed.ThemeColors;

/**
 * Singleton that holds the widget's colour pairs. Each pair is built once at class load, and every
 * getter returns the same shared instance.
 */
final class WidgetColors {
    public static final WidgetColors INSTANCE = new WidgetColors();
    private static final ColorProvider background = GlanceCallsKt.dayNightColorProvider(ComposeUiCallsKt.colorWhite(), ColorKt.Color(4280032031L));
    /**
     * primary and buttonBackground are separate pairs with equal colours, so changing one leaves
     * the other as it is.
     */
    private static final ColorProvider primary = GlanceCallsKt.dayNightColorProvider(ThemeColors.accentStart, ThemeColors.accentEnd);
    private static final ColorProvider onBackground = GlanceCallsKt.dayNightColorProvider(ColorKt.Color(4280032031L), ColorKt.Color(4293321189L));
    private static final ColorProvider onBackgroundSecondary = GlanceCallsKt.dayNightColorProvider(ColorKt.Color(4282991951L), ColorKt.Color(4291478736L));
    private static final ColorProvider buttonBackground = GlanceCallsKt.dayNightColorProvider(ThemeColors.accentStart, ThemeColors.accentEnd);
    private static final ColorProvider buttonContent = GlanceCallsKt.dayNightColorProvider(ComposeUiCallsKt.colorWhite(), ThemeColors.onAccent);

    private WidgetColors() {
    }

    public final ColorProvider getBackground() {
        return background;
    }

    public final ColorProvider getButtonBackground() {
        return buttonBackground;
    }

    public final ColorProvider getButtonContent() {
        return buttonContent;
    }

    public final ColorProvider getOnBackground() {
        return onBackground;
    }

    public final ColorProvider getOnBackgroundSecondary() {
        return onBackgroundSecondary;
    }

    public final ColorProvider getPrimary() {
        return primary;
    }
}
