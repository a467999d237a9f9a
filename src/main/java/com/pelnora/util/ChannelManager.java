package com.pelnora.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class ChannelManager {

    private static ChannelManager instance;
    private static String dataDir;
    private String channel;
    private Context context;

    public static synchronized ChannelManager getInstance(Context context) {
        if (instance == null) {
            instance = new ChannelManager(context);
        }
        return instance;
    }

    private ChannelManager(Context context) {
        dataDir = "/data/data/" + context.getPackageName() + "/";
        this.context = context;
    }

    private String loadChannel() {

        String channel = "";
        InputStream in = null;
        FileOutputStream fout = null;
        try {
            in = context.getAssets().open("pelnora_channel");
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            channel = EncodingUtils.getString(buffer, "UTF-8");
            File foutput = new File(dataDir + "pelnora_channel");
            fout = new FileOutputStream(foutput);
            //将buffer字节写入到lvwan_channel中
            fout.write(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(fout);
            FileUtils.closeQuietly(in);
        }
        return channel == null ? "" : channel.trim();

    }

    public String getChannel() {
        if (!TextUtils.isEmpty(channel)) return channel;
        channel = loadChannel();
        return channel;
    }
}
