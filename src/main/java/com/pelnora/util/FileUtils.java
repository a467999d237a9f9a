/*
 * Static file helpers built around one app folder on external storage. getAppDirectory creates
 * that folder, and getTempFilePath and getJpgFilePath name new files inside it with a fresh UUID.
 * The other helpers copy streams and files, check whether files exist, read an asset as UTF-8
 * text, and delete or size a folder tree. closeQuietly closes the streams that these helpers open.
 */
package com.pelnora.util;

import android.os.Environment;

import com.pelnora.application.PelnoRaApp;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.apache.http.util.EncodingUtils;

public class FileUtils {
    /**
     * 得到应用程序文件存放的目录
     */
    public static String getAppDirectory() {
        String filePath = "";
        File externalDir = Environment.getExternalStorageDirectory();
        // When external storage gives no directory, the method returns an empty string, and temp
        // paths then start at the root separator.
        if (externalDir != null) {
            filePath = externalDir.getAbsolutePath() + File.separator + "AppFiles" + File.separator + AppInfo.getDirectoryName();
            File baseDir = new File(filePath);
            if (!baseDir.exists()) {
                // mkdirs also creates missing parent folders. Its result is ignored, so the
                // returned path may not exist.
                baseDir.mkdirs();
            }
        }

        return filePath;
    }

    public static int copyStreamSize(InputStream input, OutputStream output) throws IOException {
        long lLen = copyStreamLong(input, output);
        // A length beyond Integer.MAX_VALUE gives -1 instead of a wrapped negative count, and the
        // data is still fully copied.
        if (lLen > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) lLen;
    }

    public static long copyStreamLong(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[4096];
        long count = 0;
        int n = 0;
        // Copies in 4096-byte chunks until the end of the stream. Neither stream is flushed or
        // closed here, which is left to the caller.
        while ((n = input.read(buffer)) != -1) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    /**
     * 得到一个临时文件路径
     */
    public static String getTempFilePath() {
        // The name is a UUID with no extension, and getJpgFilePath adds .jpg.
        return getAppDirectory() + File.separator + AppUtils.generateUuid();
    }

    /**
     * 根据文件的路径判断该文件是否存在,存在返回true
     *
     * @param filePath 文件所在的路径
     */
    public static boolean fileExistsByPath(String filePath) {
        return fileExists(new File(filePath));
    }

    public static String getJpgFilePath() {
        return getTempFilePath() + ".jpg";
    }

    /**
     * 文件是否存在
     */
    public static boolean fileExists(File file) {
        if (file != null && file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 从assets 文件夹中读取文件内容
     *
     * @param fileName 文件的名字
     */
    public static String readAssetAsString(String fileName) {
        InputStream is = null;
        String result = null;
        try {
            is = PelnoRaApp.getInstance().getAssets().open(fileName);
            int lenght = is.available();
            byte[] buffer = new byte[lenght];
            is.read(buffer);
            result = EncodingUtils.getString(buffer, "UTF-8");
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Null means the asset could not be opened or read.
            result = null;
        } finally {
            // This close in finally covers the path where an IOException skips the close above.
            closeQuietly(is);
        }
        return result;
    }

    /**
     * 删除一个文件夹的所有内容，包括子文件夹，NPE处理
     *
     * @param obj 文件夹
     */
    public static void deleteRecursively(File obj) {
        try {
            if (obj != null) {
                if (obj.exists()) {//文件存在
                    if (obj.isFile()) {//如果是文件,删除
                        // Children are deleted first because a directory can only be deleted when
                        // empty.
                        obj.delete();
                    } else if (obj.isDirectory()) {//如果是目录,递归删除所有子类
                        File[] children = obj.listFiles();
                        if (children != null) {
                            for (int i = 0; i < children.length; i++) {
                                deleteRecursively(children[i]);
                            }
                        }
                    }

                    // Removes the now-empty directory; for a plain file this is a second call
                    // after the delete above.
                    obj.delete();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将某一目录中的文件copy到另一目录
     */
    public static boolean copyFile(String oldPath, String newPath) {
        FileInputStream in = null;
        FileOutputStream outStream = null;
        try {
            in = new FileInputStream(oldPath);
            outStream = new FileOutputStream(newPath);
            // The whole source file is buffered in memory and written in one go, so its size is
            // bounded by the available heap.
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int readCount = -1;
            while ((readCount = in.read(buffer)) != -1) {
                bout.write(buffer, 0, readCount);
            }
            byte[] data = bout.toByteArray();
            outStream.write(data);
            bout.close();
            outStream.close();
            in.close();
            return true;
        } catch (Exception e) {
        } finally {
            // The streams are closed here whether the copy succeeded or not, and any exception
            // makes the method return false.
            closeQuietly(outStream);
            closeQuietly(in);
        }
        return false;
    }

    /** Closes c if it is not null; a failure to close is only printed. */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 所有的文件是否都存在
     */
    public static boolean allFilesExist(List<String> list) {

        // A null list counts as not all present, while an empty list gives true.
        if (list != null) {
            for (String path : list) {
                if (!fileExistsByPath(path)) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }

    }

    /**
     * 递归求取目录大小
     */
    public static long getFolderSize(File f) {
        long size = 0;
        try {
            // listFiles returns null for a plain file or an unreadable folder. The resulting
            // exception is printed and the size summed so far is returned, so a plain file passed
            // in gives 0.
            File flist[] = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    // Subfolders are summed recursively, and each file adds its length in bytes.
                    size = size + getFolderSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
}
