/*
 * Callback taking a nullable Int and a non-null retry payload of any type.
 */
package com.meldalio.oneapp.livechatinterface.oachat

interface IRetryListener {
    fun onRetry(i: Int?, retryMessage: Any)
}
