package app.resources

import android.view.View

/** A chat view that looks its views up once and keeps them until its view is destroyed. */
interface OAChatView {
    fun findCachedViewById(id: Int): View?
    fun clearViewCache()
}
