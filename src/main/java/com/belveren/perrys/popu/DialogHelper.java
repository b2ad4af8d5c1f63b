/*
 * Builds two dialogs and returns them without showing them, so callers must call show(). Both load
 * a layout, size a view from the screen width in pixels, and ignore taps outside the dialog. The
 * confirm dialog wires its two buttons to dismiss and then call the caller's listeners. The rule
 * dialog turns two bracketed titles in its fixed text into colored links that open
 * NormalWebviewActivity with a URL from ApiUrl.
 */
package com.belveren.perrys.popu;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belveren.perrys.R;
import com.belveren.perrys.activity.NormalWebviewActivity;

public class DialogHelper {

    /**
     * An empty title hides the title view, and an empty button name keeps the layout's own button
     * text. Only the first cancel listener is used, so passing none or null makes cancel just
     * close the dialog.
     */
    public static Dialog createOkCancelDialog(Context context,
                                              String title,
                                              String content,
                                              String okName,
                                              String cancelName,
                                              final View.OnClickListener onOkClickListener,
                                              final View.OnClickListener... onCancelClickListener) {
        final Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout's own shape show instead of the platform
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_ok_cancel);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Takes 85% of the screen width, truncated. A screen 1080 pixels wide gives 918 pixels for
        // the content layout.
        int width = (int) (dm.widthPixels * 0.85f);

        LinearLayout contentLayout = (LinearLayout) dialog.findViewById(R.id.contentLayout);
        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        layoutParams.width = width;
        contentLayout.setLayoutParams(layoutParams);

        if(TextUtils.isEmpty(title)){
            ((TextView) dialog.findViewById(R.id.title)).setVisibility(View.GONE);
        }else{
            ((TextView) dialog.findViewById(R.id.title)).setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.title)).setText(title);
        }
        ((TextView) dialog.findViewById(R.id.contentTxt)).setText(content);

        Button okBtn = (Button) dialog.findViewById(R.id.okBtn);
        Button cancelBtn = (Button) dialog.findViewById(R.id.cancelBtn);

        // 按钮字符串
        if (!TextUtils.isEmpty(okName)) {
            okBtn.setText(okName);
        }
        if (!TextUtils.isEmpty(cancelName)) {
            cancelBtn.setText(cancelName);
        }

        // 取消按钮被点击了
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before the callback means the dialog is already closed when the
                // listener runs.
                dialog.dismiss();
                if (onCancelClickListener != null && onCancelClickListener.length > 0) {
                    onCancelClickListener[0].onClick(view);
                }
            }
        });

        // 确定按钮被点击了
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (onOkClickListener != null) {
                    onOkClickListener.onClick(view);
                }
            }
        });

        return dialog;
    }

    /**
     * Neither outside taps nor the back key close this dialog. The agree button only gets a text
     * color here, so the caller must attach whatever closes the dialog.
     */
    public static Dialog createShowRuleDialog(final Context context){
        final Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_show_app_rule);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Takes 85% of the screen width minus 40dp. On a 1080-pixel screen at density 3 this is
        // 918 - 120 = 798 pixels for the text.
        int width = (int) (dm.widthPixels * 0.85f - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,40,dm));
        final TextView contentTxt = (TextView) dialog.findViewById(R.id.contentTxt);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentTxt.getLayoutParams();
        layoutParams.width = width;
        contentTxt.setLayoutParams(layoutParams);

        contentTxt.setText("请你务必审慎阅读。充分理解\"服务协议\"和\"隐私政策\"各条款。包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要手机你的设备信息、操作日志等个人信息。你可以在\"设置\"中查看、变更、删除个人信息并管理你的授权。\n" +
                "你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。");
        ((TextView) dialog.findViewById(R.id.agreeBtn)).setTextColor(Color.rgb(163,203,223));

        // Without a link movement method, the ClickableSpans below would be drawn but would never
        // receive taps.
        contentTxt.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is read back from the view so that span offsets are computed on the exact
        // string the view shows.
        String text = contentTxt.getText().toString();

        final SpannableString spanString = new SpannableString(text);

        // A transparent highlight stops a tapped link from flashing a background color.
        contentTxt.setHighlightColor(context.getResources().getColor(android.R.color.transparent));

        // The search uses the bracketed form, so it finds the bracketed mention and not the
        // earlier quoted one. The span covers six characters: the two brackets and the four
        // characters between them.
        final int pAnghang_start = text.indexOf("《服务协议》");
        final int pAnghang_end = pAnghang_start+6;
        final int regColor = Color.rgb(163,203,223);
        spanString.setSpan(new ForegroundColorSpan(regColor),pAnghang_start,pAnghang_end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The clickable span repaints the same color without an underline. A tap opens the web
        // activity with a URL and asks it to take its title from the page.
        spanString.setSpan(new ClickableSpan(){
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(regColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, NormalWebviewActivity.class);
                i.putExtra("web_url", com.belveren.perrys.http.ApiUrl.FWXY_URL);
                i.putExtra("get_web_title", true);
                context.startActivity(i);
            }
        },pAnghang_start,pAnghang_end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        final int pPrivacy_start = text.indexOf("《隐私政策》");
        final int pPrivacy_end = pPrivacy_start+6;
        spanString.setSpan(new ForegroundColorSpan(regColor),pPrivacy_start,pPrivacy_end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ClickableSpan(){
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(regColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, NormalWebviewActivity.class);
                i.putExtra("web_url", com.belveren.perrys.http.ApiUrl.YSZC_URL);
                i.putExtra("get_web_title", true);
                context.startActivity(i);
            }
        },pPrivacy_start,pPrivacy_end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The spans exist only on the SpannableString, so it must be set back on the view for the
        // links to appear.
        contentTxt.setText(spanString);

        return dialog;
    }

}
