/*
 * Adds a text toggle to the web page screen's right menu area that switches the loaded page in and
 * out of an edit mode. Each tap runs the page's JavaScript editGoods function with 1 or 2 and
 * flips the label between "编辑" and "完成". createEditFinishSwitchBtns is static, so any activity
 * whose layout has rightMenuLayout can reuse it with its own WebView.
 */
package com.belveren.perrys.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belveren.perrys.R;

public class BuyCarWebviewActivity extends NormalWebviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the layout containing rightMenuLayout and the webView
        // field are already in place.
        createEditFinishSwitchBtns(this, webView);
    }

    public static void createEditFinishSwitchBtns(Activity activity,
                                                  final WebView webView) {
        FrameLayout rightMenuLayout = activity.findViewById(R.id.rightMenuLayout);
        final TextView textView = new TextView(activity);
        textView.setTextColor(activity.getResources().getColor(R.color.colorE5E5E5));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        textView.setText("编辑");

        // The toggle is 50 dp wide and fills the menu's height. It is right-aligned with a 12 dp
        // right margin.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 50, activity.getResources().getDisplayMetrics()),
                FrameLayout.LayoutParams.MATCH_PARENT);

        layoutParams.rightMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics());

        rightMenuLayout.addView(textView, layoutParams);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editOrFinish(v, webView);
            }
        });
    }

    /**
     * The label decides the action: "编辑" calls editGoods(1) and switches to "完成", and any other
     * label calls editGoods(2) and switches back.
     */
    static void editOrFinish(View view, WebView webView) {
        TextView textView = (TextView) view;
        if ("编辑".equals(textView.getText().toString())) {
            webView.loadUrl("javascript:editGoods(1)");
            textView.setText("完成");
        } else {
            webView.loadUrl("javascript:editGoods(2)");
            textView.setText("编辑");
        }
    }
}
