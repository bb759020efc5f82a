/*
 * Turns an ExerciseMode value into the repository's exercise flow and sends that flow into the
 * given collector. A ThrowingCollector is not collected into; its stored error is thrown instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import de.velrotix.officebreak.data.ExerciseMode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector

class ErrorAwareTransformCoroutine(private val settingsRepository: SettingsRepository) {
    suspend fun run(collector: FlowCollector<Any?>, value: Any?) {
        // The flow is created before the collector check, so the value must be an ExerciseMode
        // even when the error is thrown.
        val flow = settingsRepository.createExerciseFlow(value as ExerciseMode)
        // A collector that already failed rethrows its stored error
        if (collector is ThrowingCollector) {
            throw collector.e
        } else {
            flow.collect(collector)
        }
    }
}
