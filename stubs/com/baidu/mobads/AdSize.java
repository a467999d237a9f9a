// Stand-in for the Baidu ads SDK's AdSize (the SDK is not served).
package com.baidu.mobads;

public enum AdSize {
    Banner
}
