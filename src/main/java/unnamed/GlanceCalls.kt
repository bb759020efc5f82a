package unnamed

import androidx.compose.ui.graphics.Color
import androidx.glance.color.ColorProvider

/** Glance `ColorProvider(day: Color, night: Color)` (a DayNightColorProvider) for packed Color values. */
fun dayNightColorProvider(day: Long, night: Long): androidx.glance.unit.ColorProvider = ColorProvider(Color(day.toULong()), Color(night.toULong()))
