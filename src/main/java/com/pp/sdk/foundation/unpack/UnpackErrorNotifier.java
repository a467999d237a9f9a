/*
 * Default UnpackListener created by UnpackManager: it ignores progress, start and cancel events,
 * and shows a toast for known error codes; every method returns false, so the caller never treats
 * the event as handled here.
 */
package com.pp.sdk.foundation.unpack;

import com.pp.sdk.ui.inform.ToastUtil;

public class UnpackErrorNotifier implements UnpackListener {

    @Override
    public boolean onProgress(long taskID, int progress) {
        return false;
    }

    @Override
    public boolean onSuccess(long taskID, String path) {
        return false;
    }

    @Override
    public boolean onFailure(long taskID, String path) {
        return false;
    }

    @Override
    public boolean onError(int code, String path, String newFilePath) {
        // Here path receives the package name passed by UnpackManager, so the message names the
        // package.
        String msg = String.format("%1$s 解压失败", path);
        // Code 0, which unpack sends on success, and any unknown code match no case and show
        // nothing; codes 3 and 4 share the same text.
        switch (code) {
        case UnpackManager.UNPACK_ERROR_SD_ABNORMAL:
            ToastUtil.show(msg + "  SD卡异常");
            break;
        case UnpackManager.UNPACK_ERROR_NO_SPACE_LEFT:
            ToastUtil.show(msg + "  存储空间不足");
            break;
        case UnpackManager.UNPACK_ERROR_FILE_NO_FOUND:
            ToastUtil.show(msg + "  压缩包异常");
            break;

        case UnpackManager.UNPACK_ERROR_RENAME_FAILED:
            ToastUtil.show(msg + "  压缩包异常");
            break;
        }
        return false;
    }

}
