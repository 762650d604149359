package app.resources;

/**
 * A CMS form: its fields and how each is typed in.
 */
public class CmsFormModel {

    /**
     * One input field of a form.
     */
    public interface Field {

        /**
         * The field's key in the form.
         */
        String getText();

        KeyboardType getKeyboardType();
    }

    public enum KeyboardType {
        NORMAL
    }
}
