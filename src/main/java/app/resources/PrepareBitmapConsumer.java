/*
 * Shared stateless step that calls prepareToDraw on each loaded bitmap before it reaches the view.
 */
package app.resources;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

final class PrepareBitmapConsumer implements Consumer<Bitmap> {

    public static final PrepareBitmapConsumer INSTANCE = new PrepareBitmapConsumer();

    @Override
    public final void accept(Bitmap bitmap) {
        bitmap.prepareToDraw();
    }

}
