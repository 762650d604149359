package app.resources;

/**
 * Makes the presenters of the help landing's cards; the landing asks for it only once it is made.
 */
public class PresenterFactory {
}
