// Stand-in for the COS SDK's CosXmlServiceConfig (the SDK is not served): the app id and region
// it is built with. There is no COS here: uploads go to the store that issued the credentials (see
// TransferManager).
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    final String appId;
    final String region;
    final boolean debuggable;

    CosXmlServiceConfig(Builder b) {
        appId = b.appId;
        region = b.region;
        debuggable = b.debuggable;
    }

    public static class Builder {
        private String appId;
        private String region;
        private boolean debuggable;

        public Builder setAppidAndRegion(String appId, String region) {
            this.appId = appId;
            this.region = region;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
