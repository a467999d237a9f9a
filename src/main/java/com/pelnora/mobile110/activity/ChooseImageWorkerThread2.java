/*
 * A named thread whose only work is the chooser activity's workerRun, run at background priority.
 */
package com.pelnora.mobile110.activity;

import android.os.Process;

class ChooseImageWorkerThread2 extends Thread {

    ChooseImageWorkerThread2(UserIdCardChooseImageActivity activity, String name) {
        super(name);
        this.activity = activity;
    }

    final UserIdCardChooseImageActivity activity;

    @Override
    public void run() {
        // The priority is set inside run, so it applies to this thread and not the caller. This
        // keeps workerRun from competing with the UI thread for CPU.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        activity.workerRun();
    }
}
