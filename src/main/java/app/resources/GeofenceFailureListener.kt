/*
 * OnFailureListener that logs a fixed message saying fences could not be set when its task fails.
 */
package app.resources

import com.google.android.gms.tasks.OnFailureListener

internal class GeofenceFailureListener constructor(private val geofenceController: GeofenceController) :
    OnFailureListener {

    override fun onFailure(e: Exception) {
        Logger2.log("Geofence_1.0.01_GeofenceController onFailure() : Fences could not be set.")
    }
}
