package app.resources

import java.util.HashMap

/**
 * A card seen from the presenter of its content (the payment period's instalments): the values
 * it was opened with, its auto-select and host listeners, and whether it is locked from changes.
 */
interface ICmdCard : CmdCard {
    fun getFieldValues(): HashMap<String, String>? = getAutoSelectValues()
    fun getAutoSelectListener(): ContinueButtonCard.AutoSelectCompleteListener? = getAutoSelectCompleteListener()
    fun getCardListener(): CardListener?
    fun isLocked(): Boolean = !isChangeable()

    /** The card's frame, which collapses the card once its content has grown. */
    fun interface CardListener {
        fun collapse()
    }
}
