/*
 * Runs one of three settings actions for the view model as a suspending block: previewing a sound
 * from a URI, storing the language, or storing the theme mode. Each secondary constructor fixes
 * the variant, using 0 for the preview, 1 for language and 2 for theme. Only the preview uses
 * volume. Failures are logged and never rethrown, and a failed preview falls back to the view
 * model's beep.
 */
package unnamed

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * value holds the sound URI, the language or the theme string, depending on variant. Any variant
 * other than 0 or 1 is handled as theme.
 */
class SettingsPlaybackCoroutine(private val variant: Int, private val volume: Int, private val viewModel: TimerViewModel, private val value: String) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so invoking the block just runs run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    // The shapes the function references build it with; the completion argument is unused.
    constructor(completion: Continuation<*>?, viewModel: TimerViewModel, language: String) : this(1, 0, viewModel, language)
    constructor(viewModel: TimerViewModel, themeMode: String, completion: Continuation<*>?) : this(2, 0, viewModel, themeMode)
    constructor(viewModel: TimerViewModel, volume: Int, uri: String, completion: Continuation<*>?) : this(0, volume, viewModel, uri)

    suspend fun run() {
        // Declared outside the try so that a player created before a failure can still be released
        // in the catch.
        var player: MediaPlayer? = null
        when (variant) {
            0 -> try {
                val app = viewModel.application
                val mediaPlayer = MediaPlayer().also { player = it }
                mediaPlayer.setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                mediaPlayer.setDataSource(app, Uri.parse(value))
                mediaPlayer.prepare()
                // Volume is read as a percentage: 75 gives a gain of 0.75, applied equally to the
                // left and right channels.
                val gain = volume.toFloat() / 100.0f
                mediaPlayer.setVolume(gain, gain)
                // The player is stored on the view model before it starts. Finishing playback
                // calls stopPreview through the completion listener.
                viewModel.mediaPlayer = mediaPlayer
                mediaPlayer.setOnCompletionListener { viewModel.stopPreview() }
                mediaPlayer.start()
            } catch (e: Exception) {
                Log.e("TimerViewModel", "Failed to play custom sound preview, falling back to beep", e)
                player?.release()
                // Any failure in parsing, loading or preparing falls through to the preview beep
                // at the same volume, unless a preview started since has cancelled this one.
                synchronized(viewModel) {
                    if (coroutineContext.isActive) {
                        viewModel.previewPlaying.value = false
                        viewModel.playPreviewBeep(volume)
                    }
                }
            }
            1 -> try {
                // The repository call suspends until it finishes, and a failure is only logged, so
                // the caller gets no sign of it.
                viewModel.settingsRepository.setLanguage(value)
            } catch (e: Exception) {
                Log.e("TimerViewModel", "Failed to set language", e)
            }
            else -> try {
                viewModel.settingsRepository.setThemeMode(value)
            } catch (e: Exception) {
                Log.e("TimerViewModel", "Failed to set theme mode", e)
            }
        }
    }
}
