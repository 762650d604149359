/*
 * Holds one shared HashSet of listeners of any type, so adding an object already present leaves a
 * single entry.
 */
package app.resources

class ListenerHub private constructor() {

    val listeners = HashSet<Any>()

    companion object {
        private var instance: ListenerHub? = null

        @JvmStatic
        fun getInstance(): ListenerHub {
            val current = instance
            if (current == null) {
                synchronized(ListenerHub::class.java) {
                    // Inside the lock, an instance set meanwhile by another thread is reused
                    // instead of replaced.
                    val created = instance ?: ListenerHub()
                    instance = created
                    return created
                }
            }
            return current
        }
    }
}
