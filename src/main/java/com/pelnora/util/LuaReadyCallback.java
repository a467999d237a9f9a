package com.pelnora.util;

public interface LuaReadyCallback {
    void onReady();
}
