package com.meldalio.oneapp.core.utils;

import android.graphics.Bitmap;

import io.reactivex.Observable;

/**
 * The contacts a service's number is shown with: the image of a contact is handed out as an
 * {@link ImageSource}, and a {@link BitmapTransformer} shapes it for a list item.
 */
public class ContactService {

    /**
     * Shapes a contact's image, for example into a circle.
     */
    public interface BitmapTransformer {
        Bitmap transform(Bitmap bitmap);
    }

    /**
     * Where a contact's image comes from: null when the contact has none.
     */
    public static class ImageSource {
        private final Observable<Bitmap> observable;

        public ImageSource(Observable<Bitmap> observable) {
            this.observable = observable;
        }

        public Observable<Bitmap> getObservable() {
            return observable;
        }
    }
}
