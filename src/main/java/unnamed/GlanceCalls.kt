/*
 * Builds Glance's day/night colour provider for Java from two packed colour longs, turning each
 * back into a Color with its bits unchanged.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.glance.color.ColorProvider

/** Glance's day/night colour for Java, which cannot call DayNightColorProvider's constructor; [provider] is what Glance takes. */
class DayNightColor(day: Long, night: Long) {
    @JvmField
    val provider: androidx.glance.unit.ColorProvider = ColorProvider(Color(day.toULong()), Color(night.toULong()))
}
