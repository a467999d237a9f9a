/*
 * Names the car to delete only through the path car/mycars/{carNo}/{carId}, sends an empty
 * parameter set, and posts status 0 with code 0 for every response.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

public class DeleteCarRequest extends BaseRequest {

    private int carId;
    private String carNo;

    public DeleteCarRequest(Context context, int id, String carNo) {
        super(context);
        carId = id;
        this.carNo = carNo;
    }

    @Override
    void onResponse(RequestThread thread) {
        postStatus(thread, 0, 0);
    }

    @Override
    String getPath() {
        // The plate comes first and then the id, so carNo "A1" with id 7 fills the template as
        // car/mycars/A1/7.
        return String.format(ServerUrls.buildUrl("car/mycars/%s/%s"), carNo, carId);
    }

    @Override
    RequestParams getParams() {
        return new RequestParams();
    }
}
