/*
 * Receives posted actions, busy state and the current step index.
 */
package app.resources

interface ProgressController
{

    fun postAction (action: Runnable)

    fun setBusy(busy:Boolean)

    fun setStep(step: Int)
}
