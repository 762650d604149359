package app.resources;

/**
 * Turns a string resource id into the text to show, for example the translation the language
 * service holds for the current language.
 */
public interface TextResolver {
    CharSequence resolve(int stringResId);
}
