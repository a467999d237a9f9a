package com.pelnora.http;

import android.content.Context;

import com.pelnora.mobile110.request.RequestParams;
import com.pelnora.net.HttpClient;

import java.io.IOException;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * A multipart/form-data POST (params as text parts, files as file parts) run on the calling
 * thread, reporting like UrlTask.
 */
public class MultipartTask extends UrlTask {

    private final List<BasicNameValuePair> params;
    private final RequestParams files;

    public MultipartTask(Context context, String url, List<BasicNameValuePair> params, RequestParams files) {
        super(context, url);
        this.params = params;
        this.files = files;
    }

    @Override
    protected okhttp3.Request newRequest() throws IOException {
        return HttpClient.newPost(url, params, files);
    }
}
