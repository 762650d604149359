/*
 * Process-wide holder of the push kit listener set, created on the first getInstance call.
 */
package app.resources

class MoEPushKitHelper private constructor() {

    val tag = "PushKit_2.0.01_MoEPushKitHelper"

    /**
     * Being a set, a listener added twice is kept once.
     */
    var listeners = HashSet<PushKitEventListener>()

    companion object {
        @Volatile
        private var instance: MoEPushKitHelper? = null

        @JvmStatic
        fun getInstance(): MoEPushKitHelper = instance ?: synchronized(MoEPushKitHelper::class.java) {
            instance ?: MoEPushKitHelper().also { instance = it }
        }
    }
}
