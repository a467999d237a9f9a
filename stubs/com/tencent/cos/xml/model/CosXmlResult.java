// Stand-in for the COS SDK's CosXmlResult (the SDK is not served).
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String accessUrl;
}
