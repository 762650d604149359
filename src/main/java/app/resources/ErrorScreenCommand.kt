/*
 * Builds an ErrorCommandBase from an ErrorDispatcher and BlacklistedErrorPredicate. The dispatcher
 * opens CodeBasedErrorScreen through ErrorActivityLauncher, with a close-host back action. The
 * launcher passes the command code, subject identifier, throwable and flags as intent extras. It
 * can also register a back callback and the host's error-class subject so the error screen can
 * find them by identifier. It then starts the screen for a result from the host activity.
 */
package app.resources

import android.content.Context
import android.content.Intent
import com.meldalio.oneapp.core.base.Action
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.components.codebasederror.CodeBasedErrorScreen
import io.reactivex.subjects.PublishSubject

class ErrorScreenCommand<T>(context: Context) : ErrorCommandBase<T>(
        ErrorDispatcher(
        context, ErrorActivityLauncher(
            CodeBasedErrorScreen::class.java,
            Action("Action.CloseHost")
        )
    ), BlacklistedErrorPredicate
) {
    class ErrorActivityLauncher(
        private val activityClass: Class<*>?,
        private val backAction: Action?
    ) : ErrorDispatcher.ErrorLaunchStrategy {
        /**
         * Fixed at false, so every launch tells the screen that retry is off.
         */
        private val retryable: Boolean = false
        private val useIntentFactory: Boolean = true

        override fun launch(
            context: Context,
            subjectIdentifier: String,
            throwable: Throwable,
            publishSubject: PublishSubject<Any>?
        ) {
            val intent = Intent(context, activityClass)
            // The Command extra separates this full launch from launchCommand, which sends a
            // different value and no other extras.
            intent.putExtra("BaseErrorActivity.Command", 1)
            intent.putExtra("BaseErrorActivity.SubjectIdentifier", subjectIdentifier)
            // Throwable is Serializable, so this uses the Serializable overload of putExtra.
            intent.putExtra("BaseErrorActivity.Throwable", throwable)
            intent.putExtra("BaseErrorActivity.Retryable", this.retryable)
            intent.putExtra("Param.UseIntentFactory", this.useIntentFactory)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The registry returns an identifier; only that identifier goes into the intent, and
            // the screen uses it to reach the back action and publishSubject.
            if (this.backAction != null) {
                val hostActivity = BaseActivity.fromContext(context)
                val backCallbackIdentifier = BackCallbackRegistry.getInstance().register(hostActivity, publishSubject, this.backAction)
                intent.putExtra("BaseErrorActivity.BackButtonCallbackIdentifier", backCallbackIdentifier)
            }
            // The context must be a BaseActivity, or this cast throws ClassCastException.
            val baseActivity = context as BaseActivity<*>
            if (baseActivity.getErrorClassPublishSubject() != null) {
                // The shared holder is created lazily on the first launch that needs it.
                if (ErrorClassSubjectHolder.instance == null) {
                    ErrorClassSubjectHolder.instance = ErrorClassSubjectHolder()
                }
                val errorClassHolderIdentifier = ErrorClassSubjectHolder.instance.identifierFor(baseActivity.getErrorClassPublishSubject())
                intent.putExtra("BaseErrorActivity.ErrorClassSubjectIdentifier", errorClassHolderIdentifier)
            }
            // Started for a result, so the host activity receives the outcome under request code
            // 31.
            baseActivity.startActivityForResult(intent, 31)
        }

        /**
         * Sends only the command extra and starts the screen with a plain startActivity, without
         * NEW_TASK or a result.
         */
        override fun launchCommand(context: Context) {
            val intent = Intent(context, activityClass)
            intent.putExtra("BaseErrorActivity.Command", 2)
            context.startActivity(intent)
        }

    }
}
