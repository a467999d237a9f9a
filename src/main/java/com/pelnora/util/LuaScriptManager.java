package com.pelnora.util;

import android.content.Context;
import android.text.TextUtils;

import com.liulishuo.filedownloader.FileDownloader;
import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.api.ServerUrls;
import com.pp.sdk.main.MainThreadHelper;

import java.io.File;

import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

public class LuaScriptManager {
    public static volatile boolean luaReady;
    public static final String LIB_FILE_NAME = File.separator + "liblululu.so";
    public static volatile boolean updateAvailable;
    public static volatile boolean luaSyncing;
    public static volatile boolean pendingUpdate;

    public static String getLuaKey() {
        if (updateAvailable) {
            ToastManager.getInstance().showToast("app软件库有更新，请杀掉进程重新启动");
            return "";
        } else {
            // 执行替换了{origin}的lua脚本，读取全局变量lvwan_key作为密钥
            String origin = PreferenceStore.getLuaKey();
            String script = PreferenceStore.getLuaScript();
            script = script.replace("{origin}", origin);
            LuaState luaState = LuaStateFactory.newLuaState();
            luaState.openLibs();
            luaState.LdoString(script);
            luaState.getGlobal("pelnora_key");
            return luaState.toString(-1);
        }
    }

    public static String encryptText(String origin) {
        if (!luaReady) {
            MainThreadHelper.getMainHandler().postDelayed(() -> {
                if (!luaReady) {
                    syncLuaScript(null);
                }

            },1000);
        }

        String k = getLuaKey();
        if (TextUtils.isEmpty(k)) {
            return "";
        } else {
            byte[] encrypted = new Rc4Cipher(k).cryptCopy(origin.getBytes());
            return Base64Util.encode(encrypted);
        }
    }

    public static String decryptText(String encryptedText, String key) {
        byte[] origin = Base64Util.decode(encryptedText);
        byte[] encrypted = new Rc4Cipher(key).decryptCopy(origin);
        return new String(encrypted);
    }

    public static void syncLuaScript(LuaReadyCallback callback) {
        if (!luaSyncing) {
            luaSyncing = true;
            RequestManager.getInstance().getLuaScript(new LuaSyncCallback(callback));
        }
    }

    public static void downloadLuaLib(LuaReadyCallback callback) {
        String storePath = FileUtils.getAppDirectory() + LIB_FILE_NAME;
        FileDownloader.getImpl().create(ServerUrls.getBaseUrl() + "android/lualib")
                .setPath(storePath)
                .setListener(new LuaLibDownloadListener(storePath, callback)).start();
    }

    static boolean isLuaLibInstalled() {
        boolean result = false;
        File path = PelnoRaApp.a().getDir("libs", Context.MODE_PRIVATE);
        String dir = path.getAbsolutePath();
        File file = new File(dir);
        if (file.exists()) {
            String[] fileNames = file.list();
            for (String name : fileNames) {
                if ("liblululu.so".equals(name)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
}
