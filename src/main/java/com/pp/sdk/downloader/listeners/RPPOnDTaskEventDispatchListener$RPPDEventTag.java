/*
 * Constant int codes 1 to 8 for downloader events: DB restore start, end and error, busy, idle,
 * 2G3G error, no network and hijack APK.
 */
package com.pp.sdk.downloader.listeners;

public interface RPPOnDTaskEventDispatchListener$RPPDEventTag
{
  public static final int D_EVENT_DOWNLOADER_2G3G_ERROR = 6;
  public static final int D_EVENT_DOWNLOADER_BUSY = 4;
  public static final int D_EVENT_DOWNLOADER_HIJACK_APK = 8;
  public static final int D_EVENT_DOWNLOADER_IDLE = 5;
  public static final int D_EVENT_DOWNLOADER_NO_NETWORK = 7;
  public static final int D_EVENT_RESTORE_DB_END = 2;
  public static final int D_EVENT_RESTORE_DB_ERROR = 3;
  public static final int D_EVENT_RESTORE_DB_START = 1;
}
