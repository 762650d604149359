/*
 * Callback that receives a MessageDialog once it produces a result.
 */
package app.resources

interface ResultListener
{

    fun onResult(dialog: MessageDialog)

}
