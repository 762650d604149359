/*
 * Reports whether eSIM can be used. The answer is true only on API 28 or later, when the device
 * declares the eUICC telephony feature and EuiccManager says it is enabled; in every other case it
 * is false.
 */
package app.resources

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.euicc.EuiccManager

object EsimAvailabilityChecker {
    fun isEsimSupported(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_EUICC)) {
            val euiccManager: EuiccManager = context.getSystemService(Context.EUICC_SERVICE) as EuiccManager
            return euiccManager.isEnabled
        }
        return false
    }
}
