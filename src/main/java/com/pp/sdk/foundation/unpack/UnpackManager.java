/*
 * Singleton that extracts a zip archive, reading entry names as GBK, into the storage directory
 * and moves the archive's apk to the archive's own path with a .apk extension. unpack runs on the
 * caller's thread and reports through notifier Runnables posted to the main thread, which update
 * progress and call the listeners. Each extracted path is logged to a per-task ini file under the
 * app's files dir; the log drives cleanup on failure, and its last line lets loadCachedPaths
 * rebuild the map of finished apks. cancel sets a volatile flag that the extraction loop polls.
 */
package com.pp.sdk.foundation.unpack;

import android.text.TextUtils;

import com.pp.sdk.foundation.util.FileUtil;
import com.pp.sdk.foundation.util.StorageHelper;
import com.pp.sdk.foundation.unpack.zip.GbkZipFile;
import com.pp.sdk.foundation.unpack.zip.ZipArchiveEntry;
import com.pp.sdk.foundation.pm.PPPackageReceiver;
import com.pp.sdk.foundation.pm.PPPackageReceiver.PackageChangeListener;
import com.pp.sdk.main.MainThreadHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UnpackManager implements PackageChangeListener {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile UnpackManager instance;

    /**
     * SD卡异常
     */
    public final static int UNPACK_ERROR_SD_ABNORMAL = 1;

    /**
     * 存储空间不足
     */
    public final static int UNPACK_ERROR_NO_SPACE_LEFT = 2;

    /**
     * 解压文件异常
     */
    public final static int UNPACK_ERROR_FILE_NO_FOUND = 4;

    /**
     * 文件重命名失败
     */
    public final static int UNPACK_ERROR_RENAME_FAILED = 3;

    /**
     * 当前任务的id
     */
    long currentTaskId = -1;

    /**
     * 任务的进度 (如果为-1表示没有任务，或者任务已经失败了)
     */
    int progress = -1;

    /**
     * Set by cancel and polled between entries and between buffer reads in unpack; volatile so a
     * write from another thread is seen without locking.
     */
    private volatile boolean cancelled = false;

    /**
     * When false, the default listener is never called, even if no listener handled the event.
     */
    boolean defaultEnabled = true;

    /**
     * 默认成功失败回调
     */
    UnpackListener defaultListener = new UnpackErrorNotifier();

    /**
     * Notified in insertion order by the notifiers; the last one's return value decides whether
     * defaultListener runs.
     */
    ArrayList<UnpackListener> listeners;

    private UnpackManager() {
        // Registers for package events so that onPackageRemoved can delete the package's ini file.
        PPPackageReceiver.registerListener(MainThreadHelper.getAppContext(),
                this);
        listeners = new ArrayList<UnpackListener>(2);
    }

    public static UnpackManager getInstance() {
        if (instance == null) {
            synchronized (UnpackManager.class) {
                if (instance == null) {
                    instance = new UnpackManager();
                }
            }
        }
        return instance;
    }

    private void postProgress(int progress) {
        // Each post wraps the event in a notifier, so progress and listener calls happen when it
        // runs on the main thread, not inside unpack.
        MainThreadHelper.postToMain(new ProgressNotifier(this, progress));
    }

    private void postError(int flag, String packageName, String apkPath) {
        MainThreadHelper.postToMain(new ErrorNotifier(this, flag, packageName,
                apkPath));
    }

    private void postSuccess(long taskID, String packageName) {
        MainThreadHelper.postToMain(new SuccessNotifier(this, taskID,
                packageName));
    }

    private void postFailure(long taskID, String packageName) {
        MainThreadHelper.postToMain(new FailureNotifier(this, taskID,
                packageName));
    }

    /**
     * 删除已解压的文件
     */
    protected static void deleteExtracted(String ini) {
        // Each ini line is a path logged by unpack before that entry was written, plus the final
        // renamed apk, so every output is removed and then the ini itself.
        File iniFile = getIniFile(ini);
        if (iniFile.exists()) {
            List<String> list = FileUtil.readLines(iniFile.getAbsolutePath(),
                    "UTF-8");
            for (int i = 0; i < list.size(); i++) {
                String path = list.get(i);
                // An apk entry was written to path plus .tp, so that temp file is removed too.
                if (path.endsWith(".apk")) {
                    new File(path + ".tp").delete();
                }
                new File(path).delete();
            }
            iniFile.delete();
        }
    }

    /**
     * Canonical paths resolve .. segments and symlinks before the prefix test.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (filePath.equals(dirPath)) {
            return true;
        }
        // The added separator stops a sibling with the same prefix from passing: for dir
        // /data/out, /data/out/x is accepted and /data/outside/x is rejected.
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        return filePath.startsWith(dirPath);
    }

    /**
     * Creates the ini directory on demand; the key gets .ini appended, e.g. game gives
     * ini/game.ini.
     */
    private static File getIniFile(String pkgName) {
        File iniDir = new File(MainThreadHelper.getAppContext().getFilesDir(),
                "/ini");
        if (!iniDir.exists()) {
            iniDir.mkdirs();
        }
        return new File(iniDir, pkgName + ".ini");
    }

    /**
     * 解压
     * 
     * @param taskID 任务id
     * @param iniName 记录解压文件的ini文件名
     * @param packageName 包名
     * @param path 压缩包路径
     * @return 解压后的apk路径，失败返回null
     */
    public String unpack(long taskID, String iniName, String packageName,
            String path) {
        // 检查存储路径
        if (TextUtils.isEmpty(StorageHelper.getStorageDir())) {
            // Fails before any task state changes, so currentTaskId and progress keep their old
            // values.
            postError(UNPACK_ERROR_SD_ABNORMAL, packageName, null);
            return null;
        }

        currentTaskId = taskID;
        // Listeners receive onSuccess here as the start signal, before anything is extracted.
        postSuccess(taskID, packageName);

        // 是否取消任务
        cancelled = false;

        String zipApkPath = null;
        String apkPath = null;
        FileWriter writer = null;
        GbkZipFile zf = null;

        try {
            File zip = new File(path);
            File target = new File(StorageHelper.getStorageDir());

            // 创建ini文件
            File ini = getIniFile(iniName);
            // Recreated on each run so the log holds only this run's paths.
            if (ini.exists()) {
                ini.delete();
            }
            ini.createNewFile();
            writer = new FileWriter(ini);
            System.currentTimeMillis();
            // 解压所有文件
            zf = new GbkZipFile(zip, "GBK");

            ArrayList<ZipArchiveEntry> zipEntryList = new ArrayList<ZipArchiveEntry>(
                    30);

            Enumeration<ZipArchiveEntry> e = zf.getEntries();

            long totalSize = 0;
            // First pass collects the entries and sums their uncompressed sizes as the base for
            // percentages.
            while (e.hasMoreElements()) {
                ZipArchiveEntry entry = e.nextElement();
                entry.getName();
                zipEntryList.add(entry);
                totalSize += entry.getSize();
            }

            long extractSize = 0;

            long previous = 0L;

            // Bytes per 1%: a totalSize of 5,000,000 gives 50,000, so a progress event is posted
            // once more than 50,000 new bytes are written; below 100 bytes the step is 0 and every
            // read posts.
            long stepp = totalSize / 100;

            for (int i = 0; i < zipEntryList.size(); i++) {
                if (cancelled) {
                    break;
                }

                ZipArchiveEntry entry = zipEntryList.get(i);
                String dirPath = target.getPath() + File.separator
                        + entry.getName();
                File entryFile = new File(dirPath);
                // An entry name that resolves outside the target, for example through ../, throws
                // here; the catch below reports it as code 4.
                if (!isInsideDir(target, entryFile)) {
                    throw new IOException("Invalid zip entry: "
                            + entry.getName());
                }
                // Logged and flushed before the file is written, so a partial file from a failing
                // entry is still removed by deleteExtracted.
                writer.write(dirPath + "\n");
                writer.flush();

                // If the archive holds several apk entries, the last one becomes apkPath.
                if (!entry.isDirectory()
                        && entry.getName().toLowerCase(Locale.getDefault())
                                .endsWith(".apk")) {
                    apkPath = entryFile.getPath();
                }

                if (!entry.isDirectory()) {
                    entryFile.getParentFile().mkdirs();
                    InputStream in = zf.getInputStream(entry);

                    // 将解压的apk保存到一个临时位置
                    File outFile = entryFile.getPath().equals(apkPath) ? new File(
                            apkPath + ".tp") : entryFile;

                    // The apk is written to apkPath plus .tp and renamed only after the loop, so
                    // the final apk path appears only once every entry is extracted.
                    BufferedOutputStream out = new BufferedOutputStream(
                            new FileOutputStream(outFile), 2048);
                    byte[] buffer = new byte[2048];
                    int readNum;
                    try {

                    // The cancelled check stops the copy mid-entry; the outer loop then exits at
                    // its next check.
                    while ((readNum = in.read(buffer, 0, 2048)) != -1 && !cancelled) {
                        out.write(buffer, 0, readNum);
                        extractSize += readNum;
                        long temp = extractSize - previous;
                        if (temp > stepp) {
                            previous = extractSize;
                            // Percent is extracted bytes over total, e.g. 2,500,000 of 5,000,000
                            // gives 50.
                            postProgress((int) ((double) extractSize
                                    / totalSize * 100));
                        }

                    }

                    out.flush();
                    } finally {
                        // Closes both streams even when a read or write throws, before the
                        // exception reaches the outer catch.
                        out.close();
                        in.close();
                    }

                } else {
                    entryFile.mkdirs();
                }

            }

            // 如果解压被取消
            if (cancelled) {
                // Removes everything logged so far, reports onFailure and clears the flag.
                deleteExtracted(iniName);
                postFailure(taskID, packageName);
                cancelled = false;
                return null;
            }

            // 重命名临时apk
            if (!TextUtils.isEmpty(path)) {
                // The archive path gets its extension replaced: /sdcard/game.zip becomes
                // /sdcard/game.apk.
                zipApkPath = FileUtil.removeExtension(path) + ".apk";
                boolean flag = FileUtil.renameFile(apkPath + ".tp",
                        zipApkPath);
                if (flag) {
                    // Written without a trailing newline as the ini's last line, which
                    // loadCachedPaths reads as the finished apk.
                    writer.write(zipApkPath);
                    writer.flush();
                    apkPath = zipApkPath;
                } else {
                    deleteExtracted(iniName);
                    postError(UNPACK_ERROR_RENAME_FAILED, packageName, null);
                    return null;
                }

                // unpackedPaths is created only by loadCachedPaths, so that call must come before
                // a successful unpack reaches this line.
                unpackedPaths.put(iniName, apkPath);

                // 回调
                postError(0, packageName, apkPath);

                // Success is reported through onError with code 0 and the new apk path.
                return apkPath;
            }
        } catch (Exception e) {
            deleteExtracted(iniName);
            e.printStackTrace();
            String msg = e.getMessage();

            // Storage loss is checked first, then an out-of-space message; anything else,
            // including an invalid entry path, is reported as code 4.
            if (!StorageHelper.isStorageAvailable()) {
                postError(UNPACK_ERROR_SD_ABNORMAL, packageName, null);
            } else if (msg != null
                    && (msg.contains("ENOSPC") || msg.contains("No space"))) {
                postError(UNPACK_ERROR_NO_SPACE_LEFT, packageName, null);
            } else {
                postError(UNPACK_ERROR_FILE_NO_FOUND, packageName, null);
            }

        } finally {
            try {
                // Runs on every exit, including the early returns for cancel and rename failure.
                if (zf != null) {
                    zf.close();
                }
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        }

        // Reached after the catch, or when path is empty and no rename is attempted.
        return null;
    }

    /**
     * 添加回调监听
     */
    public void addListener(UnpackListener listener) {
        if (listener != null) {
            listeners.add(listener);
            // A listener added mid-task gets the current progress at once, called on the caller's
            // thread rather than posted.
            if (progress >= 0) {
                listener.onProgress(currentTaskId, progress);
            }
        }
    }

    /**
     * 获取当前任务的进度
     * 
     * @return 若为-1表示没有任务或者任务失败
     */
    public int getProgress() {
        return progress;
    }

    @Override
    public void onPackageInstalled(String packageName) {

    }

    @Override
    public void onPackageRemoved(String packageName, boolean replace) {
        // 删除ini文件
        File ini = getIniFile(packageName);
        // Deletes the ini named after the package, which is unpack's ini only when iniName was the
        // package name; extracted files stay on disk.
        FileUtil.deleteFile(ini.getAbsolutePath());
    }

    /**
     * 判断当前任务是不是指定任务
     */
    public boolean isCurrent(long taskId) {
        // -1 is the unset value, so no id matches before the first unpack.
        return currentTaskId != -1 && currentTaskId == taskId;
    }

    @Override
    public void onPackageChanged(String packageName, boolean replace) {
    }

    private Map<String, String> unpackedPaths;

    /**
     * 开始加载保存的路径
     */
    public void loadCachedPaths() {
        // Builds the map only once; later calls keep the existing map, including entries added by
        // unpack.
        if (unpackedPaths == null) {
            unpackedPaths = new HashMap<String, String>(5);
            File iniDir = new File(MainThreadHelper.getAppContext()
                    .getFilesDir(), "/ini");
            if (iniDir.exists()) {
                System.currentTimeMillis();
                File[] files = iniDir.listFiles();
                if (files != null) {
                    for (File f : files) {
                        if (f.getName().endsWith(".ini")) {
                            // The key is the ini name without extension, matching unpack's
                            // iniName: game.ini gives game.
                            String key = FileUtil.getFileNameWithoutExtension(f.getAbsolutePath());
                            List<String> list = FileUtil.readLines(
                                    f.getAbsolutePath(), "UTF-8");
                            if (!list.isEmpty()) {
                                // Only a last line ending in .apk whose file still exists counts;
                                // an interrupted run ends its log with an entry path instead.
                                String path = list.get(list.size() - 1);
                                if (path.endsWith(".apk")) {
                                    if (FileUtil.exists(path)) {
                                        unpackedPaths.put(key, path);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public boolean isCachedValid(String fileName) {
        // Needs loadCachedPaths to have run first; a missing key passes null to FileUtil.exists.
        return FileUtil.exists(unpackedPaths.get(fileName));
    }

    public void cancel() {
        // Takes effect at the next check in unpack's loops; unpack resets the flag when it starts.
        cancelled = true;
    }
}
