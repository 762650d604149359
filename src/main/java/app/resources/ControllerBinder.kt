/*
 * Contract for objects that report completion and accept a nullable ProgressController.
 */
package app.resources

interface ControllerBinder
{

    fun isCompleted(): Boolean

    fun bindController (controller: ProgressController?)


}
