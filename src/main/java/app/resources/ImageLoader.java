package app.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads remote images into image views, off the main thread.
 */
public final class ImageLoader {
    private static ImageLoader instance;

    /**
     * Told how a load ended.
     */
    public interface Callback {
        void onSuccess();

        void onError();
    }

    private ImageLoader() {
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * Loads the image at the address into the view; done runs when the load has ended, loaded or
     * not, and at once when there is no address.
     */
    public static void load(ImageView target, String url, Runnable done) {
        if (url == null || url.isEmpty()) {
            done.run();
            return;
        }
        getInstance(target.getContext()).load(Uri.parse(url), target, new Callback() {
            @Override
            public void onSuccess() {
                done.run();
            }

            @Override
            public void onError() {
                done.run();
            }
        });
    }

    /**
     * Clips a view to its bounds with corners of the given radius.
     */
    public static final class RoundedOutlineProvider extends android.view.ViewOutlineProvider {
        private final float radius;

        public RoundedOutlineProvider(float radius) {
            this.radius = radius;
        }

        @Override
        public void getOutline(android.view.View view, android.graphics.Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        }
    }

    void load(Uri uri, ImageView target, Callback callback) {
        Single.fromCallable(() -> {
            try (InputStream stream = new URL(uri.toString()).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                if (bitmap == null) {
                    throw new java.io.IOException("Not an image: " + uri);
                }
                return bitmap;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bitmap -> {
            target.setImageBitmap(bitmap);
            if (callback != null) {
                callback.onSuccess();
            }
        }, error -> {
            if (callback != null) {
                callback.onError();
            }
        });
    }
}
