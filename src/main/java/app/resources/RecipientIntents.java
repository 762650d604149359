package app.resources;

/**
 * The first commit holds only this name: the type of the builder that ServicesListsPageInjector
 * sets on ServicesListsPage.
 */
public class RecipientIntents {
}
