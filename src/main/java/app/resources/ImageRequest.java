package app.resources;

import android.net.Uri;
import android.widget.ImageView;

/**
 * One image to load: where from, and what the view shows until it is there or when it fails.
 */
public final class ImageRequest {
    private final ImageLoader loader;
    private final Uri uri;
    private int placeholder;

    public ImageRequest(ImageLoader loader, Uri uri) {
        this.loader = loader;
        this.uri = uri;
    }

    public ImageRequest placeholder(int drawableRes) {
        this.placeholder = drawableRes;
        return this;
    }

    public void into(ImageView target, ImageLoader.Callback callback) {
        if (placeholder != 0) {
            target.setImageResource(placeholder);
        }
        loader.load(uri, target, callback);
    }
}
