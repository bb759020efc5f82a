/*
 * Runs one of three suspend jobs chosen by variant: a Glance widget update, an Int Animatable
 * animation to level, or a short alarm beep at level percent loudness. For the beep, a sine buffer
 * is built, then an AudioTrack is published on the TimerViewModel, played and stopped after a
 * delay. The view model's track and previewPlaying flag are then cleared under its lock, but only
 * if this coroutine is still active.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import android.util.Log
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import kotlin.coroutines.coroutineContext
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class BeepPreviewCoroutine(
    private val variant: Int,
    private val level: Int,
    private val source: Any?,
    private val arg: Any?
) {
    suspend fun run() {
        // Variant 0 passes level to the widget update, variant 1 uses level as the animation
        // target, and any other variant plays the beep.
        when (variant) {
            0 -> (source as GlanceAppWidgetReceiver).glanceAppWidget.update(arg as Context, level)
            1 -> (source as Animatable<Int, AnimationVector1D>).animateTo(level, (arg as AnimationRequest).spec)
            else -> {
                val vm = arg as TimerViewModel
                try {
                    val sampleRate = 44100
                    val freq = 1000.0
                    // At 44100 samples per second, 6615 samples give 0.15 s of tone.
                    val numSamples = 6615
                    // level is read as a percentage, so level 50 gives 0.5 and a peak sample of
                    // about 16383.
                    val volume = level / 100.0
                    val buffer = ShortArray(numSamples)
                    for (i in 0 until numSamples) {
                        // At 1000 Hz and 44100 Hz there are about 44.1 samples per cycle.
                        val angle = 2.0 * PI * freq * i / sampleRate
                        buffer[i] = (sin(angle) * 32767.0 * volume).toInt().toShort()
                    }
                    val track = android.media.AudioTrack.Builder()
                        .setAudioAttributes(
                            android.media.AudioAttributes.Builder()
                                .setUsage(android.media.AudioAttributes.USAGE_ALARM)
                                .setContentType(android.media.AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .build()
                        )
                        .setAudioFormat(
                            android.media.AudioFormat.Builder()
                                .setSampleRate(sampleRate)
                                .setEncoding(android.media.AudioFormat.ENCODING_PCM_16BIT)
                                .setChannelMask(android.media.AudioFormat.CHANNEL_OUT_MONO)
                                .build()
                        )
                        .setBufferSizeInBytes(buffer.size * 2)
                        .setTransferMode(android.media.AudioTrack.MODE_STREAM)
                        .build()
                    vm.audioTrack = track
                    try {
                        track.play()
                        track.write(buffer, 0, buffer.size)
                        // Waits 200 ms, a little longer than the 150 ms of samples, before the
                        // finally block stops the track.
                        delay(200L)
                    } finally {
                        // Errors from stop or release are swallowed so the state reset below still
                        // runs.
                        try {
                            track.stop()
                            track.release()
                        } catch (ignored: Exception) {}
                        // A preview started since has cancelled this one and owns the track
                        // reference and the flag.
                        synchronized(vm) {
                            if (coroutineContext.isActive) {
                                vm.audioTrack = null
                                vm.previewPlaying.value = false
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e("TimerViewModel", "Failed to play preview beep", e)
                    // The failure path clears the flag under the same lock and active check as the
                    // finally block.
                    synchronized(vm) { if (coroutineContext.isActive) vm.previewPlaying.value = false }
                }
            }
        }
    }
}
