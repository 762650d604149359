/*
 * RxJava error consumer that prints each throwable's stack trace.
 */
package app.resources

import io.reactivex.functions.Consumer

object   StackTraceLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {

        t.printStackTrace()

    }

}
