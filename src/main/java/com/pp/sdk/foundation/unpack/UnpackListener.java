package com.pp.sdk.foundation.unpack;

/**
 * Each notifier keeps only the last listener's return value. If that value is false, the manager's
 * default listener also receives the event.
 */
public interface UnpackListener {

    /**
     * 
     * @param taskID 当前解压的id
     * @param progress 解压进度
     * @return 是否处理了
     */
    public boolean onProgress(long taskID, int progress);

    /**
     * 开始解压
     * 
     * @return 是否处理了
     */
    public boolean onSuccess(long taskID, String path);

    /**
     * 解压被取消
     * 
     * @return 是否处理了
     */
    public boolean onFailure(long taskID, String path);

    /**
     * 解压结束
     * 
     * @param code 0表示成功，其他参见UnpackManager中的错误码
     * @param path 包名
     * @param newFilePath 解压后的apk路径
     * @return 是否处理了
     */
    public boolean onError(int code, String path, String newFilePath);
}
