package com.pelnora.net;

import android.content.Context;

import com.pelnora.mobile110.api.RequestHelper;
import com.pelnora.mobile110.request.RequestParams;
import com.pelnora.util.NetworkUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.message.BasicNameValuePair;

/**
 * Plain HTTP for the request tasks and the few direct callers: GET, and POST as multipart/form-data
 * (text fields and file bodies). Every request carries RequestHelper.getCommonHeaders().
 */
public class HttpClient {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /** The answer text of a GET, or null when the request failed. */
    public static String get(Context context, String url) {
        try {
            return execute(newGet(url));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The answer text of a multipart POST, or null when the request failed. */
    public static String post(Context context, String url, List<BasicNameValuePair> params, RequestParams files) {
        try {
            return execute(newPost(url, params, files));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtil.isNetworkAvailable();
    }

    public static Request newGet(String url) {
        return withCommonHeaders(new Request.Builder().url(url).get()).build();
    }

    public static Request newPost(String url, List<BasicNameValuePair> params, RequestParams files) throws IOException {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        int parts = 0;
        if (params != null) {
            for (BasicNameValuePair pair : params) {
                if (pair.getValue() != null) {
                    multipart.addFormDataPart(pair.getName(), pair.getValue());
                    parts++;
                }
            }
        }
        Iterator<Map.Entry<String, Object>> entries = files == null ? null : files.getEntries();
        while (entries != null && entries.hasNext()) {
            Map.Entry<String, Object> entry = entries.next();
            if (entry.getValue() instanceof ContentBody) {
                ContentBody body = (ContentBody) entry.getValue();
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                body.writeTo(data);
                multipart.addFormDataPart(entry.getKey(), body.getFilename(),
                        RequestBody.create(MediaType.parse(body.getMimeType()), data.toByteArray()));
                parts++;
            } else if (entry.getValue() instanceof String) {
                multipart.addFormDataPart(entry.getKey(), (String) entry.getValue());
                parts++;
            }
        }
        RequestBody body = parts > 0 ? multipart.build() : new FormBody.Builder().build();
        return withCommonHeaders(new Request.Builder().url(url).post(body)).build();
    }

    /** Sends the request; the answer text of a 2xx answer, IOException otherwise. */
    public static String execute(Request request) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new StatusException(response.code(), request.url().toString());
            }
            return response.body() == null ? "" : response.body().string();
        }
    }

    /** Saves the body of a 2xx answer to the file; IOException otherwise. */
    public static void download(Request request, File file) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new StatusException(response.code(), request.url().toString());
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(response.body().bytes());
            }
        }
    }

    /** A server answer that is not 2xx. */
    public static class StatusException extends IOException {
        public final int status;

        StatusException(int status, String url) {
            super("HTTP " + status + " " + url);
            this.status = status;
        }
    }

    private static Request.Builder withCommonHeaders(Request.Builder builder) {
        for (Map.Entry<String, String> header : RequestHelper.getCommonHeaders().entrySet()) {
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return builder;
    }
}
