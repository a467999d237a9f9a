/*
 * Loads the share icon of the web activity's current share info through the shared image loader.
 * It does nothing when no share info is set, ignores its string argument and always returns null.
 */
package com.pelnora.mobile110.activity;

import com.common.task.BackgroundTask;
import com.nostra13.universalimageloader.core.ImageLoader;

class PreloadShareIconTask extends BackgroundTask {
    final WebActivity activity;

    PreloadShareIconTask(final WebActivity activity) {
        super();
        this.activity = activity;
    }

    public Void loadShareIcon(final String str) {
        if (this.activity.shareInfo != null) {
            // loadImageSync blocks until the image is loaded.
            ImageLoader.getInstance().loadImageSync(this.activity.shareInfo.share_icon);
        }
        return null;
    }

    public Object run(final Object str) {
        return this.loadShareIcon((String) str);
    }
}
