// Stand-in for the COS SDK's COSXMLUploadTask (the SDK is not served): an upload under way. The
// listeners are set after the task has started, as with the SDK; every event is delivered on the
// main thread after they are set.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;

public class COSXMLUploadTask {
    volatile TransferStateListener stateListener;
    volatile CosXmlProgressListener progressListener;
    volatile CosXmlResultListener resultListener;

    COSXMLUploadTask() {
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }
}
