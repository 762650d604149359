/*
 * Bundles Runnables that call the verification repository and report outcomes to the optional
 * listener. The executor is single-threaded, so tasks handed to it run one at a time in submission
 * order.
 */
package app.resources

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class VerificationManager(internal val verificationRepository: VerificationRepository) {

    var listener: VerificationListener? = null

    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    class RegisterCallback(private val manager: VerificationManager) : Runnable {
        override fun run() {
            // With no listener, the safe call also skips evaluating its argument, so no network
            // call is made.
            manager.listener?.onRegistrationResult(manager.verificationRepository.registerDevice())
        }
    }

    class UnregisterCallback(private val manager: VerificationManager) : Runnable {
        override fun run() {
            manager.listener?.onRegistrationResult(manager.verificationRepository.unregisterDevice())
        }
    }

    class ValidityCallback(private val manager: VerificationManager) : Runnable {
        override fun run() {
            val isRegistered = manager.verificationRepository.localRepository.isRegistered()
            val registerTime = manager.verificationRepository.localRepository.getRegisterTime()
            // A registration counts as valid for one hour
            manager.listener?.onValidityChecked(isRegistered && registerTime + 60 * 60 * 1000 > StringUtils.currentTimeMillis())
        }
    }
}
