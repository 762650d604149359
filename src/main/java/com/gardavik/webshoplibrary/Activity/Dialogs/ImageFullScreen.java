/*
 * Dialog that shows one product image over the whole window with a close button. onCreate sizes
 * the window to the screen, sets its background colour from a resource, then loads the image with
 * Picasso. Tapping the close image dismisses the dialog.
 */
package com.gardavik.webshoplibrary.Activity.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.gardavik.webshoplibrary.R;
import com.gardavik.webshoplibrary.Utilities.Util;

import com.squareup.picasso.Picasso;
import app.resources.ColorResolver;

public class ImageFullScreen extends Dialog {


    /*=====================VIEW===================*/
    private ImageView closeImage,imageProduct;
    private String imageUrl;
    private Context context;

    public ImageFullScreen(@NonNull Context context, String productImage) {
        super(context);
        this.context = context;
        // Raw image reference; it is turned into a loadable URL only when the image is shown.
        imageUrl = productImage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.image_full_screen);
        // The window is resized after setContentView so the dialog covers the full screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(ColorResolver.getColor(context, R.color.white_transparent)));

        /*===================VIEW==================*/
        closeImage = (ImageView) findViewById(R.id.ivCloseImage);
        imageProduct = (ImageView) findViewById(R.id.ivProductImage);

        /*====================SHOW IMAGE============*/
        setFullScreenImage();

        /*====================LISTENERS=============*/
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { dismiss(); }
        });
    }

    /*===================SHOW FULL SCREEN IMAGE================*/
    private void setFullScreenImage() {
        // The URL is built by Util.getStringFormatPhotoUrlBild; the no_image drawable shows until
        // the download finishes, and no callback is attached.
        Picasso.with(context).load(Util.getStringFormatPhotoUrlBild(imageUrl)).placeholder(R.drawable.no_image).into(imageProduct, null);
    }
}
