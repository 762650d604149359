package app.resources;

/**
 * State of a CMS form screen as its presenter reads it from the view.
 */
public class FormState {
}
