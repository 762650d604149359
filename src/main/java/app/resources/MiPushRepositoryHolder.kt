/*
 * Lazily creates one shared MiPushRepository with double-checked locking. The volatile field lets
 * threads skip the lock once it is set, and the first caller's context is the one kept.
 */
package app.resources

import android.content.Context

import kotlin.TypeCastException

object MiPushRepositoryHolder {
    private val LOCK = Any()
    @Volatile
    private var repository: MiPushRepository? = null

    fun getRepository(context: Context): MiPushRepository {
        if (repository == null) {
            synchronized(LOCK) {
                if (repository == null) {
                    repository = MiPushRepository(context)
                }
            }
        }
        return repository ?: throw TypeCastException("null cannot be cast to non-null type com.moengage.mi.MiPushRepository")
    }
}
