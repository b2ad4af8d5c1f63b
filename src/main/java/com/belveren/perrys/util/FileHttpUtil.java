/*
 * Uploads one file as a multipart form post that carries the login token header, and adapts the
 * generic LCE callback so the caller's delegate receives only the uploaded file's URL. Loading and
 * error callbacks pass straight through to the delegate when it is non-null, while the content
 * callback first parses the JSON reply. A helper also merges several upload results into one JSON
 * callback once all of them have arrived.
 */
package com.belveren.perrys.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.FileUploadHttpResponse;
import com.google.gson.Gson;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class FileHttpUtil {

    public static void uploadFile(Activity activity, LCE delegate, File file) {
        Map<String, String> headers = new HashMap<>();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, File> fileMap = new HashMap<>();
        fileMap.put("file", file);
        LCE lce = new LCE() {

            @Override
            public void showLoading() {
                if (delegate != null) {
                    delegate.showLoading();
                }
            }

            @Override
            public void hideLoading() {
                if (delegate != null) {
                    delegate.hideLoading();
                }
            }

            @Override
            public void showError(Throwable e) {
                if (delegate != null) {
                    delegate.showError(e);
                }
            }

            @Override
            public void showContent(String t) {
                Gson gson = new Gson();
                FileUploadHttpResponse response = gson.fromJson(t, FileUploadHttpResponse.class);
                // When the server reports failure, the message is shown as a toast, and the
                // delegate gets neither content nor an error.
                if (!response.isSuccess()) {
                    Toast.makeText(activity, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (delegate != null) {
                    delegate.showContent(response.data.url);
                }
            }
        };
        CommonUtil.netPostFormReqeust(activity, lce, ApiUrl.API_UPLOAD_FILE.getApiUrl(), fileMap,null,headers);

    }

    public static class FileUploadResultMap extends HashMap<String, String> {
    }

    /**
     * Acts only when the map holds exactly size entries, meaning every expected result is in. It
     * then hides loading and reports an error if any value is empty, or else passes the whole map
     * as JSON. For example, size 3 with two entries does nothing.
     */
    private static void filterResult(Map<String, String> hashMap, LCE delegate, int size) {
        if (hashMap.size() == size && delegate != null) {
            delegate.hideLoading();
            boolean b = true;
            Collection<String> values = hashMap.values();
            for (String value : values) {
                if (TextUtils.isEmpty(value)) {
                    b = false;
                    break;
                }
            }
            if (!b) {
                delegate.showError(new Exception("文件上传失败"));
                return;
            }
            delegate.showContent(new Gson().toJson(hashMap));
        }
    }

}
