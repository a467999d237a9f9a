// Stand-in for the COS SDK's TransferStateListener (the SDK is not served).
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
