package unnamed

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class SettingsPlaybackCoroutine(private val variant: Int, private val volume: Int, private val viewModel: TimerViewModel, private val value: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    // The shapes the function references build it with; the completion slot of the merged lambda is unused.
    constructor(completion: Continuation<*>?, viewModel: TimerViewModel, language: String) : this(1, 0, viewModel, language)
    constructor(viewModel: TimerViewModel, themeMode: String, completion: Continuation<*>?) : this(2, 0, viewModel, themeMode)
    constructor(viewModel: TimerViewModel, volume: Int, uri: String, completion: Continuation<*>?) : this(0, volume, viewModel, uri)

    suspend fun run() {
        var player: MediaPlayer? = null
        when (variant) {
            0 -> try {
                val app = viewModel.application
                val mediaPlayer = MediaPlayer().also { player = it }
                // Usage 4 and content type 4 are AudioAttributes USAGE_ALARM and
                // CONTENT_TYPE_SONIFICATION.
                mediaPlayer.setAudioAttributes(AudioAttributes.Builder().setUsage(4).setContentType(4).build())
                mediaPlayer.setDataSource(app, Uri.parse(value))
                mediaPlayer.prepare()
                // Volume runs 0–100 and maps to a 0.0–1.0 gain, so 75 becomes 0.75.
                val n = volume.toFloat() / 100.0f
                mediaPlayer.setVolume(n, n)
                viewModel.mediaPlayer = mediaPlayer
                mediaPlayer.setOnCompletionListener { viewModel.stopPreview() }
                mediaPlayer.start()
            } catch (e2: Exception) {
                Log.e("TimerViewModel", "Failed to play custom sound preview, falling back to beep", e2)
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
