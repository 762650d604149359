package app.resources;

import java.util.HashMap;

/**
 * Values entered in a CMS form, keyed by field id.
 */
public class FormValues extends HashMap<String, String> {
    private static final long serialVersionUID = 1L;
}
