/*
 * Singleton predicate, callable as a function, that accepts every throwable passed in.
 */
package kotlinx.coroutines.exceptions

internal class ThrowableFilter private constructor() : (Throwable) -> Boolean {
    /**
     * Function-call form delegates to accept, so both always agree.
     */
    override fun invoke(it: Throwable): Boolean = accept(it)

    fun accept(it: Throwable): Boolean = true

    companion object {
        val instance = ThrowableFilter()
    }
}
