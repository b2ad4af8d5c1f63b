package com.belveren.perrys.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Picasso load that takes a null or empty url: the view's pending load is cancelled and its image
 * cleared, and nothing is fetched.
 */
public class PicassoSafeLoadUtil {

    public static void safeLoad(String url, ImageView imageView) {
        Picasso.get().load(TextUtils.isEmpty(url) ? null : url).into(imageView);
    }
}
