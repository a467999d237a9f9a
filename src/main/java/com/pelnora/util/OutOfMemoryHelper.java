package com.pelnora.util;

public class OutOfMemoryHelper {

    public static void handleOutOfMemory(){
        AppLogger.logDebug("com.pelnora.tag.OOM","handle oom error");
        System.gc();
    }
}
