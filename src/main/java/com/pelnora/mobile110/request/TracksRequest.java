/*
 * Loads movement tracks, at tracks for the current user or at user/<id>/tracks for a given user,
 * optionally after a last move id, and parses the text into MoveTracks. Before the result is
 * stored, fillCurrentPositions gives each move that lacks a current position its start position.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnora.mobile110.model.MoveTracks;
import com.pelnora.mobile110.model.TrackHistory;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.util.StringUtil;

/**
 * 轨迹数据
 */
public class TracksRequest extends BaseRequest {

    private String lastMoveId;
    private MoveTracks tracks;
    private String userId;

    public TracksRequest(Context context, String _userId, String moveId) {
        super(context);
        lastMoveId = moveId;
        userId = _userId;
    }

    /**
     * Changes the parsed tracks in place; entries without move_info are skipped, and a null moves
     * list leaves nothing to do.
     */
    private void fillCurrentPositions(MoveTracks tracks) {
        if (tracks.moves != null) {
            for (TrackHistory item : tracks.moves){
                if (item.move_info != null) {
                    if (item.move_info.curr_pos == null) {
                        // A move with from_pos set and no curr_pos therefore reports its start as
                        // its current position.
                        item.move_info.curr_pos = item.move_info.from_pos;
                    }
                }
            }
        }
    }

    @Override
    void onResponse(RequestThread thread) {
        String text = thread.getResponseText();
        try {
            MoveTracks t = new Gson().fromJson(text, MoveTracks.class);
            // A null parse result and a Gson exception both fall through to failure 20489 and
            // leave tracks unchanged.
            if (t != null) {
                fillCurrentPositions(t);
                tracks = t;
                postStatus(thread, 0, 0);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        postStatus(thread, 1, 20489);
    }

    @Override
    String getPath() {
        // An empty userId picks the plain tracks path; "u9" gives a path ending in user/u9/tracks.
        return StringUtil.isEmpty(userId) ? ServerUrls.buildUrl("tracks") :
                String.format(ServerUrls.buildUrl("user/%s/tracks"), userId);
    }

    @Override
    RequestParams getParams() {
        // With no last move id, no parameters are sent at all.
        if (StringUtil.isEmpty(lastMoveId)) {
            return null;
        }

        RequestParams params = new RequestParams();
        params.put("last_move_id", lastMoveId);
        return params;
    }

    public String getLastMoveId() {
        return lastMoveId;
    }

    public MoveTracks getTracks() {
        return tracks;
    }

}
