/*
 * RxJava error consumer that passes every throwable to ErrorLogger.log.
 */
package app.resources

import io.reactivex.functions.Consumer

object ErrorHandler : Consumer<Throwable> {
    public override fun accept(throwable: Throwable) {
        ErrorLogger.log(throwable)
    }

}
