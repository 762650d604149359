/*
 * Wraps a Kotlin lambda so it can be passed wherever a Runnable is expected.
 */
package app.resources

class FunctionRunnable(private val function : () -> Unit) : Runnable {
    override fun run() {
        function.invoke()
    }
}
