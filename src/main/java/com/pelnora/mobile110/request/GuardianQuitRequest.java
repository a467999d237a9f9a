/*
 * Tells the server that a guardian is quitting, sending the last known location as pos. The
 * location snapshot is taken once, in the constructor. If building it throws, the request still
 * goes out, only without pos. Any response posts status 0.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.util.AppInfo;
import com.pelnora.util.LocationHelper;

public class GuardianQuitRequest extends BaseRequest {
	private String guardianId;
	private UserLocInfo userLocation;

	public GuardianQuitRequest(Context context, String guardianId) {
		super(context);
		this.guardianId = guardianId;
		try {
			BDLocation location = LocationHelper.getInstance().getLastLocation();
			userLocation = new UserLocInfo(location, System.currentTimeMillis(),
					AppInfo.getInfo());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	void onResponse(RequestThread thread) {
		postStatus(thread, 0, 0);
	}
	@Override
	String getPath() {
		// buildUrl runs on the pattern first, then String.format replaces %s with guardianId; for
		// id 42, the value 42 stands where %s stood.
		return String.format(ServerUrls.buildUrl("guardian/quit/%s"), guardianId);
	}
	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		if (userLocation != null) {
			params.put("pos", userLocation.toJson());
		}
		return params;
	}
	public String getGuardianId() {
		return guardianId;
	}
	
}
