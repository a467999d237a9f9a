// Stand-in for the COS SDK's CosXmlServiceConfig (the SDK is not served). There is no COS here:
// uploads go to the endpoint set with setUploadEndpoint (see TransferManager), the hook for
// whatever serves the files.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private static volatile String uploadEndpoint;

    final String appId;
    final String region;
    final boolean debuggable;

    CosXmlServiceConfig(Builder b) {
        appId = b.appId;
        region = b.region;
        debuggable = b.debuggable;
    }

    /** Base URL every upload is POSTed under; null (the default) makes uploads fail. */
    public static void setUploadEndpoint(String url) {
        uploadEndpoint = url;
    }

    public static String getUploadEndpoint() {
        return uploadEndpoint;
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
