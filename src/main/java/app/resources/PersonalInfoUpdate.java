package app.resources;

/**
 * The personal details a CMS form adds to a cart.
 */
public class PersonalInfoUpdate {
}
