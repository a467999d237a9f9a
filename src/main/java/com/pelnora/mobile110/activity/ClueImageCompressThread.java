/*
 * Compresses each image chosen for a clue report on a background thread, then starts the uploads.
 * Each source in activity.imagePaths becomes a compressed temp file in the app directory, and its
 * path is appended to activity.pendingPaths. After the loop, uploadIndex is reset to 0 and
 * uploadNext is called. UploadImageListener then advances the index after each success.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.util.FileUtils;
import com.pelnora.util.ImageCompressor;

import java.io.File;

class ClueImageCompressThread extends Thread {

    final LostChildrenClueReportActivity activity;

    ClueImageCompressThread(LostChildrenClueReportActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        for (String source : activity.imagePaths) {
            File f = new File(source);
            String temp = f.getName();
            // Strips the extension, if any, and prefixes the image's position: a first "IMG_1.jpg"
            // gives temp_0_IMG_1 in the app directory.
            int dot = temp.lastIndexOf(".");
            if (dot >= 0) {
                temp = temp.substring(0, dot);
            }
            // The index is pendingPaths.size() read before the add below, so two sources with the
            // same file name still get different temp paths.
            String path = FileUtils.getAppDirectory() + File.separator + "temp_" + activity.pendingPaths.size() + "_" + temp;
            ImageCompressor.compress(source, path, 960, 960, 60);
            activity.pendingPaths.add(path);
        }
        activity.uploadIndex = 0;
        // uploadNext is called from this worker thread, not the UI thread.
        activity.uploadNext();
    }
}
