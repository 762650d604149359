/*
 * Implements MoEngage's MiPushHandler by passing the context to MiPushManager.initialize; @Keep
 * stops shrinking from removing or renaming the class.
 */
package com.moengage.mi

import android.content.Context
import androidx.annotation.Keep
import app.resources.MiPushManager
import com.moengage.core.mipush.MiPushHandler

@Keep
class MiPushHandlerImpl : MiPushHandler {

    override fun initMiPushIfRequired(context: Context) {
        MiPushManager.initialize(context)
    }
}
