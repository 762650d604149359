package app.resources;

import com.moengage.pushbase.model.action.Action;

/**
 * This class represents an action button on the notification.
 */
final public class ActionButton {

    /**
     * Title of the action button
     */
    public final String title;

    /**
     * Icon of the action button.
     */
    public final String icon;

    /**
     * Identifier of the action.
     */
    public final String actionId;

    /**
     * Action of the action button.
     */
    public final Action action;

    /**
     * Creates an instance of ActionButton class.
     *
     * @param title    Title of the action button
     * @param icon     Icon of the action button.
     * @param actionId Identifier of the action.
     * @param action   Action of the action button.
     */
    public ActionButton(String title, String icon, String actionId, Action action) {
        // Fields are final and set only here; no argument is checked, so any may be null. The
        // action object is kept by reference.
        this.title = title;
        this.icon = icon;
        this.actionId = actionId;
        this.action = action;
    }

    /**
     * The action is inserted through its own toString without quotes, while the three strings are
     * quoted. A null string prints as "null".
     */
    @Override
    public final String toString() {
        return "{\n" +
                "\"title\": \""+title+"\" ,\n" +
                " \"icon\": \""+ icon +"\" ,\n" +
                " \"actionId\": \""+ actionId+"\" ,\n" +
                " \"action\": " + action+ ",\n}";
    }
}
