package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.util.StringUtil;

import org.apache.http.entity.mime.content.FileBody;

import java.io.File;

/**
 * A message left on the way of a guarded move: the position where it was left, with a text
 * (file_type 4) or a recorded voice file (file_type 2), as the track's points carry them.
 */
public class MoveMessageRequest extends BaseRequest {

    private final UserLocInfo position;
    private final String moveId;
    private final int fileType;
    private final String text;
    private final String fileId;
    private final String filePath;

    public MoveMessageRequest(Context context, String moveId, UserLocInfo loc, int fileType, String text,
                              String fileId, String filePath) {
        super(context);
        this.moveId = moveId;
        this.position = loc;
        this.fileType = fileType;
        this.text = text;
        this.fileId = fileId;
        this.filePath = filePath;
    }

    @Override
    void onResponse(RequestThread thread) {
        postStatus(thread, 0, 0);
    }

    @Override
    String getPath() {
        return ServerUrls.buildUrl("loc");
    }

    @Override
    RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.put("pos", position.toJson());
        params.put("move_id", moveId);
        params.put("file_type", fileType);
        if (!StringUtil.isEmpty(text)) {
            params.put("text", text);
        }
        if (!StringUtil.isEmpty(fileId)) {
            params.put("file_id", fileId);
        }
        return params;
    }

    @Override
    RequestParams getFiles() {
        if (StringUtil.isEmpty(filePath) || !new File(filePath).exists()) {
            return null;
        }
        return new RequestParams().put("file", new FileBody(new File(filePath), "application/octet-stream"));
    }
}
