package app.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Set;

/**
 * Manager class which manages all the android in-app images
 * <p>
 * 1. Fetch icons {@link #getImageFromUrl} 2. Fetch gif {@link #getGifFromUrl} 3. Delete all
 * resources {@link #deleteImages}
 */
public final class InAppImageManager {
    /**
     * The cache paths below are built from this FileCache's own context, not from the context
     * passed to getImageFromUrl.
     */
    private FileCache fileManager;

    public InAppImageManager(Context context) {
        fileManager = new FileCache(context);
    }

    /**
     * Fetches image from url
     *
     * @param context In-App Context
     * @param imageUrl Url of image
     * @param campaignId Campaign id which is used to create directory for this image
     * @return image in bitmap form
     */
    public final Bitmap getImageFromUrl(Context context, String imageUrl,
                                        String campaignId) {
        try {
            Bitmap bitmap = null;
            FileOutputStream fileOutputStream = null;
            boolean isValidUrl = (imageUrl.startsWith("https://") || imageUrl
                    .startsWith("http://")) ? true : false;
            if (!isValidUrl) {
                // getIdentifier returns 0 when no drawable with that name exists in this package,
                // so the 0 check below is the not-found case.
                final int resId = context.getResources()
                                         .getIdentifier(imageUrl, "drawable",
                                                        context.getPackageName
                                                                ());
                if (resId == 0) {
                    return null;
                }
                return BitmapFactory.decodeResource(context.getResources(),
                                                    resId);
            }

            // The cache file name is the hex MD5 of the URL bytes, so the same URL in the same
            // campaign always maps to the same file. getBytes uses the platform default charset.
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(imageUrl.getBytes());
            final String MD5 = StringUtils.toHex(messageDigest.digest());
            // On a cache hit the network is never touched. decodeFile returns null if the stored
            // file cannot be decoded, and that null is returned as is.
            if (fileManager.fileExists(campaignId, MD5)) {
                File file = new File(fileManager.context.getFilesDir().getAbsolutePath()
                        + "/moengage" + "/" + campaignId + "/" + MD5);
                bitmap = BitmapFactory
                                .decodeFile(file.getAbsolutePath());
                return bitmap;
            } else if ((bitmap = StringUtils.downloadBitmap(imageUrl)) == null) {
                return null;
            }
            // The directory must exist before FileOutputStream is opened, because the stream fails
            // when the parent directory is missing.
            if (!fileManager.exists(campaignId)) {
                fileManager.createDirectory(campaignId);
            }
            try {
                fileOutputStream = new FileOutputStream(
                        fileManager.context.getFilesDir().getAbsolutePath()
                               + "/moengage" + "/" + campaignId
                               + "/" + MD5);
                // The downloaded image is stored re-encoded as PNG. PNG is lossless, so the
                // quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100,
                                fileOutputStream);
            } catch (Exception e) {
                // A failed save is only logged. The downloaded bitmap is still returned, and the
                // next call downloads the image again.
                Logger2.log("Core_MoEFileManager saveImageFile() : ",
                           e);
            } finally {
                // The stream is null when its constructor threw.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        Logger2.log("Core_MoEFileManager saveImageFile() : ",
                                   e);
                    }
                }
            }
            return bitmap;
        } catch (Exception e) {
            Logger2.log("InAppImageManager getImageFromUrl() : ", e);
        }
        return null;
    }

    /**
     * Delete all images of this list of campaigns
     *
     * @param campaignIds campaigns
     */
    public final void deleteImages(Set<String> campaignIds) {
        //Check for null case
        if (campaignIds == null) {
            // A null set is a no-op. Each id in the set removes that campaign's whole directory.
            return;
        }
        //Delete all resources
        for (String campaignName : campaignIds) {
            fileManager.delete(campaignName);
        }
    }

    /**
     * Fetch Gif from url, saves it to the campaign directory and returns the saved file
     *
     * @param gifUrl Url of the gif
     * @return Gif file fetched from this url, or null on failure
     */
    public final File getGifFromUrl(String gifUrl,
                                              String campaignId) {
        try {
            String md5HashValue = "";
            //Create MD5 Hash for the url
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(gifUrl.getBytes());
            //Hex it
            md5HashValue = StringUtils.toHex(messageDigest.digest()) + ".gif";
            //If file exists, get the file. No need to download and decode it
            if (fileManager.fileExists(campaignId, md5HashValue)) {
                // A cache hit returns the existing file without checking its contents.
                File file = new File(fileManager.context.getFilesDir().getAbsolutePath()
                        + "/moengage" + "/" + campaignId, md5HashValue);
                return file;
            } else {
                //Fetch inputstream object from it
                InputStream inputStream = new URL(gifUrl).openStream();
                //Create file with it in the campaign directory and return the handle of it
                return fileManager.saveFile(campaignId, md5HashValue, inputStream);
            }
        } catch (Exception e) {
            // Any failure in hashing, opening the URL or saving the file yields null.
            Logger2.log("InAppImageManager getGifFromUrl() : ", e);
            return null;
        }
    }
}
