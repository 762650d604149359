/*
 * Appends chat items to the list and, for two kinds of conversation item, marks each as the start,
 * middle or end of a run before appending it. A new item is compared only with the list's current
 * last item. When both are the same kind, both carry text and their minute-of-hour values are 0 to
 * 2 apart, the last item's placement may be rewritten in place and the new item set to continue
 * the run. Every item reaches super.addItem exactly once.
 */
package app.resources

import com.meldalio.oneapp.livechatinterface.oachat.ChatPlacement
import com.meldalio.oneapp.livechatinterface.oachat.IConversationGroup

/**
 * @desc A class to handle the chat message filtering to know where the chat bubble is placed whether at start, middle, or end.
 */
class ChatConversationAdapter(pAdapter: BaseItemAdapter) : ItemListAdapter(pAdapter) {
    public override fun addItem(chatItem: BaseItem<*>) {
        if (chatItem is ConversationItem || chatItem is MultiMessageGroup) {
            // Items whose conversation value is null or empty are appended unchanged, so they
            // never start or join a run.
            if (chatItem is ConversationItem
                    && TextViewUtils.isNullOrEmpty((chatItem as ConversationItem).getConversationData()?.value)) {
                super.addItem(chatItem)
                return
            } else if (chatItem is MultiMessageGroup
                    && TextViewUtils.isNullOrEmpty((chatItem as MultiMessageGroup).getConversationData()?.value)) {
                super.addItem(chatItem)
                return
            }

            // With an empty list there is nothing to join, so the first item keeps the placement
            // it came with.
            if (!mItems.isEmpty()) {
                val lastItem = mItems[mItems.size - 1]

                if (lastItem is ConversationItem && chatItem is ConversationItem) {

                    // Grouping needs consecutive items of the same type whose minute-of-hour
                    // difference is between 0 and 2. For example, 10:05 after 10:03 gives 2 and joins;
                    // 10:06 gives 3 and is left as passed in.
                    if (((chatItem as IConversationGroup).mTime.getMinuteOfHour() - (lastItem as IConversationGroup).mTime.getMinuteOfHour()) in 0..2) {
                        // Placement moves along SINGLE, START, MIDDLE, END: a lone last item
                        // becomes START and the new one END, and an END last item becomes MIDDLE
                        // so the run grows by one.
                        when ((lastItem as ConversationItem).mPlacement) {
                            ChatPlacement.SINGLE -> {
                                (lastItem as ConversationItem).mPlacement = ChatPlacement.START
                                (chatItem as ConversationItem).mPlacement = ChatPlacement.END
                            } ChatPlacement.END -> {
                            (lastItem as ConversationItem).mPlacement = ChatPlacement.MIDDLE
                            (chatItem as ConversationItem).mPlacement = ChatPlacement.END
                        } ChatPlacement.MIDDLE -> (chatItem as ConversationItem).mPlacement = ChatPlacement.END
                        ChatPlacement.START -> (chatItem as ConversationItem).mPlacement = ChatPlacement.MIDDLE
                    }
                    }

                } else if (lastItem is MultiMessageGroup && chatItem is MultiMessageGroup) {
                    // Same grouping for MultiMessageGroup; it never groups with a
                    // ConversationItem. Minute-of-hour wraps, so 11:00 after 10:59 gives -59 and
                    // stays apart.
                    if (((chatItem as IConversationGroup).mTime.getMinuteOfHour() - (lastItem as IConversationGroup).mTime.getMinuteOfHour()) in 0..2) {
                        when ((lastItem as MultiMessageGroup).mPlacement) {
                            ChatPlacement.SINGLE -> {
                                (lastItem as MultiMessageGroup).mPlacement = ChatPlacement.START
                                (chatItem as MultiMessageGroup).mPlacement = ChatPlacement.END
                            } ChatPlacement.END -> {
                            (lastItem as MultiMessageGroup).mPlacement = ChatPlacement.MIDDLE
                            (chatItem as MultiMessageGroup).mPlacement = ChatPlacement.END
                        } ChatPlacement.MIDDLE -> (chatItem as MultiMessageGroup).mPlacement = ChatPlacement.END
                        ChatPlacement.START -> (chatItem as MultiMessageGroup).mPlacement = ChatPlacement.MIDDLE
                    }
                    }
                }
            }
        }
        // Grouped or not, the item is appended here, after any change to the last item's
        // placement.
        super.addItem(chatItem)
    }
}
