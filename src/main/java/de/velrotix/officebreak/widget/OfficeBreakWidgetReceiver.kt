/*
 * Binds the widget receiver to OfficeBreakWidget. When the first instance is placed, it asks
 * WidgetUpdater for a refresh on an IO coroutine, so onEnabled returns without waiting.
 */
package de.velrotix.officebreak.widget

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OfficeBreakWidgetReceiver : GlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget = OfficeBreakWidget()

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        CoroutineScope(Dispatchers.IO).launch {
            WidgetUpdater.requestUpdate(context)
        }
    }
}
