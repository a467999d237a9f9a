/*
 * Lists user relations from user/targets or user/observers, chosen by the constructor flag. It
 * parses the raw response text as a JSON array and maps each element to UserRelation with Gson.
 * relations is replaced only when the whole array parses, and every exception ends in status 1
 * with code 20489.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.UserRelation;

import java.util.ArrayList;

public class UserRelationListRequest extends BaseRequest {

    private boolean targets;
    private ArrayList<UserRelation> relations;

    public UserRelationListRequest(Context context, boolean userTargets) {
        super(context);
        targets = userTargets;
    }

    @Override
    void onResponse(RequestThread thread) {
        try {
            JsonParser parser = new JsonParser();
            // getAsJsonArray throws when the text is an object or a primitive, which lands in the
            // catch and posts the failure status.
            JsonArray array = parser.parse(thread.getResponseText()).getAsJsonArray();
            Gson gson = new Gson();
            if (array != null) {
                ArrayList<UserRelation> list = new ArrayList<UserRelation>();
                for (JsonElement element : array) {
                    UserRelation model = gson.fromJson(element, UserRelation.class);
                    // Elements that map to null are skipped, so a three-element array with one
                    // JSON null yields a list of two.
                    if (model != null) {
                        list.add(model);
                    }
                }
                relations = list;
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
        // true selects user/targets and false selects user/observers.
        return ServerUrls.buildUrl(targets ? "user/targets" : "user/observers");
    }

    @Override
    RequestParams getParams() {
        return null;
    }

    public ArrayList<UserRelation> getRelations() {
        return relations;
    }
}
