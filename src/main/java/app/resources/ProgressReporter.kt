/*
 * Callback that reports step counts and the current step.
 */
package app.resources

interface ProgressReporter
{
    companion object

    fun reportProgress (stepsDone: Int,
                        stepsTotal: Int,
                        currentStep: Int)
}
