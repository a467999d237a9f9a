// Stand-in for the Baidu map SDK's TextOptions (the SDK is not served).
package com.baidu.mapapi.map;

public final class TextOptions extends OverlayOptions {
    @Override
    Overlay newOverlay() {
        return new Overlay();
    }
}
