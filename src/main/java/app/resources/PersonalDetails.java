package app.resources;

/**
 * The personal details entered in a CMS form.
 */
public class PersonalDetails {
}
