package app.resources

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The live chat's overlay on a screen (the contract prolongation flow): the chat's unread count, the
 * screen it is attached to (the back stack its chat would restore) and whether the overlay shows.
 */
@Singleton
class LiveChatController @Inject constructor() {

    private val unreadCount = BehaviorSubject.createDefault(0)

    /** The back stack of the screen the overlay is attached to; null when detached. */
    var attachedTo: RestoredCmd? = null
        private set

    var isVisible: Boolean = false
        private set

    /** The chat's unread message count, the current one first. */
    fun observeChat(): Observable<Int> = unreadCount

    fun setUnreadCount(count: Int) {
        unreadCount.onNext(count)
    }

    fun attach(screen: RestoredCmd?) {
        attachedTo = screen
        if (screen == null) {
            isVisible = false
        }
    }

    fun setVisible(visible: Boolean) {
        isVisible = visible && attachedTo != null
    }
}
