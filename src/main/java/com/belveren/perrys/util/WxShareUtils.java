package com.belveren.perrys.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The invitation poster with its QR code, and sharing a picture to WeChat.
 * The download methods block: call them off the main thread.
 */
public class WxShareUtils {

    /**
     * Downloads the poster and the QR code and draws the QR code on the poster: a square a quarter
     * of the poster's width, centred horizontally, one twentieth of the poster's height above its
     * bottom. Returns null when either image cannot be had.
     */
    public static Bitmap downAndMergeBitmap(Context context, String imgUrl, String qrUrl) {
        Bitmap poster = download(imgUrl);
        Bitmap qr = download(qrUrl);
        if (poster == null || qr == null) return null;
        Bitmap merged = poster.copy(Bitmap.Config.ARGB_8888, true);
        int w = merged.getWidth(), h = merged.getHeight();
        int side = w / 4;
        int left = (w - side) / 2;
        int top = h - h / 20 - side;
        new Canvas(merged).drawBitmap(qr, null, new Rect(left, top, left + side, top + side), null);
        poster.recycle();
        qr.recycle();
        return merged;
    }

    /**
     * The merged picture written as a PNG to path; nothing is written when it cannot be made.
     */
    public static void downAndMergeBitmapToFile(Context context, String imgUrl, String qrUrl, String path) {
        Bitmap bitmap = downAndMergeBitmap(context, imgUrl, qrUrl);
        if (bitmap == null) return;
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * Shares the picture to a WeChat chat. The bitmap is read before this returns.
     */
    public static void shareWeb2Friend(Context context, IWXAPI api, Bitmap bitmap) {
        share(context, api, bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Shares the picture to WeChat Moments. The bitmap is read before this returns.
     */
    public static void shareWeb2SceneTimeline(Context context, IWXAPI api, Bitmap bitmap) {
        share(context, api, bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    private static void share(Context context, IWXAPI api, Bitmap bitmap, int scene) {
        if (bitmap == null) {
            Toast.makeText(context, "图片下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // WeChat takes a thumbnail of at most 32 KB.
        int thumbWidth = 150;
        int thumbHeight = Math.max(1, thumbWidth * bitmap.getHeight() / bitmap.getWidth());
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, thumbWidth, thumbHeight, true);
        ByteArrayOutputStream thumbBytes = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, thumbBytes);
        if (thumb != bitmap) thumb.recycle();
        message.thumbData = thumbBytes.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    private static Bitmap download(String url) {
        if (url == null) return null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
