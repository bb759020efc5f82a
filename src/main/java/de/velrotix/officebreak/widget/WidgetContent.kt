package de.velrotix.officebreak.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.Button
import androidx.glance.ButtonDefaults
import androidx.glance.GlanceModifier
import androidx.glance.LocalSize
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import de.velrotix.officebreak.R

/** Widget body: one line at 24 dp height, two lines from 60 dp, the full card with the Start button from 120 dp. */
@Composable
fun WidgetContent(context: Context, breaksToday: Int, streak: Int, status: String, remainingSeconds: Long) {
    val colors = WidgetColors.INSTANCE
    val statusText = when (status) {
        "running" -> context.getString(
            R.string.widget_status_running,
            String.format("%02d:%02d", remainingSeconds / 60, remainingSeconds % 60)
        )
        "paused" -> context.getString(R.string.widget_status_paused)
        "work_ended" -> context.getString(R.string.widget_status_work_ended)
        "expired" -> context.getString(R.string.widget_status_expired)
        else -> context.getString(R.string.widget_status_idle)
    }
    val labelStyle = TextStyle(color = colors.onBackgroundSecondary.provider, fontSize = 12.sp)
    val valueStyle = TextStyle(color = colors.primary.provider, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    val statusStyle = TextStyle(color = colors.onBackground.provider, fontSize = 14.sp, fontWeight = FontWeight.Medium)
    val height = LocalSize.current.height
    val startButton = @Composable {
        Button(
            text = context.getString(R.string.widget_start),
            onClick = actionRunCallback<StartTimerAction>(),
            colors = ButtonDefaults.buttonColors(colors.buttonBackground.provider, colors.buttonContent.provider)
        )
    }
    val stats = "${context.getString(R.string.widget_breaks_today)} $breaksToday · ${context.getString(R.string.widget_streak)} $streak"
    Column(
        modifier = GlanceModifier.fillMaxSize().background(colors.background.provider).cornerRadius(16.dp).padding(horizontal = 12.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (height < 60.dp) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stats, style = labelStyle)
                Spacer(GlanceModifier.width(8.dp))
                Text(statusText, style = statusStyle, maxLines = 1)
            }
        } else if (height < 120.dp) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(GlanceModifier.defaultWeight()) {
                    Text(stats, style = labelStyle, maxLines = 1)
                    Text(statusText, style = statusStyle, maxLines = 1)
                }
                startButton()
            }
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column {
                    Text("$breaksToday", style = valueStyle)
                    Text(context.getString(R.string.widget_breaks_today), style = labelStyle)
                }
                Spacer(GlanceModifier.width(24.dp))
                Column {
                    Text("$streak", style = valueStyle)
                    Text(context.getString(R.string.widget_streak), style = labelStyle)
                }
            }
            Spacer(GlanceModifier.height(4.dp))
            Text(statusText, style = statusStyle, maxLines = 1)
            Spacer(GlanceModifier.height(4.dp))
            startButton()
        }
    }
}
