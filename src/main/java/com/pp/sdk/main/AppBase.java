/*
 * Holds the process-wide singleton that bootstraps the app and works out which process it runs in.
 * bootstrap stores the instance, runs the onInit hook, then matches the current pid's process name
 * against the package name to set processType. In the download process it skips the onCreateBase
 * hook. Subclasses override the empty hooks; processName is only a settable static string and
 * plays no part in the classification.
 */
package com.pp.sdk.main;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

public class AppBase {
    public static int processType;
    private static String processName = "";
    protected static AppBase instance;
    protected boolean inited;

    public static boolean setProcessName(String processName) {
        AppBase.processName = processName;
        return true;
    }

    public static AppBase getInstance() {
        return instance;
    }

    /**
     * Requires bootstrap to have run first, because getInstance returns null until then.
     */
    public static boolean isInited() {
        return AppBase.getInstance().inited;
    }

    /**
     * Looks up this pid among the running processes from the activity service. Returns 1 when its
     * name equals the package name and 2 when it is the package name plus ":download". Any other
     * name, or a pid not in the list, leaves 0.
     */
    private static int getProcessType(Context context) {
        int type = 0 /* unknown */;
        String packageName;
        String procName;
        List<RunningAppProcessInfo> list = ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses();
        int pid = android.os.Process.myPid();
        Iterator<RunningAppProcessInfo> iter = list.iterator();
        while (iter.hasNext()) {
            RunningAppProcessInfo proc = iter.next();
            if (proc.pid == pid) {
                packageName = context.getPackageName();
                procName = proc.processName;
                if (packageName.equals(procName)) {
                    type = 1 /* main process */;
                    break;
                }
                if ((packageName + ":download").equals(procName)) {
                    type = 2 /* download */;
                    break;
                }
                break;
            }
        }
        return type;
    }

    public static String getProcessName() {
        return processName;
    }

    public void onPrepare() {
    }

    protected void onCreateBase(Context context) {
    }

    protected void onInit(Context context) {
    }

    public final void bootstrap(Context context) {
        instance = this;
        onInit(context);
        processType = getProcessType(context);
        switch (processType) {
            case 2: /* download */ {
                return;
            }
            default: {
                onCreateBase(context);
                break;
            }
        }
    }


}
