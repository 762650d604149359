/*
 * Adapts contact bitmaps for the contact service by cropping each one to a circle, through one
 * shared stateless instance.
 */
package app.resources;

import android.graphics.Bitmap;

import com.meldalio.oneapp.core.utils.ContactService;

public final class ContactBitmapTransformer implements ContactService.BitmapTransformer {
    public static final ContactBitmapTransformer instance = new ContactBitmapTransformer();

    @Override
    public final Bitmap transform(Bitmap bitmap) {
        return AnimationFactory.cropToCircle(bitmap);
    }
}
