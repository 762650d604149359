package app.resources

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.meldalio.oneapp.core.base.Action
import com.meldalio.oneapp.core.base.BaseActivity
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Opens the error screen for a failure through its launch strategy. Each dispatch gets a subject
 * the error screen answers on, found again by the identifier the screen receives: an item means
 * "retry", completion means the user left the screen.
 */
class ErrorDispatcher(private val context: Context, private val strategy: ErrorLaunchStrategy) {

    /**
     * How the error screen is started.
     */
    interface ErrorLaunchStrategy {
        fun launch(context: Context, subjectIdentifier: String, throwable: Throwable, publishSubject: PublishSubject<Any>?)

        /**
         * Starts the error screen with a command only, without a failure to show.
         */
        fun launchCommand(context: Context)
    }

    /**
     * Shows the error screen for the throwable and returns the subject it answers on.
     */
    fun dispatch(throwable: Throwable): PublishSubject<Any> {
        val subject = PublishSubject.create<Any>()
        val identifier = UUID.randomUUID().toString()
        subjects[identifier] = subject
        strategy.launch(context, identifier, throwable, subject)
        return subject
    }

    fun dispatchCommand() {
        strategy.launchCommand(context)
    }

    /**
     * Starts the given error activity. When a back action is given, it is registered in
     * [BackCallbackRegistry] for the activity that opens the error screen.
     */
    class ActivityErrorHandler(private val activityClass: Class<*>?, private val backAction: Action?) : ErrorLaunchStrategy {

        override fun launch(context: Context, subjectIdentifier: String, throwable: Throwable, publishSubject: PublishSubject<Any>?) {
            val intent = Intent(context, activityClass)
            intent.putExtra("BaseErrorActivity.Command", 1)
            intent.putExtra("BaseErrorActivity.SubjectIdentifier", subjectIdentifier)
            intent.putExtra("BaseErrorActivity.Throwable", throwable)
            intent.putExtra("BaseErrorActivity.Retryable", true)
            if (backAction != null) {
                val identifier = BackCallbackRegistry.getInstance()
                    .register(BaseActivity.fromContext(context), publishSubject, backAction)
                intent.putExtra("BaseErrorActivity.BackButtonCallbackIdentifier", identifier)
            }
            if (context is Activity) {
                context.startActivityForResult(intent, REQUEST_CODE)
            } else {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }

        override fun launchCommand(context: Context) {
            val intent = Intent(context, activityClass)
            intent.putExtra("BaseErrorActivity.Command", 2)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    companion object {
        /**
         * Request code of the error screens started for a result.
         */
        const val REQUEST_CODE = 31

        private val subjects = ConcurrentHashMap<String, PublishSubject<Any>>()

        /**
         * Removes and returns the subject an error screen answers on, or null.
         */
        @JvmStatic
        fun takeSubject(identifier: String?): PublishSubject<Any>? = identifier?.let { subjects.remove(it) }
    }
}
