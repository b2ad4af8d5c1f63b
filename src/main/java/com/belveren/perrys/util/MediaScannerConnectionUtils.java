/*
 * Asks the Android media scanner to index files by absolute path, so new or changed files appear
 * in the media store. The File and List overloads call the path overload once per entry, each a
 * separate scan request with no MIME types and no completion callback.
 */
package com.belveren.perrys.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class MediaScannerConnectionUtils {

    /**
     * 刷新文件
     *
     * @param context          context
     * @param absolutePathFile absolutePathFile
     */
    public static void refresh(Context context, String... absolutePathFile) {
        //执行刷新
        MediaScannerConnection.scanFile(context.getApplicationContext(), absolutePathFile, null, null);
    }

    /**
     * 刷新文件
     *
     * @param context context
     * @param files   files
     */
    public static void refresh(Context context, File... files) {
        for (File file : files) {
            refresh(context, file.getAbsolutePath());
        }
    }

    public static void refresh(Context context, List<String> absolutePathFiles) {
        Iterator<String> iterator = absolutePathFiles.iterator();
        while (iterator.hasNext()) {
            refresh(context, iterator.next());
        }
    }
}
