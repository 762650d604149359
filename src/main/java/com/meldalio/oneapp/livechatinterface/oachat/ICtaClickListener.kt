/*
 * Functional interface, usable as a Kotlin lambda, receiving a clicked item of type T.
 */
package com.meldalio.oneapp.livechatinterface.oachat

fun interface ICtaClickListener<T> {
    fun onClick(item: T)
}
