/*
 * Adapts a no-argument Kotlin function to Runnable, discarding its result.
 */
package app.resources

import kotlin.jvm.functions.Function0

class FunctionRunnable2(private val function: Function0<*>) : Runnable {

    override fun run() {
        function.invoke()
    }
}
