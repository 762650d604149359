/*
 * OnSuccessListener that logs a fixed message saying fences were set when its task succeeds,
 * whatever the result.
 */
package app.resources

import com.google.android.gms.tasks.OnSuccessListener

internal class GeofenceSuccessListener constructor(private val geofenceController: GeofenceController) :
    OnSuccessListener<Any> {

    override fun onSuccess(result: Any?) {

        Logger2.log("Geofence_1.0.01_GeofenceController onSuccess() : Fences set successfully.")
    }

}
