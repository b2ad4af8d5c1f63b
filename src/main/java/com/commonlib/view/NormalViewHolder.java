package com.commonlib.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder for list adapters, kept in the row view's tag: looks views up by id in the row.
 */
public class NormalViewHolder {
    private final View itemView;

    public NormalViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }

    public void setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setBitmapImg(int id, int drawableRes) {
        ((ImageView) getView(id)).setImageResource(drawableRes);
    }
}
