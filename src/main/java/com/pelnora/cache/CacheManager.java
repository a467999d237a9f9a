package com.pelnora.cache;

import com.pelnora.application.PelnoRaApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cached answer texts of requests, by key and extra. Kept in memory; saved ones also go to a file
 * in the app's cache directory, so they outlive the process.
 */
public class CacheManager {

    private static final Map<String, String> memory = new ConcurrentHashMap<>();

    public static void put(String key, String extra, String text, boolean save) {
        if (key == null || text == null) {
            return;
        }
        String name = name(key, extra);
        memory.put(name, text);
        if (save) {
            try (FileOutputStream out = new FileOutputStream(file(name))) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String get(String key, String extra) {
        if (key == null) {
            return null;
        }
        String name = name(key, extra);
        String text = memory.get(name);
        if (text == null) {
            File file = file(name);
            if (file.exists()) {
                try (FileInputStream in = new FileInputStream(file)) {
                    byte[] data = new byte[(int) file.length()];
                    int read = 0;
                    while (read < data.length) {
                        int n = in.read(data, read, data.length - read);
                        if (n < 0) {
                            break;
                        }
                        read += n;
                    }
                    text = new String(data, 0, read, StandardCharsets.UTF_8);
                    memory.put(name, text);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return text;
    }

    private static String name(String key, String extra) {
        return extra == null ? key : key + "_" + extra;
    }

    private static File file(String name) {
        File dir = new File(PelnoRaApp.getContext().getCacheDir(), "requests");
        dir.mkdirs();
        return new File(dir, Integer.toHexString(name.hashCode()) + ".json");
    }
}
