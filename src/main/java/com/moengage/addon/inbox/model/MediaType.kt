/*
 * The kinds of inbox message media; an image is the only one.
 */
package com.moengage.addon.inbox.model

enum class MediaType {
    IMAGE
}
