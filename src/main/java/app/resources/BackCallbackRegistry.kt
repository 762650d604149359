package app.resources

import com.meldalio.oneapp.core.base.Action
import com.meldalio.oneapp.core.base.BaseActivity
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps what an error screen has to do when the user leaves it with back: the action to perform
 * on the screen that opened it and the subject waiting for the answer. The error screen gets only
 * the identifier, as an intent extra, and takes the callback back with it.
 */
class BackCallbackRegistry private constructor() {

    class BackCallback(
        host: BaseActivity<*>?,
        @JvmField val subject: PublishSubject<Any>?,
        @JvmField val action: Action
    ) {
        private val hostReference = WeakReference(host)

        /**
         * The opening screen, or null once it is gone.
         */
        val host: BaseActivity<*>?
            get() = hostReference.get()
    }

    private val callbacks = ConcurrentHashMap<String, BackCallback>()

    /**
     * @return the identifier the error screen passes to [take]
     */
    fun register(host: BaseActivity<*>?, subject: PublishSubject<Any>?, action: Action): String {
        val identifier = UUID.randomUUID().toString()
        callbacks[identifier] = BackCallback(host, subject, action)
        return identifier
    }

    /**
     * Removes and returns the callback kept under the identifier, or null.
     */
    fun take(identifier: String?): BackCallback? = identifier?.let { callbacks.remove(it) }

    companion object {
        private val INSTANCE = BackCallbackRegistry()

        @JvmStatic
        fun getInstance(): BackCallbackRegistry = INSTANCE
    }
}
