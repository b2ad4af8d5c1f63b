package com.belveren.perrys.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Picasso load that takes a null or empty url: the view's pending load is cancelled and its image
 * cleared, and nothing is fetched.
 */
public class PicassoSafeLoadUtil {

    /**
     * Built from the application context on first use, so it needs no PicassoProvider (which
     * Picasso.get() reads and Robolectric does not start).
     */
    private static Picasso picasso;

    public static void safeLoad(String url, ImageView imageView) {
        if (picasso == null) {
            picasso = new Picasso.Builder(imageView.getContext().getApplicationContext()).build();
        }
        picasso.load(TextUtils.isEmpty(url) ? null : url).into(imageView);
    }
}
