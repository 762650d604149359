package com.moengage.addon.inbox.internal

import android.content.Context
import com.moengage.addon.inbox.internal.repository.InboxRepository
import com.moengage.addon.inbox.internal.repository.local.LocalRepositoryImpl

/**
 * Gives the one inbox repository of the process, made on first use over the application context.
 */
internal object Injection {

    private var repository: InboxRepository? = null

    @Synchronized
    fun getRepository(context: Context): InboxRepository {
        return repository ?: InboxRepository(LocalRepositoryImpl(context.applicationContext ?: context)).also {
            repository = it
        }
    }
}
