package app.resources;

/**
 * One field of a CMS form, as reported to the form's presenter when it changes.
 */
public class FormItem {
}
