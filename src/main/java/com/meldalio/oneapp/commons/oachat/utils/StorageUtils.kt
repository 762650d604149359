package com.meldalio.oneapp.commons.oachat.utils

import android.content.Context
import java.io.File

object StorageUtils {
    /** The chat's file of that name in the app's files, null when it is not there. */
    @JvmStatic
    fun findFile(context: Context, name: String): File? {
        val file = File(File(context.filesDir, "chat"), name)
        return if (file.exists()) file else null
    }
}
