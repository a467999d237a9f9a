// Stand-in for the COS SDK's TransferConfig (the SDK is not served; the stand-in uploads each
// file in one request, so there is nothing to configure).
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
