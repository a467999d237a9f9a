package com.pelnora.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.nio.charset.StandardCharsets;

/**
 * The app-store SDK's server (com.pp.sdk): app details (command 73), related apps (command 74),
 * click logs and the files the SDK downloads, all answered from the catalog each server keeps
 * ({@link #store}). A file that is not in the catalog answers 404.
 */
public final class PpSdkRoutes implements Routes {

    /** One app of the catalog; its download is the file {@code fileName}. */
    public static final class App {
        public final int resId;
        public final int versionId;
        public final int resType;
        public final String resName;
        public final String packageName;
        public final int versionCode;
        public final String versionName;
        public final String fileName;

        App(int resId, int versionId, int resType, String resName, String packageName, int versionCode,
                String versionName, String fileName) {
            this.resId = resId;
            this.versionId = versionId;
            this.resType = resType;
            this.resName = resName;
            this.packageName = packageName;
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.fileName = fileName;
        }
    }

    /** The catalog of one server: apps by id, downloadable files by name, the click logs received. */
    public static final class Store {
        final Map<Integer, App> apps = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        public final List<Map<String, Object>> clickLogs = new ArrayList<>();

        public synchronized App addApp(int resId, int versionId, int resType, String resName, String packageName,
                int versionCode, String versionName, String fileName) {
            App app = new App(resId, versionId, resType, resName, packageName, versionCode, versionName, fileName);
            apps.put(resId, app);
            return app;
        }

        public synchronized void putFile(String name, byte[] data) {
            files.put(name, data);
        }

        synchronized App app(int resId) {
            return apps.get(resId);
        }

        synchronized byte[] file(String name) {
            return files.get(name);
        }
    }

    private static final Map<AppServer, Store> STORES = new WeakHashMap<>();

    /** The catalog of the server. */
    public static synchronized Store store(AppServer server) {
        Store store = STORES.get(server);
        if (store == null) {
            store = new Store();
            STORES.put(server, store);
        }
        return store;
    }

    @Override
    public void register(AppServer s) {
        s.route("GET", "api/73", r -> {
            App app = store(s).app(intParam(r, "appId"));
            if (app == null) {
                throw new ApiError(404, "应用不存在");
            }
            return detail(r, app);
        });

        s.route("GET", "api/74", r -> {
            Set<Integer> ids = new HashSet<>();
            String given = r.param("ids");
            if (given != null && !given.isEmpty()) {
                for (String id : given.split(",")) {
                    ids.add(Integer.parseInt(id.trim()));
                }
            }
            List<Map<String, Object>> items = new ArrayList<>();
            Store store = store(s);
            synchronized (store) {
                for (App app : store.apps.values()) {
                    if (!ids.contains(app.resId)) {
                        Map<String, Object> item = detail(r, app);
                        item.put("recommend", app.resName + "的玩家也在玩");
                        items.add(item);
                    }
                }
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("title", ids.isEmpty() ? "猜你喜欢" : "相关推荐");
            page.put("items", items);
            return page;
        });

        s.route("POST", "log/click", r -> {
            Store store = store(s);
            synchronized (store) {
                for (Map<?, ?> log : AppServer.GSON.fromJson(r.bodyText(), Map[].class)) {
                    Map<String, Object> copy = new LinkedHashMap<>();
                    for (Map.Entry<?, ?> e : log.entrySet()) {
                        copy.put(String.valueOf(e.getKey()), e.getValue());
                    }
                    store.clickLogs.add(copy);
                }
            }
            return null;
        });

        s.route("GET", "ppsdk/file/{name}", r -> {
            String name = r.pathParam("name");
            byte[] data = store(s).file(name);
            if (data == null) {
                return new Raw(404, "text/plain; charset=utf-8", ("no file " + name).getBytes(StandardCharsets.UTF_8));
            }
            String type = name.endsWith(".apk") ? "application/vnd.android.package-archive"
                    : name.endsWith(".zip") ? "application/zip" : "application/octet-stream";
            return new Raw(type, data);
        });
    }

    private static int intParam(Request r, String name) throws ApiError {
        try {
            return Integer.parseInt(r.param(name));
        } catch (RuntimeException e) {
            throw new ApiError(400, "bad " + name);
        }
    }

    /** The fields of the SDK's app bean (PPAppDetailBean). */
    private static Map<String, Object> detail(Request r, App app) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("resId", app.resId);
        bean.put("resType", app.resType);
        bean.put("resName", app.resName);
        bean.put("packageName", app.packageName);
        bean.put("versionId", app.versionId);
        bean.put("versionCode", app.versionCode);
        bean.put("versionName", app.versionName);
        bean.put("dUrl", r.server().baseUrl() + "ppsdk/file/" + app.fileName);
        byte[] data = store(r.server()).file(app.fileName);
        bean.put("size", data == null ? 0 : data.length);
        return bean;
    }
}
