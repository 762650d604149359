package app.resources;

import android.util.AttributeSet;
import android.view.View;

/**
 * Process-wide access to the installed {@link TextSetterRegistry}. The app's custom widgets call
 * {@link #apply} at the end of their XML constructors, so layout texts go through the registry's
 * resolver (the language service) instead of the plain Android resources.
 */
public final class TextSetterBootstrap {

    private static volatile TextSetterRegistry registry;

    private TextSetterBootstrap() {
    }

    public static void install(TextSetterRegistry textSetterRegistry) {
        registry = textSetterRegistry;
    }

    /** Applies the installed registry to a freshly inflated view; does nothing before install. */
    public static void apply(View view, AttributeSet attrs) {
        TextSetterRegistry current = registry;
        if (current != null) {
            current.apply(view, attrs);
        }
    }
}
