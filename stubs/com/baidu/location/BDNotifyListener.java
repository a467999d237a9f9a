// Stand-in for the Baidu location SDK's BDNotifyListener (the SDK is not served): the app
// overrides onNotify; nothing in this stand-in raises it.
package com.baidu.location;

public abstract class BDNotifyListener {
    public void onNotify(BDLocation location, float distance) {
    }
}
