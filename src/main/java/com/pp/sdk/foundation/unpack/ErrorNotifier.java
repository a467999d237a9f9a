/*
 * Runnable posted to the main thread by UnpackManager that sets the manager's progress to -1 and
 * delivers an error code to each registered listener, then to the default listener when enabled.
 */
package com.pp.sdk.foundation.unpack;

class ErrorNotifier implements Runnable {

    final UnpackManager mgr;

    final int code;

    final String packageName;

    final String apkPath;

    ErrorNotifier(UnpackManager mgr, int code, String packageName,
            String apkPath) {
        this.mgr = mgr;
        this.code = code;
        this.packageName = packageName;
        this.apkPath = apkPath;
    }

    @Override
    public void run() {
        boolean hasPreocess = false;
        mgr.progress = -1;
        for (int i = 0; i < mgr.listeners.size(); i++) {
            hasPreocess = mgr.listeners.get(i).onError(code, packageName,
                    apkPath);
        }
        // Each iteration overwrites the flag, so only the last listener's return value decides
        // whether the default listener also runs.
        if (!hasPreocess && mgr.defaultEnabled) {
            mgr.defaultListener.onError(code, packageName, apkPath);
        }
    }

}
