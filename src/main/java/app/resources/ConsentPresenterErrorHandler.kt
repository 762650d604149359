/*
 * A shared RxJava error consumer that passes every Throwable to Logger3.log.
 */
package app.resources

import io.reactivex.functions.Consumer

internal val ConsentPresenterErrorHandler = Consumer<Throwable> { Logger3.log(it) }
