package com.pelnora.util;

import com.baidu.location.BDLocation;

public interface LocationCallback {

    void onLocation(LocationResult result, BDLocation bdLocation);
}
