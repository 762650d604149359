/*
 * Finds views by id in an inflated layout for binding code and checks their class. The required
 * lookups throw IllegalStateException when the id is absent, while the optional ones return null.
 * Both kinds throw when the view is of another class than asked. Error texts name the view by its
 * resource entry name, falling back to the number.
 */
package app.resources;

import android.view.View;

/**
 * View lookups of the generated view bindings. The required lookups fail when the layout lacks
 * the view; the others return null then.
 */
public final class ViewBinder {

    private ViewBinder() {
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            String name = resourceName(source, id);
            throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                    + " was not found. If this view is optional add '@Nullable' (fields) or '@Optional'"
                    + " (methods) annotation.");
        }
        return view;
    }

    /**
     * The presence check runs before the cast, so a missing view is reported as missing, not as
     * the wrong type.
     */
    public static <T> T findRequiredView(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return findRequiredView(source, id, who, cls);
    }

    public static <T> T bindRequiredView(View source, int id, String who, Class<T> cls) {
        return findRequiredView(source, id, who, cls);
    }

    /**
     * who only serves the error texts, and this lookup raises none.
     */
    public static View findView(View source, int id, String who) {
        return source.findViewById(id);
    }

    public static <T> T findView(View source, int id, String who, Class<T> cls) {
        View view = source.findViewById(id);
        return view == null ? null : castView(view, id, who, cls);
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return findView(source, id, who, cls);
    }

    private static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            String name = resourceName(view, id);
            throw new IllegalStateException("View '" + name + "' with ID " + id + " for " + who
                    + " was of the wrong type. See cause for more info.", e);
        }
    }

    private static String resourceName(View view, int id) {
        // In edit mode a fixed placeholder stands in for the name.
        if (view.isInEditMode()) {
            return "<unavailable while editing>";
        }
        try {
            return view.getContext().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }
}
