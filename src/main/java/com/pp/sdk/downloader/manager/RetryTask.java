/*
 * Wraps one remote call on the download service so that it can be queued and retried. run appends
 * the task to the manager's shared queue and drains the queue if connected. tryExecute sets failed
 * when there is no connection or the call throws, and drainQueue reads that flag to decide whether
 * to requeue.
 */
package com.pp.sdk.downloader.manager;

import android.os.RemoteException;

abstract class RetryTask
  implements Runnable
{
  final RPPDServiceManager manager;
  int retryCount;
  boolean failed;

  RetryTask(RPPDServiceManager manager)
  {
    this.retryCount = 0;
    this.failed = false;
    this.manager = manager;
  }

  abstract void execute()
    throws RemoteException;

  public void tryExecute()
  {
    try
    {
      if (this.manager.isConnected())
        execute();
      else
        this.failed = true;
    }
    catch (RemoteException e)
    {
      this.failed = true;
    }
  }

  public void resetConnection()
  {
    this.manager.service = null;
    this.manager.bindService();
  }

  boolean isRetryExhausted()
  {
    return this.retryCount > 3;
  }

  public void run()
  {
    this.manager.pendingTasks.addLast(this);
    if (this.manager.isConnected())
      this.manager.drainQueue();
  }
}
