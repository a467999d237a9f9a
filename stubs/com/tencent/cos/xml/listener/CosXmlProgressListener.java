// Stand-in for the COS SDK's CosXmlProgressListener (the SDK is not served).
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
