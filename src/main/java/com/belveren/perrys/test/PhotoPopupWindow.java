/*
 * Builds a full-screen, focusable popup from pop_item with a transparent background. The cancel
 * button, or a tap on the content view that no button takes, only dismisses it and calls neither
 * listener.
 */
package com.belveren.perrys.test;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belveren.perrys.R;

/**
 * Choose a photo from the album or take one (layout pop_item). Each button closes the popup,
 * then album and camera call their listener.
 */
public class PhotoPopupWindow extends PopupWindow {

    public PhotoPopupWindow(Activity activity, final View.OnClickListener fromAlbum, final View.OnClickListener fromCamera) {
        // fromAlbum and fromCamera are called without a null check, so both must be non-null.
        super(activity.getLayoutInflater().inflate(R.layout.pop_item, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View content = getContentView();
        content.findViewById(R.id.photoAlbumBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is already dismissed when the listener runs, so a listener that opens
                // another screen or dialog does so with the popup gone.
                dismiss();
                fromAlbum.onClick(v);
            }
        });
        content.findViewById(R.id.photoCameraBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                fromCamera.onClick(v);
            }
        });
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        content.findViewById(R.id.photoCancelBtn).setOnClickListener(close);
        content.setOnClickListener(close);
    }
}
