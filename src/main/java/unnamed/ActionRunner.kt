/*
 * Invoking an ActionScope inside this runner forwards it, with the held dispatcher, store, handler
 * and reducer, to ActionDispatcher.dispatch.
 */
package unnamed

class ActionRunner(
    private val dispatcher: DispatchContext,
    private val store: Store,
    private val handler: EffectHandler,
    private val reducer: (Any?) -> Any?
) {
    suspend operator fun ActionScope.invoke() {
        ActionDispatcher.dispatch(
            this,
            dispatcher,
            store,
            handler,
            reducer
        )
    }
}
