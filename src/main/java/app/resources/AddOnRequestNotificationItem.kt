/*
 * Wraps the add-on request model as a list item whose view type is that layout.
 */
package app.resources

class AddOnRequestNotificationItem(model: AddOnRequestNotificationView.Model) :
    BaseItem<AddOnRequestNotificationView.Model>(model, true) {
    init {
        viewType = R.layout.addOnRequestNotification
    }
}
