/*
 * Pairs a timer status with its remaining seconds for the widget to show.
 */
package de.velrotix.officebreak.widget

data class WidgetTimerDisplay(
    val status: String,
    val remainingSeconds: Long
)
