/*
 * Adapts a Kotlin lambda to Runnable, running it and discarding its result.
 */
package app.resources

class Function0Runnable(private val function: () -> Any?) : Runnable {

    override fun run() {
        function.invoke()
    }
}
