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
            // The output name drops the extension and carries the image's position: "/x/IMG_1.jpg" first becomes "<app dir>/temp_0_IMG_1".
            // A file name without a dot is kept whole.
            int dot = filename.lastIndexOf(".");
            String compress_path = FileUtils.getAppDirectory() + File.separator + "temp_" + picPaths.size() + "_" + (dot < 0 ? filename : filename.substring(0, dot));
            ImageCompressor.compress(path, compress_path, 960, 960, 60);
            picPaths.add(compress_path);
        }
        // The request runs on this thread, and only after every image is compressed.
        this.activity.submitRequest.setImagePaths(picPaths);
        this.activity.submitRequest.startPlain();
    }
}
