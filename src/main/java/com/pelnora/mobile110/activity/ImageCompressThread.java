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
        while (it.hasNext()) {
            String imagePath = it.next();
            File oldFile = new File(imagePath);
            String temp_name = oldFile.getName();
            // Each file name must contain a dot, or substring throws. For example, "a.jpg" becomes
            // "temp_a" in the app directory.
            temp_name = temp_name.substring(0, temp_name.lastIndexOf("."));
            String temp_path = FileUtils.getAppDirectory() + File.separator + "temp_" +  temp_name;
            ImageCompressor.compress(imagePath, temp_path, 960, 960, 60);
            activity.compressedPaths.add(temp_path); 
        }
        // Uploads start only after every image is compressed, and uploadNext is called from this
        // thread.
        activity.uploadIndex = 0;
        activity.uploadNext();
    }
}
