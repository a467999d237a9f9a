package com.pelnora.mobile110.activity;

import com.pelnora.util.FileUtils;
import com.pelnora.util.ImageCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

class CrimeSubmitCompressThread extends Thread {
    final CrimeSubmitActivity activity;

    CrimeSubmitCompressThread(CrimeSubmitActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        super.run();
        ArrayList<String> picPaths = new ArrayList<>();
        Iterator<String> it = this.activity.imagePaths.iterator();
        while (it.hasNext()) {
            String path = it.next();
            String filename = new File(path).getName();
            // The output name drops the extension: "/x/IMG_1.jpg" becomes "<app dir>/temp_IMG_1".
            // Each file name must contain a dot.
            String compress_path = FileUtils.getAppDirectory() + File.separator + "temp_" + filename.substring(0, filename.lastIndexOf("."));
            ImageCompressor.compress(path, compress_path, 960, 960, 60);
            picPaths.add(compress_path);
        }
        // The request runs on this thread, and only after every image is compressed.
        this.activity.submitRequest.setImagePaths(picPaths);
        this.activity.submitRequest.startPlain();
    }
}
