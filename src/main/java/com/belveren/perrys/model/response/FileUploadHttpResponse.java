/*
 * Response for an upload, whose data holds the url string.
 */
package com.belveren.perrys.model.response;

public class FileUploadHttpResponse extends BaseReponse.BaseHttpResponse {

    public FileUploadData data;

    public static class FileUploadData extends BaseReponse {
        public String url;
    }
}
