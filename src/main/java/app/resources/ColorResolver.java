package app.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

/**
 * Reads colours and drawables against the context's theme (so night-mode and themed resources
 * resolve correctly).
 */
public final class ColorResolver {

    private ColorResolver() {
    }

    /** The colour value of a colour resource. */
    public static int resolve(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int resolveColor(Context context, int colorRes) {
        return resolve(context, colorRes);
    }

    public static int getColor(Context context, int colorRes) {
        return resolve(context, colorRes);
    }

    /** The drawable of a drawable resource, vector drawables included. */
    public static Drawable getDrawable(Context context, int drawableRes) {
        return AppCompatResources.getDrawable(context, drawableRes);
    }

    public static Drawable resolveDrawable(Context context, int drawableRes) {
        return getDrawable(context, drawableRes);
    }
}
