/*
 * Submits a report on one warrant to warrant/%s/report_at_once. It sends name, phone, text and the
 * construction-time location as fields, plus up to four images as file parts. getFiles and
 * onResponse both read imagePaths, so setImagePaths changes both what is uploaded and what is
 * deleted afterwards. Once the response arrives, the local image files are removed.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.util.AppInfo;
import com.pelnora.util.LocationHelper;

import java.io.File;
import java.util.ArrayList;

import org.apache.http.entity.mime.content.FileBody;

public class ReportWarrantRequest extends BaseRequest {

    private String warrantId;
    private String realName;
    private String phoneNumber;
    private String text;
    private UserLocInfo location;
    private ArrayList<String> imagePaths;

    /**
     * wantedId is stored as warrantId and is used only to fill the path.
     */
    public ReportWarrantRequest(Context context, String wantedId, String name, String phone, String content, ArrayList<String> images) {
        super(context);
        realName = name;
        phoneNumber = phone;
        text = content;
        warrantId = wantedId;
        imagePaths = images;
        location = new UserLocInfo(
                LocationHelper.getInstance().getLastLocation(),
                System.currentTimeMillis(),
                AppInfo.getInfo());
    }

    @Override
    RequestParams getFiles() {
        // With a null or empty list, the base class supplies the file parts.
        if (imagePaths != null && imagePaths.size() > 0) {
            RequestParams requestParams = new RequestParams();
            // Paths map to img1 through img4 in list order, so a list of six uploads only the
            // first four, yet onResponse still deletes all six.
            if (imagePaths.size() > 0) {
                // Each image is sent as application/octet-stream whatever its real format.
                requestParams.put("img1", new FileBody(new File(imagePaths.get(0)),
                        "application/octet-stream"));
            }
            if (imagePaths.size() > 1) {
                requestParams.put("img2", new FileBody(new File(imagePaths.get(1)),
                        "application/octet-stream"));
            }
            if (imagePaths.size() > 2) {
                requestParams.put("img3", new FileBody(new File(imagePaths.get(2)),
                        "application/octet-stream"));
            }
            if (imagePaths.size() > 3) {
                requestParams.put("img4", new FileBody(new File(imagePaths.get(3)),
                        "application/octet-stream"));
            }
            return requestParams;
        } else {
            return super.getFiles();
        }
    }

    @Override
    void onResponse(RequestThread thread) {
        // Status is posted before the files are deleted, so listeners run while the images still
        // exist on disk.
        postStatus(thread, 0, 0);
        if (imagePaths != null && imagePaths.size() > 0) {
            // Every listed path that exists is deleted, so callers should pass only files they no
            // longer need.
            for (String path : imagePaths) {
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    public void setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    @Override
    String getPath() {
        return String.format(ServerUrls.buildUrl("warrant/%s/report_at_once"), warrantId);
    }

    @Override
    RequestParams getParams() {
        RequestParams params = new RequestParams();
        if (location != null) {
            params.put("pos", location.toJson());
        }
        params.put("text", text);
        params.put("real_name",realName);
        params.put("phone_number",phoneNumber);
        return params;
    }
}
