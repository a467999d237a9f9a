/*
 * Stores one HTTP request so it can be written to disk and replayed later. The constructor records
 * the URL, query parameters, body parameters and method, and gives the object a unique file name.
 * saveIntoFile serializes the whole object under RequestSaveManager.REQUEST_SAVE_DIR,
 * requestOnServer resends the request and judges the reply's code, and deleteSelf removes the
 * file. Saving and deleting build the same path from the shared directory and fileName, so
 * fileName must stay unchanged between the two.
 */
package com.pelnora.mobile110.model;

import android.content.Context;

import com.pelnora.entity.ServerResponse;
import com.pelnora.net.HttpClient;
import com.pelnora.mobile110.api.RequestHelper;
import com.pelnora.mobile110.core.RequestSaveManager;
import com.pelnora.mobile110.request.BaseRequest;
import com.pelnora.mobile110.request.RequestParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件保存的请求对象
 *
 */
public class RequestSaveModel implements Serializable {

    /**
     * Fixed so files written earlier still match this class under Java serialization; changing it
     * makes older saved files unreadable as this type.
     */
    static final long serialVersionUID = 3016763672612575610L;

    public String url;

    /**
     * Parameters that go into the URL for GET and are sent as name/value pairs for POST.
     */
    public RequestParams param;
    /**
     * Passed only to HttpClient.post; a GET replay ignores it.
     */
    public RequestParams bodies;

    public boolean isPost;

    /**
     * Only the file name, without the directory; the directory is prepended from
     * RequestSaveManager.REQUEST_SAVE_DIR on each use.
     */
    public String fileName;

    /**
     * Last stamp handed out in this process; read and written only inside the synchronized
     * nextStamp, so concurrent constructors cannot get the same value.
     */
    private static long lastStamp;

    public RequestSaveModel() {
    }

    public RequestSaveModel(String requestUrl, RequestParams params, RequestParams bodies, boolean isPost) {
        super();
        this.url = requestUrl;
        this.param = params;
        this.isPost = isPost;
        this.bodies = bodies;
        // The stamp is the current millisecond, moved forward when needed so that no two models
        // built in this process share a file.
        this.fileName = "rs_" + nextStamp() + ".dat";
    }

    /**
     * Returns a strictly increasing millisecond value: when the clock has not passed the last
     * stamp, it uses last + 1. Example: three calls while the clock reads 1000 return 1000, 1001
     * and 1002.
     */
    private static synchronized long nextStamp() {
        long now = System.currentTimeMillis();
        if (now <= lastStamp) {
            now = lastStamp + 1;
        }
        lastStamp = now;
        return now;
    }

    /**
     * Parses the reply as a JSON object and fills a ServerResponse from it. A reply that is not a
     * JSON object throws JSONException, which requestOnServer passes to its caller.
     */
    private boolean isSuccess(String response) throws JSONException{
    	  JSONObject jsonObj = new JSONObject(response);
          ServerResponse resp = new ServerResponse();
          ServerResponse.parse(resp, jsonObj);
          // 0 或 6000~6099 视为成功
          return resp.code == 0 || resp.code >= 6000 && resp.code < 6100;
    }
    
    /**
     * 删除自己(文件)
     *
     */
    public void deleteSelf() {
        // File.delete returns false when the file is already gone; the result is ignored.
        File file = new File(RequestSaveManager.REQUEST_SAVE_DIR + fileName);
        file.delete();
    }

    /**
     * 通过服务器返回来判断请求重发是否成功
     *
     */
    public boolean requestOnServer(Context cx) throws JSONException {
        // The pairs are built once; GET puts them in the URL and POST sends them as form pairs.
        ArrayList<BasicNameValuePair> paramPairs = BaseRequest.toNameValuePairs(param);

        String response =  null;
            if (isPost) {
            	// For POST, appendQueryParams gets null pairs, so the parameters are not added to
            	// the URL and are handed to HttpClient.post instead.
            	String url2 = RequestHelper.appendQueryParams(url, null);
                for(BasicNameValuePair temp : paramPairs){
                    if(temp.getValue() == null ){
                    }
                }

                response = HttpClient.post(cx, url2, paramPairs, bodies);
            } else {
            	String url2 = RequestHelper.appendQueryParams(url, paramPairs);
            	response = HttpClient.get(cx, url2);
            }
            
       	// Success depends only on the code parsed from the reply body.
       	return isSuccess(response);
    }

    /**
     * 保存未完成的请求(对象写入文件)
     *
     */
    public void saveIntoFile() {
        // Creates the directory and the file when absent, then writes this object with Java
        // serialization, so param and bodies must be serializable too. Any exception is printed
        // and swallowed, so the caller gets no sign that saving failed.
        File file = null;
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            file = new File(RequestSaveManager.REQUEST_SAVE_DIR + fileName);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opening the stream truncates any earlier content of the same file.
            fos = new FileOutputStream(file.toString());
            oos = new ObjectOutputStream(fos);
            // write to file
            oos.writeObject(this);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
