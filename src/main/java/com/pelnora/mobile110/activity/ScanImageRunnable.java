/*
 * Decodes a code from the image at activity.photo_path and sends the outcome to the activity's
 * handler. Message 300 carries the decoded text; 303 carries a failure text when scanningImage
 * returns null.
 */
package com.pelnora.mobile110.activity;

import android.os.Message;

import com.google.zxing.Result;

class ScanImageRunnable implements Runnable {
    
    final MipcaActivityCapture activity;
    
    ScanImageRunnable(MipcaActivityCapture capture)
    {
        activity = capture;
    }
    
    public void run()
    {
        Result r = activity.scanningImage(activity.photo_path);
        if (r != null) {
            Message m = activity.mHandler.obtainMessage();
            m.what = 300;
            m.obj = r.getText();
            activity.mHandler.sendMessage(m);
        } else {
            Message m = activity.mHandler.obtainMessage();
            m.what = 303;
            m.obj = "Scan failed!";
            activity.mHandler.sendMessage(m);
        }
    }
}
