// Stand-in for the COS SDK's CosXmlClientException (the SDK is not served).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public final String errorMessage;

    public CosXmlClientException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }
}
