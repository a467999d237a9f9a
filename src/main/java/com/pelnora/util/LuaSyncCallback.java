package com.pelnora.util;

import com.common.callback.RequestCallback;
import com.pelnora.mobile110.entity.bean.LuaScriptBean;

final class LuaSyncCallback implements RequestCallback {

    final LuaReadyCallback callback;

    LuaSyncCallback(LuaReadyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFail(Throwable throwable) {
        LuaScriptManager.luaSyncing = false;
    }

    @Override
    public void onSuccess(Object lua_script) {
        handleScript((LuaScriptBean) lua_script);
    }

    public void handleScript(LuaScriptBean script) {
        AppLogger.logError("syncLua:" + script.lua_lib_v);
        PreferenceStore.setLuaScript(script.lua_script);
        if ("local".equals(script.lua_lib_v)) {
            PreferenceStore.setLuaLibVersion("local");
        }
        // 版本一致且库已存在时无需重新下载
        if (script.lua_lib_v.equals("local") || script.lua_lib_v.equals(PreferenceStore.getLuaLibVersion())) {
            if (LuaScriptManager.isLuaLibInstalled()) {
                LuaScriptManager.luaReady = true;
                LuaScriptManager.luaSyncing = false;
                if (callback != null) {
                    callback.onReady();
                }
                return;
            }
        }

        final LuaReadyCallback readyCallback = callback;
        LuaScriptManager.downloadLuaLib(() -> {
            PreferenceStore.setLuaLibVersion(script.lua_lib_v);
            LuaScriptManager.luaReady = true;
            if (readyCallback != null) {
                readyCallback.onReady();
            }
        });
    }
}
