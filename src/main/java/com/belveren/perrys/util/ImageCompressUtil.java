/*
 * Downloads an image from a URL and turns it into JPEG bytes kept under about 30 KB where
 * possible. It also exposes, for separate use, the quality-search compressor and the stream reader
 * it relies on. The download buffers the whole body, decodes it into a Bitmap, and hands it to
 * compressByQuality, which recycles it afterwards.
 */
package com.belveren.perrys.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class ImageCompressUtil {
    public static byte[] getHtmlByteArray(final String url){
        InputStream inputStream=null;
        try {
            URL urll=new URL(url);
            if (url.startsWith("https")) {
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) urll.openConnection();
                if(httpsURLConnection.getResponseCode()==200){
                    inputStream = httpsURLConnection.getInputStream();
                }
            } else {
                HttpURLConnection conn = (HttpURLConnection) urll.openConnection();
                if(conn.getResponseCode()==200){
                    inputStream = conn.getInputStream();
                }
            }
            //getResponseCode()方法返回的是Http状态码,
            //如果连接成功,返回200


        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When the status is not 200 or the connection fails, inputStream is still null;
        // inputStreamToByte then fails inside its own catch and returns null, so this method
        // returns null.
        byte[]  htmlByteArray = inputStreamToByte(inputStream);
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (htmlByteArray == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(htmlByteArray, 0, htmlByteArray.length);

        // 30720 is 30 × 1024 bytes; passing true recycles the decoded bitmap once it has been
        // encoded.
        return   compressByQuality(bitmap,30720L,true);
    }

    /**
     * Encodes image as JPEG under a byte limit. Quality 100 is kept if it fits; otherwise quality
     * 0 is tried, and if even that is not below maxBytes, its output is returned over the limit.
     * Otherwise a binary search over quality 0–100 looks for the highest quality that fits. When
     * isBack is true the bitmap is recycled, so the caller must not use it afterwards.
     */
    public static byte[] compressByQuality(Bitmap image, long maxBytes, boolean isBack) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        image.compress(format, 100, outputStream);

        byte[] result;
        if (outputStream.size() <= maxBytes) {
            //如果不大于最大值，直接返回源数据
            result = outputStream.toByteArray();
        } else {
            outputStream.reset();
            //如果大于，阶段是按照指定的格式进行压缩
            image.compress(format, 0, outputStream);
            //取极小值，压缩可能对极小数据无效果
            if (outputStream.size() < maxBytes) {
                //在上边大于的情况下，进行如下压缩
                int start = 0;
                int end = 100;
                int middle = 0;
                // 2. 调整质量进入循环压缩
                while (start < end) {
                    middle = (start + end) / 2;
                    // 每次压缩后重置outputStream
                    outputStream.reset();
                    image.compress(format, middle, outputStream);
                    int size = outputStream.toByteArray().length;
                    // 3. 计算压缩后质量，并设置重新边界
                    if (size == maxBytes) {
                        //第一种情况 ：刚好相等
                        //初步压缩后等于最大值，直接返回数据
                        break;
                    } else if (size > maxBytes) {
                        //第二种情况 ：还是大了
                        //初步压缩后还是大于最大值，重新设置边界，重新计算
                        end = middle - 1;
                    } else {
                        //第三种情况 ：小了
                        //初步压缩后小于最大值，需要寻找最优解
                        start = middle + 1;
                    }
                }
                // True only when the last probe was too large, because that step set end to middle
                // - 1. Re-encoding at start, or one below it when start is still too large, then
                // replaces the oversized output.
                if (end == --middle) {
                    //因为结束时,是质量一点点加1,逼近极值时,不一定刚好能取得近似值,所以还要再一次压缩
                    outputStream.reset();
                    image.compress(format, start, outputStream);
                    if (outputStream.size() > maxBytes && start > 0) {
                        outputStream.reset();
                        image.compress(format, start - 1, outputStream);
                    }
                }
            }
        }
        // Takes whatever the last encode left in the stream, so a search that ended on a probe
        // under the limit returns that probe's bytes.
        result = outputStream.toByteArray();
        if (isBack && !image.isRecycled()) {
            image.recycle();
        }
        try {
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Copies the stream byte by byte into memory until the end of the stream, without closing the
     * input; any exception, including a null stream, is printed and returns null.
     */
    public static byte[] inputStreamToByte(InputStream is) {
        ByteArrayOutputStream byteStream = null;// 输出流缓存
        try {
            byteStream = new ByteArrayOutputStream();
            int ch;
            // 如果能读到输入流，就继续循环
            while ((ch = is.read()) != -1) {
                byteStream.write(ch);
            }
            return byteStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (byteStream != null) {
                try {
                    byteStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
