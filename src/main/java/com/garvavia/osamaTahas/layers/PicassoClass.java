/*
 * Loads an image from a URL into an ImageView asynchronously through Picasso's shared instance. It
 * shows default_image until the image arrives, scales the image to the view's bounds and crops the
 * overflow, then logs whether the load succeeded.
 */
package com.garvavia.osamaTahas.layers;

import android.widget.ImageView;

import com.garvavia.osamaTahas.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class PicassoClass {

    public static void setImageForStorge(String url, ImageView imageView) {
        Picasso.get()
                .load(url)
                .placeholder(R.drawable.default_image)
                .fit()
                .centerCrop()
                .into(imageView,new Callback() {
                    @Override
                    public void onSuccess() {
                        AppLogger.log("Picasso", "onSuccess");
                    }

                    @Override
                    public void onError(Exception e) {
                        // On failure only the exception message is logged; nothing is retried.
                        AppLogger.log("Picasso", "onError " + e.getMessage());
                    }
                });
    }
}
