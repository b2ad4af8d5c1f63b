// Stand-in for the Hyphenate chat UI kit's zoomable photo view (com.hyphenate.easeui.widget.photoview): a plain
// ImageView, as the photo viewer only shows the picture.
package com.hyphenate.easeui.widget.photoview;

import android.content.Context;
import android.widget.ImageView;

public class EasePhotoView extends ImageView {
    public EasePhotoView(Context context) {
        super(context);
    }
}
