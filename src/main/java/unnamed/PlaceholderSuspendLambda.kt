package unnamed

/**
 * Stateless; every call to invoke throws and never returns.
 */
class PlaceholderSuspendLambda {
    // Always fails with a NullPointerException.
    suspend operator fun invoke() {
        throw NullPointerException()
    }
}
