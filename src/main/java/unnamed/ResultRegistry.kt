package unnamed

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The bookkeeping ActivityResultRegistry.register keeps private (keyToLifecycleContainers, registerKey), for the
 * registration MainActivity has inlined. The key gets its request code from the registry's public register().
 */
class ResultRegistry(@JvmField val registry: ActivityResultRegistry) {
    @JvmField val keyToInfo = LinkedHashMap<String, ObserverHolder>()
    val launchers = HashMap<String, ActivityResultLauncher<Any?>>()

    /** registerKey: the request code is bound when the key's RegistrationObserver registers it. */
    fun checkKey(key: String) = Unit

    fun unregister(key: String) {
        launchers.remove(key)?.unregister()
        keyToInfo.remove(key)?.let { holder -> holder.observers.forEach(holder.lifecycle::removeObserver) }
    }
}

/** ActivityResultRegistry.LifecycleContainer. */
class ObserverHolder(@JvmField val lifecycle: Lifecycle) {
    @JvmField val observers = ArrayList<LifecycleEventObserver>()
}

/** register()'s lifecycle observer: the callback gets results only while started; one arriving earlier waits. */
class RegistrationObserver<O>(
    private val registry: ResultRegistry,
    private val key: String,
    private val callback: ActivityResultCallback<O>,
    contract: ActivityResultContract<*, O>
) : LifecycleEventObserver {
    private var started = false
    private var pending: Any? = NONE

    init {
        @Suppress("UNCHECKED_CAST")
        registry.launchers[key] = registry.registry.register(key, contract as ActivityResultContract<Any?, O>) { result ->
            if (started) callback.onActivityResult(result) else pending = result
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                started = true
                val result = pending
                pending = NONE
                @Suppress("UNCHECKED_CAST")
                if (result !== NONE) callback.onActivityResult(result as O)
            }
            Lifecycle.Event.ON_STOP -> started = false
            Lifecycle.Event.ON_DESTROY -> registry.unregister(key)
            else -> Unit
        }
    }

    private companion object {
        val NONE = Any()
    }
}

/** register()'s launcher for the key. */
class ResultLauncher<I>(
    private val registry: ResultRegistry,
    private val key: String,
    override val contract: ActivityResultContract<I, *>
) : ActivityResultLauncher<I>() {
    override fun launch(input: I, options: ActivityOptionsCompat?) {
        val launcher = checkNotNull(registry.launchers[key]) {
            "Attempting to launch an unregistered ActivityResultLauncher with contract $contract and input $input. " +
                "You must ensure the ActivityResultLauncher is registered before calling launch()."
        }
        launcher.launch(input, options)
    }

    override fun unregister() = registry.unregister(key)
}
