package com.pelnora.mobile110.activity;

import com.pelnora.util.FileUtils;
import com.pelnora.util.ImageCompressor;

import java.io.File;
import java.util.Iterator;

class ImageCompressThread extends Thread {
    
    final LostChildrenTipsActivity activity;
    
    ImageCompressThread(LostChildrenTipsActivity tipsActivity)
    {
        super();
        activity = tipsActivity;
    }
    
    @Override
    public void run()
    {
        super.run();
        Iterator<String> it = activity.imagePaths.iterator();
        int index = 0;
        while (it.hasNext()) {
            String imagePath = it.next();
            File oldFile = new File(imagePath);
            String temp_name = oldFile.getName();
            // The extension, if any, is dropped and the image's index keeps names apart. For example,
            // a first image "a.jpg" becomes "temp_0_a" in the app directory.
            int dot = temp_name.lastIndexOf(".");
            if (dot >= 0) {
                temp_name = temp_name.substring(0, dot);
            }
            String temp_path = FileUtils.getAppDirectory() + File.separator + "temp_" + (index++) + "_" +  temp_name;
            ImageCompressor.compress(imagePath, temp_path, 960, 960, 60);
            activity.compressedPaths.add(temp_path); 
        }
        // Uploads start only after every image is compressed, and uploadNext is called from this
        // thread.
        activity.uploadIndex = 0;
        activity.uploadNext();
    }
}
