/*
 * Handles scan outcomes: the progress dialog is dismissed for every message. Then what 300 passes
 * the text and scanBitmap to onResultHandler, 303 shows its text as a long toast, and other values
 * do nothing more.
 */
package com.pelnora.mobile110.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ScanResultHandler extends Handler {
    
    final MipcaActivityCapture activity;
    
    ScanResultHandler(MipcaActivityCapture capture)
    {
        activity = capture;
    }
    
    public void handleMessage(Message m)
    {
        super.handleMessage(m);
        activity.mProgress.dismiss();
        switch (m.what) {
        default:
            break;
        case 300:
            activity.onResultHandler((String)m.obj, activity.scanBitmap);
            break;
        case 303:
            Toast.makeText(activity, (String)m.obj, Toast.LENGTH_LONG).show();
            break;
        }
    }
}
