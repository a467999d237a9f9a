/*
 * Keeps a main-thread cache of download task records sent by a remote service and fans each
 * service event out to listeners grouped by source type, by task unique id, or for all tasks.
 * Every method of the binder stub `remoteCallback` posts a Runnable to the main thread, and each
 * Runnable updates `taskInfoCache` before notifying listeners. Until a fetched-list callback
 * arrives with its finished flag set, `listFetched` stays false: lookups return empty or null,
 * most events are dropped, and `requestDTaskInfoList` queues requests in `pendingRequests`. Once
 * the full list lands, the queued requests are answered and the count listeners are refreshed.
 * Source type 0 is an aggregate channel: it receives events for tasks whose
 * `needCallbackToSourceTypeAll` is true, and filtering by source 0 returns tasks of every source
 * type.
 */
package com.pp.sdk.downloader.manager;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.pp.sdk.downloader.remote.IRPPDCallback;
import com.pp.sdk.downloader.info.RPPDRequestTaskInfo;
import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.downloader.listeners.RPPOnDTaskChangedListener;
import com.pp.sdk.downloader.listeners.RPPOnDTaskCountChangedListener;
import com.pp.sdk.downloader.listeners.RPPOnDTaskEventDispatchListener;
import com.pp.sdk.downloader.listeners.RPPOnDTaskListener;
import com.pp.sdk.foundation.util.IntKeyedArray;
import com.pp.sdk.foundation.util.LongKeyedArray;
import com.pp.sdk.main.MainThreadHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazily created singleton. Its constructor requests the full task list right away, so the cache
 * starts filling as soon as the service answers.
 */
public class RPPDTaskInfoManager {

    /**
     * Set back to null by `onExit`. While it is null, the static unregister methods do nothing.
     */
    private static RPPDTaskInfoManager instance;
    /**
     * Used only to ask the service for the task list, and only when the first request is queued.
     */
    private RPPDServiceManager serviceManager = RPPDServiceManager.getInstance();

    /**
     * Holds the records of every source type, keyed by unique id. It is filled by the fetched-list
     * callback and then kept current by the added, changed and deleted callbacks. Every read is
     * ignored while `listFetched` is false.
     */
    LongKeyedArray<RPPDTaskInfo> taskInfoCache = new LongKeyedArray<>(10);
    /**
     * Keyed by source type. The lists under key 0 also receive events for tasks from other source
     * types when those tasks have `needCallbackToSourceTypeAll` set.
     */
    IntKeyedArray<List<RPPOnDTaskListener>> taskListeners = new IntKeyedArray<>(10);
    /**
     * Keyed by source type. Each listener is handed the size of `filterTaskInfos(sourceType, 2)`,
     * which is the number of uncompleted tasks for that source.
     */
    IntKeyedArray<List<RPPOnDTaskCountChangedListener>> countListeners = new IntKeyedArray<>(5);
    /**
     * Keyed by task unique id, so these listeners hear only about that one task.
     */
    LongKeyedArray<List<RPPOnDTaskChangedListener>> changedListeners = new LongKeyedArray<>(10);
    /**
     * These listeners receive the change, progress and state callbacks for every cached task.
     */
    List<RPPOnDTaskChangedListener> wholeChangedListeners = new ArrayList<>(5);
    /**
     * Receives raw service events that never touch the cache.
     */
    List<RPPOnDTaskEventDispatchListener> eventListeners = new ArrayList<>(2);

    /**
     * Written only by the fetched-list callback, from its finished flag. It gates every cache read
     * and most of the event callbacks.
     */
    boolean listFetched = false;

    /**
     * Null means no list request has been sent yet. Non-null means a request is in flight. The
     * queued requests are replayed, and the field is reset to null, once the full list arrives.
     */
    List<RPPDRequestTaskInfo> pendingRequests;

    /**
     * Each method runs on a binder thread, captures its arguments as finals and posts the real
     * work to the main thread. That keeps all cache and listener-list access on one thread. Each
     * method returns true at once, whatever its posted work later does.
     */
    final IRPPDCallback.Stub remoteCallback = new IRPPDCallback.Stub() {
        @Override
        public boolean onDTaskAdded(final RPPDTaskInfo info, final int stateType) throws RemoteException {
            // Events that arrive before the full list has been fetched are dropped entirely.
            MainThreadHelper.postToMain(new Runnable() {
                private void notifyAdded(List<RPPOnDTaskListener> listeners) {
                    if (null != listeners) {
                        // Walking the list backwards lets a listener unregister itself inside its
                        // callback without making the loop skip the next listener.
                        for (int i = listeners.size() - 1; i >= 0; --i) {
                            listeners.get(i).onDTaskAdded(info, stateType);
                        }
                    }
                }

                @Override
                public void run() {
                    if (hadDTaskInfoListFetched()) {
                        switch (stateType) {
                            // Only stateType 3 or 5 stores the record. Any other stateType still
                            // notifies the listeners but leaves the cache untouched, so later
                            // lookups by this id return null.
                            case 3:
                            case 5:
                                taskInfoCache.put(info.getUniqueId(), info);
                                break;
                        }
                        // The task's own source-type listeners are notified first. The aggregate
                        // key 0 listeners follow only when the task is flagged for them.
                        notifyAdded(taskListeners.get(info.getSourceType()));
                        if (info.needCallbackToSourceTypeAll()) {
                            notifyAdded(taskListeners.get(0));
                        }
                        // Completed tasks are not part of the uncompleted count built by
                        // `filterTaskInfos(…, 2)`, so count listeners are told, with count type 1,
                        // only when the added task is uncompleted.
                        if (!info.isCompleted()) {
                            notifyCountChanged(info.getSourceType(), 1);
                            if (info.needCallbackToSourceTypeAll()) {
                                notifyCountChanged(0, 1);
                            }
                        }
                    }
                }
            });
            return true;
        }

        @Override
        public boolean onDTaskInfoChanged(final RPPDTaskInfo res) throws RemoteException {
            MainThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {

                    // Only tasks already in the cache are updated, and returns null before the
                    // list is fetched. The cached record is updated through `resetDTaskInfo`, and
                    // listeners receive that cached object rather than `res`.
                    RPPDTaskInfo taskInfo = getDTaskInfoByUniqueId(res.getUniqueId());
                    if (taskInfo != null) {
                        taskInfo.resetDTaskInfo(res);
                        // Per-id listeners are called before the listeners for all tasks.
                        List<RPPOnDTaskChangedListener> listeners = changedListeners.get(taskInfo.getUniqueId());
                        if (null != listeners) {
                            for (int i = listeners.size() - 1; i >= 0; --i) {
                                listeners.get(i).onDTaskInfoChanged(taskInfo);
                            }
                        }
                        for (int i = wholeChangedListeners.size() - 1; i >= 0; --i) {
                            wholeChangedListeners.get(i).onDTaskInfoChanged(taskInfo);
                        }
                    }
                }
            });

            return true;
        }

        @Override
        public boolean onDTaskListDeleted(final List<RPPDTaskInfo> infos, final int deleteReason) throws RemoteException {
            MainThreadHelper.postToMain(new Runnable() {
                // Recomputes the count for `sourceType` first (count type 2), then collects the
                // deleted records that belong to that source. For source 0 that means the flagged
                // records, for any other source an exact type match. Listeners are skipped when
                // nothing matches. Every record gets `setState(6)` whenever this source type has
                // task listeners.
                private void notifyListDeleted(int sourceType) {
                    notifyCountChanged(sourceType, 2);
                    List<RPPOnDTaskListener> listeners = taskListeners.get(sourceType);
                    if (null != listeners) {
                        List<RPPDTaskInfo> tmpInfos = new ArrayList<>();
                        for (int i = infos.size() - 1; i >= 0; --i) {
                            RPPDTaskInfo info = infos.get(i);
                            info.setState(6);
                            if (sourceType == 0) {
                                if (info.needCallbackToSourceTypeAll()) {
                                    tmpInfos.add(info);
                                }
                            } else if (info.getSourceType() == sourceType) {
                                tmpInfos.add(info);
                            }
                        }
                        if (!tmpInfos.isEmpty()) {
                            for (int i = listeners.size() - 1; i >= 0; --i) {
                                listeners.get(i).onDTaskListDeleted(tmpInfos, deleteReason);
                            }
                        }
                    }
                }

                @Override
                public void run() {
                    // The records are removed before any notification, so the counts computed in
                    // `notifyCountChanged` already exclude the deleted tasks.
                    if (hadDTaskInfoListFetched() && !infos.isEmpty()) {
                        for (int i = infos.size() - 1; i >= 0; --i) {
                            RPPDTaskInfo info = infos.get(i);
                            taskInfoCache.remove(info.getUniqueId());
                        }
                        // Source types 3, 5, 6, 2, 1 and 0 are visited in this order. Count
                        // listeners registered under any other source type are not told about the
                        // deletion.
                        notifyListDeleted(3);
                        notifyListDeleted(5);
                        notifyListDeleted(6);
                        notifyListDeleted(2);
                        notifyListDeleted(1);
                        notifyListDeleted(0);
                    }
                }
            });

            return true;
        }

        @Override
        public boolean onDTaskInfoListFetched(final List<RPPDTaskInfo> infos, final boolean finished) throws RemoteException {
            // A null list is ignored and leaves `listFetched` unchanged.
            if (infos != null) {
                MainThreadHelper.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        // After the initial fetch, a new list acts as a refresh. Stopped records
                        // go through `onDTaskStateChanged`, which posts again, so their listeners
                        // are notified later. Other records are copied into their cached
                        // counterpart, and ids missing from the cache are not added.
                        if (hadDTaskInfoListFetched()) {
                            for (int i = infos.size() - 1; i >= 0; --i) {
                                // The try block is needed because `onDTaskStateChanged` declares
                                // `RemoteException`.
                                try {
                                    RPPDTaskInfo info = infos.get(i);
                                    if (info.isStopped()) {
                                        onDTaskStateChanged(info);
                                    } else {
                                        RPPDTaskInfo oldInfo = getDTaskInfoByUniqueId(info.getUniqueId());
                                        if (oldInfo != null)
                                            oldInfo.resetDTaskInfo(info);
                                    }
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Before the full list exists, batches accumulate in the cache and
                            // `finished` false keeps the gate closed. Example: a batch of 20 with
                            // finished false, then a batch of 15 with finished true, leaves 35
                            // records cached, and the pending requests are replayed once.
                            for (int i = infos.size() - 1; i >= 0; --i) {
                                RPPDTaskInfo info = infos.get(i);
                                taskInfoCache.put(info.getUniqueId(), info);
                            }
                            listFetched = finished;
                            // The pending requests are replayed in arrival order. Each one goes
                            // through `fetchTaskInfoListAsync`, which posts again, so the
                            // callbacks run after this Runnable ends.
                            if (hadDTaskInfoListFetched() && pendingRequests != null) {
                                RPPDRequestTaskInfo reqInfo;
                                for (int i = 0; i < pendingRequests.size(); ++i) {
                                    reqInfo = pendingRequests.get(i);
                                    fetchTaskInfoListAsync(reqInfo.sourceType,
                                            reqInfo.stateType, reqInfo.callback);
                                }
                                pendingRequests.clear();
                                pendingRequests = null;
                                int sourceType;
                                // Every source type that has count listeners receives its fresh
                                // uncompleted count with count type 3.
                                for (int i = countListeners.size() - 1; i >= 0; --i) {
                                    sourceType = countListeners.keyAt(i);
                                    notifyCountChanged(sourceType, 3);
                                }
                            }
                        }
                    }
                });
            }

            return true;
        }

        @Override
        public boolean onDTaskDSizeChanged(final RPPDTaskInfo res) throws RemoteException {
            MainThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    RPPDTaskInfo taskInfo = getDTaskInfoByUniqueId(res.getUniqueId());
                    if (taskInfo != null) {
                        // The old progress must be read before `resetDTaskInfo` overwrites it.
                        // Example: cached 0.4 and incoming 0.55 means the listeners receive (task,
                        // 0.4, 0.55).
                        final float oldProgress = taskInfo.getProgress();
                        final float newProgress = res.getProgress();
                        taskInfo.resetDTaskInfo(res);
                        List<RPPOnDTaskChangedListener> listeners = changedListeners.get(taskInfo.getUniqueId());
                        if (null != listeners) {
                            for (int i = listeners.size() - 1; i >= 0; --i) {
                                listeners.get(i).onDTaskDSizeChanged(taskInfo,
                                        oldProgress, newProgress);
                            }
                        }
                        for (int i = wholeChangedListeners.size() - 1; i >= 0; --i) {
                            wholeChangedListeners.get(i).onDTaskDSizeChanged(taskInfo,
                                    oldProgress, newProgress);
                        }
                    }
                }
            });

            return true;
        }

        @Override
        public boolean onDTaskDeleted(final RPPDTaskInfo info, final int deleteReason) throws RemoteException {
            MainThreadHelper.postToMain(new Runnable() {
                // Each listener call is preceded by `setState(6)` on the same record, so every
                // listener sees state 6.
                private void notifyDeleted(List<RPPOnDTaskListener> listeners) {
                    if (null != listeners) {
                        for (int i = listeners.size() - 1; i >= 0; --i) {
                            RPPOnDTaskListener listener = listeners.get(i);
                            info.setState(6);
                            listener.onDTaskDeleted(info, deleteReason);
                        }
                    }
                }

                @Override
                public void run() {
                    if (hadDTaskInfoListFetched()) {
                        // The record is removed before the count is recomputed, so the count no
                        // longer includes it.
                        taskInfoCache.remove(info.getUniqueId());
                        notifyDeleted(taskListeners.get(info.getSourceType()));
                        if (info.needCallbackToSourceTypeAll()) {
                            notifyDeleted(taskListeners.get(0));
                        }
                        // Only an uncompleted task changes the uncompleted count, hence count type
                        // 1 only in that case.
                        if (!info.isCompleted()) {
                            notifyCountChanged(info.getSourceType(), 1);
                            if (info.needCallbackToSourceTypeAll()) {
                                notifyCountChanged(0, 1);
                            }
                        }
                    }
                }
            });
            return true;
        }

        @Override
        public boolean onDTaskStateChanged(final RPPDTaskInfo info) throws RemoteException {
            MainThreadHelper.postToMain(new Runnable() {
                final void notifyCompleted(List<RPPOnDTaskListener> listeners, RPPDTaskInfo info) {
                    if (null != listeners) {
                        for (int i = listeners.size() - 1; i >= 0; --i) {
                            listeners.get(i).onDTaskCompleted(info);
                        }
                    }
                }

                private void notifyErrored(List<RPPOnDTaskListener> listeners, RPPDTaskInfo info) {
                    if (null != listeners) {
                        for (int i = listeners.size() - 1; i >= 0; --i) {
                            listeners.get(i).onDTaskErrored(info);
                        }
                    }
                }

                final void notifyStateChanged(List<RPPOnDTaskChangedListener> listeners, RPPDTaskInfo info) {
                    if (null != listeners) {
                        for (int i = listeners.size() - 1; i >= 0; --i) {
                            listeners.get(i).onDTaskStateChanged(info);
                        }
                    }
                }

                @Override
                public void run() {
                    // Returns null before the list is fetched or for an unknown id, and in that
                    // case nothing is dispatched.
                    final RPPDTaskInfo taskInfo = getDTaskInfoByUniqueId(info.getUniqueId());
                    if (taskInfo != null) {
                        taskInfo.resetDTaskInfo(info);
                        if (taskInfo.isCompleted()) {
                            // 完成状态延迟250ms再分发
                            MainThreadHelper.postDelayedToMain(new Runnable() {
                                @Override
                                public void run() {
                                    notifyStateChanged(changedListeners.get(taskInfo.getUniqueId()), taskInfo);
                                    notifyStateChanged(wholeChangedListeners, taskInfo);
                                    notifyCompleted(taskListeners.get(taskInfo.getSourceType()), taskInfo);
                                    if (taskInfo.needCallbackToSourceTypeAll()) {
                                        notifyCompleted(taskListeners.get(0), taskInfo);
                                    }
                                    notifyCountChanged(taskInfo.getSourceType(), 1);
                                    if (taskInfo.needCallbackToSourceTypeAll()) {
                                        notifyCountChanged(0, 1);
                                    }
                                }
                            }, 250L);
                        } else {
                            // For a task that is not completed, state listeners are notified
                            // immediately. Task listeners hear about it only when the new state is
                            // an error.
                            notifyStateChanged(changedListeners.get(taskInfo.getUniqueId()), taskInfo);
                            notifyStateChanged(wholeChangedListeners, taskInfo);
                            if (taskInfo.isError()) {
                                notifyErrored(taskListeners.get(taskInfo.getSourceType()), taskInfo);
                                if (taskInfo.needCallbackToSourceTypeAll()) {
                                    notifyErrored(taskListeners.get(0), taskInfo);
                                }
                            }
                        }
                    }
                }
            });
            return true;
        }

        @Override
        public boolean onDTaskListAdded(final List<RPPDTaskInfo> added, final List<RPPDTaskInfo> removed) throws RemoteException {
            MainThreadHelper.postToMain(new Runnable() {
                private void notifyListAdded(List<RPPOnDTaskListener> listeners) {
                    if (null != listeners) {
                        for (int i = listeners.size() - 1; i >= 0; --i) {
                            listeners.get(i).onDTaskListAdded(added, removed);
                        }
                    }
                }

                @Override
                public void run() {
                    if (hadDTaskInfoListFetched()) {
                        // The whole batch is reported under one source type: that of the first
                        // added record, or of the first removed record when nothing was added. The
                        // removed records are not taken out of the cache here.
                        RPPDTaskInfo tmpTask = null;
                        if (!added.isEmpty()) {
                            tmpTask = added.get(0);
                        } else if (!removed.isEmpty()) {
                            tmpTask = removed.get(0);
                        }
                        // When both lists are empty there is nothing to report and the cache is
                        // left unchanged.
                        if (tmpTask != null) {
                            for (int i = added.size() - 1; i >= 0; --i) {
                                RPPDTaskInfo info = added.get(i);
                                taskInfoCache.put(info.getUniqueId(), info);
                            }
                            int sourceType = tmpTask.getSourceType();
                            notifyListAdded(taskListeners.get(sourceType));
                            notifyCountChanged(sourceType, 2);
                            if (tmpTask.needCallbackToSourceTypeAll()) {
                                notifyListAdded(taskListeners.get(0));
                                notifyCountChanged(0, 2);
                            }
                        }
                    }
                }
            });
            return true;
        }

        @Override
        public boolean onDTaskEventDispatch(final int eventType, final Bundle bundle)
                throws RemoteException {
            MainThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    // Event dispatch does not depend on `listFetched`; events are delivered even
                    // before the list is fetched.
                    for (int i = eventListeners.size() - 1; i >= 0; --i) {
                        eventListeners.get(i).onDTaskEventDispatch(eventType, bundle);
                    }
                }
            });
            return true;
        }
    };


    /**
     * The request uses source 0, stateType 1 and a null callback. It makes `pendingRequests`
     * non-null and triggers the service request. The null callback is harmless when replayed
     * because `fetchTaskInfoListAsync` skips null callbacks.
     */
    private RPPDTaskInfoManager() {
        requestDTaskInfoList(0, 1, null);
    }


    /**
     * Clears the cache only once it has been fetched. `listFetched` itself is left unchanged.
     */
    private void clearTaskInfos() {
        if (hadDTaskInfoListFetched()) {
            taskInfoCache.clear();
        }
    }

    /**
     * The count sent is the number of uncompleted tasks for `sourceType`. For source 0 that
     * excludes `isNoNeedShowToList` tasks. Example: three cached tasks of source 2, one of them
     * completed, sends 2. `countType` is passed through unchanged.
     */
    final void notifyCountChanged(final int sourceType, final int countType) {
        List<RPPOnDTaskCountChangedListener> listeners = countListeners.get(sourceType);
        if (null != listeners) {
            List<RPPDTaskInfo> list = filterTaskInfos(sourceType, 2);
            for (int i = listeners.size() - 1; i >= 0; --i) {
                listeners.get(i).onDTaskCountChanged(list.size(), countType);
            }
        }
    }

    /**
     * Always posts, even when called on the main thread, so the list is filtered at run time
     * rather than at call time. A null callback means nothing happens.
     */
    final void fetchTaskInfoListAsync(final int sourceType, final int stateType, final OnDRequestCallback callback) {
        MainThreadHelper.postToMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    List<RPPDTaskInfo> list = filterTaskInfos(sourceType, stateType);
                    callback.onDTaskInfoListFetched(sourceType, stateType, list);
                }
            }
        });
    }


    /**
     * Returns an empty list until the cache is fetched. Source 0 matches every source except
     * `isNoNeedShowToList` tasks; other values need an exact source match. stateType 2 keeps only
     * uncompleted tasks, 3 only completed ones, and any other value applies no state filter.
     * Results come out in reverse cache index order.
     */
    final List<RPPDTaskInfo> filterTaskInfos(int sourceType, int stateType) {
        List<RPPDTaskInfo> list = new ArrayList<>();
        if (hadDTaskInfoListFetched()) {
            for (int i = taskInfoCache.size() - 1; i >= 0; --i) {
                Object o = taskInfoCache.valueAt(i);
                if (o != null && o instanceof RPPDTaskInfo) {
                    RPPDTaskInfo info = (RPPDTaskInfo) o;
                    if (sourceType == 0
                            && info.isNoNeedShowToList()) {
                        continue;
                    }
                    if (sourceType != 0
                            && sourceType != info.getSourceType()) {
                        continue;
                    }
                    switch (stateType) {
                        case 2:
                            if (info.isCompleted()) {
                                continue;
                            }
                            break;
                        case 3:
                            if (!info.isCompleted()) {
                                continue;
                            }
                            break;
                    }
                    list.add(info);
                }
            }
        }
        return list;
    }

    /**
     * Uses double-checked creation under the class lock. The first call also triggers the initial
     * list request through the constructor.
     */
    public static RPPDTaskInfoManager getInstance() {
        if (instance == null) {
            synchronized (RPPDTaskInfoManager.class) {
                if (instance == null) {
                    instance = new RPPDTaskInfoManager();
                }
            }
        }

        return instance;
    }

    /**
     * Clears the cache and drops the instance along with its listeners. The next `getInstance`
     * builds a fresh manager, which requests the list again.
     */
    public static void onExit() {
        if (instance != null) {
            instance.clearTaskInfos();
            instance = null;
        }
    }

    /**
     * List.remove drops only the first matching entry. A list left empty is removed from the keyed
     * array, so a later register creates a fresh one.
     */
    public static void unregisterDTaskChangedListener(long uniqueId,
                                                      RPPOnDTaskChangedListener listener) {
        if (instance != null && listener != null) {
            LongKeyedArray<List<RPPOnDTaskChangedListener>> cList = instance.changedListeners;
            int index = cList.indexOfKey(uniqueId);
            if (index >= 0) {
                List<RPPOnDTaskChangedListener> list = cList.valueAt(index);
                list.remove(listener);
                if (list.isEmpty()) {
                    cList.removeAt(index);
                }
            }
        }
    }

    /**
     * Works like the changed-listener removal but keyed by source type. Nothing happens when the
     * type has no listeners.
     */
    public static void unregisterDTaskCountListener(int sourceType,
                                                    RPPOnDTaskCountChangedListener listener) {
        if (instance != null && listener != null) {
            IntKeyedArray<List<RPPOnDTaskCountChangedListener>> countList = instance.countListeners;
            int index = countList.indexOfKey(sourceType);
            if (index >= 0) {
                List<RPPOnDTaskCountChangedListener> list = countList.valueAt(index);
                list.remove(listener);
                if (list.isEmpty()) {
                    countList.removeAt(index);
                }
            }
        }
    }

    /**
     * Removes one occurrence; nothing happens when there is no instance.
     */
    public static void unregisterDTaskEventListener(RPPOnDTaskEventDispatchListener listener) {
        if (instance != null && listener != null) {
            instance.eventListeners.remove(listener);
        }
    }

    /**
     * Removes the listener from its source type's list and drops the key once the list is empty.
     */
    public static void unregisterDTaskListener(int sourceType, RPPOnDTaskListener listener) {
        if (instance != null && listener != null) {
            IntKeyedArray<List<RPPOnDTaskListener>> taskList = instance.taskListeners;
            int index = taskList.indexOfKey(sourceType);
            if (index >= 0) {
                List<RPPOnDTaskListener> list = taskList.valueAt(index);
                list.remove(listener);
                if (list.isEmpty()) {
                    taskList.removeAt(index);
                }
            }
        }
    }

    /**
     * Removes one occurrence from the list covering all tasks.
     */
    public static void unregisterWholeDTaskChangedListener(RPPOnDTaskChangedListener listener) {
        if (instance != null && listener != null) {
            instance.wholeChangedListeners.remove(listener);
        }
    }

    /**
     * The filter already keeps only completed tasks. Walking its reversed output backwards again
     * returns the tasks in cache index order.
     */
    public List<RPPDTaskInfo> getCompletedDTasks(int sourceType) {
        List<RPPDTaskInfo> list = new ArrayList<>();
        if (hadDTaskInfoListFetched()) {
            List<RPPDTaskInfo> eList = filterTaskInfos(sourceType,
                    3);
            for (int i = eList.size() - 1; i >= 0; --i) {
                RPPDTaskInfo info = eList.get(i);
                if (info.isCompleted()) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    /**
     * Returns null before the list is fetched, even if some batches are already cached.
     */
    public RPPDTaskInfo getDTaskInfoByUniqueId(long uniqueId) {
        return hadDTaskInfoListFetched()
                ? taskInfoCache.get(uniqueId) : null;
    }

    /**
     * Matches on a Bundle entry, and only String, Integer and Long values are supported; any other
     * type yields an empty list. Missing int or long keys read as 0 from Bundle, so a `prefValue`
     * of 0 also matches records that lack the key. An empty stored string never matches.
     */
    public List<RPPDTaskInfo> getDTaskInfoListByValue(String key, Object prefValue) {
        List<RPPDTaskInfo> list = new ArrayList<>();
        if (hadDTaskInfoListFetched()
                && !TextUtils.isEmpty(key) && prefValue != null) {
            RPPDTaskInfo info;
            Bundle bundle;
            for (int i = 0; i < taskInfoCache.size(); ++i) {
                info = taskInfoCache.valueAt(i);
                if (info != null) {
                    bundle = info.getBundle();
                    if (prefValue instanceof String) {
                        String localValue = bundle.getString(key);
                        if (!TextUtils.isEmpty(localValue)
                                && localValue.equals(prefValue)) {
                            list.add(info);
                        }
                    } else if (prefValue instanceof Integer) {
                        int localValue = bundle.getInt(key);
                        if (localValue == (Integer) prefValue) {
                            list.add(info);
                        }
                    } else if (prefValue instanceof Long) {
                        long localValue = bundle.getLong(key);
                        if (localValue == (Long) prefValue) {
                            list.add(info);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Starts from the uncompleted tasks of the source and keeps those where `isDownloading` is
     * true.
     */
    public List<RPPDTaskInfo> getDownloadingDTasks(int sourceType) {
        List<RPPDTaskInfo> list = new ArrayList<>();
        if (hadDTaskInfoListFetched()) {
            List<RPPDTaskInfo> dList = filterTaskInfos(sourceType,
                    2);
            for (int i = dList.size() - 1; i >= 0; --i) {
                RPPDTaskInfo info = dList.get(i);
                if (info.isDownloading()) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    /**
     * Results are concatenated per source type without removing duplicates. Example: passing (0,
     * 2) lists a shown, downloading task of source 2 twice.
     */
    public List<RPPDTaskInfo> getDownloadingDTasks(int... sourceTypes) {
        List<RPPDTaskInfo> list = new ArrayList<>();
        if (hadDTaskInfoListFetched()) {
            int sourceType;
            for (int index : sourceTypes) {
                sourceType = index;
                List<RPPDTaskInfo> dList = filterTaskInfos(sourceType,
                        2);
                for (int i = dList.size() - 1; i >= 0; --i) {
                    RPPDTaskInfo info = dList.get(i);
                    if (info.isDownloading()) {
                        list.add(info);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Keeps uncompleted tasks that are downloading, stopped or in error. Uncompleted tasks in any
     * other state are left out.
     */
    public List<RPPDTaskInfo> getUnCompletedDTasks(int sourceType) {
        List<RPPDTaskInfo> list = new ArrayList<>();
        if (hadDTaskInfoListFetched()) {
            List<RPPDTaskInfo> uList = filterTaskInfos(sourceType,
                    2);
            for (int i = uList.size() - 1; i >= 0; --i) {
                RPPDTaskInfo info = uList.get(i);
                if (info.isDownloading() || info.isStopped() || info.isError()) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    public boolean hadDTaskInfoListFetched() {

        return listFetched;
    }

    /**
     * Scans the whole cache for any non-silent task whose error code equals 2. Returns false
     * before the list is fetched.
     */
    public boolean has2G3GErrDTask() {
        if (hadDTaskInfoListFetched()) {
            for (int i = taskInfoCache.size() - 1; i >= 0; --i) {
                RPPDTaskInfo info = taskInfoCache.valueAt(i);
                if (info != null && !info.isSilentTask() && info.getErrCode() == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Silent tasks are ignored in this overload.
     */
    public boolean isNoDTaskRunning() {
        return isNoDTaskRunning(false);
    }

    /**
     * @param includeSilent 判断是否包含隐藏任务
     * @return true代表没有正在下载的任务 or 任务列表尚未初始化
     */
    public boolean isNoDTaskRunning(boolean includeSilent) {
        if (hadDTaskInfoListFetched()) {
            for (int i = taskInfoCache.size() - 1; i >= 0; --i) {
                RPPDTaskInfo info = taskInfoCache.valueAt(i);
                // With `includeSilent` true, a downloading silent task also counts as running.
                if (info != null && (includeSilent || !info.isSilentTask()) && info.isDownloading()) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Ignores tasks flagged `isNoNeedShowToList` or `noNeedShow`. Returns true before the list is
     * fetched.
     */
    public boolean isNoNeedShowDTaskRunning() {
        if (hadDTaskInfoListFetched()) {
            for (int i = taskInfoCache.size() - 1; i >= 0; --i) {
                RPPDTaskInfo info = taskInfoCache.valueAt(i);
                if (info != null && !info.isNoNeedShowToList() && !info.noNeedShow() && info.isDownloading()) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * There is no duplicate check here, unlike `registerDTaskListener`. Registering the same
     * listener twice delivers every event twice until it has been unregistered twice.
     */
    public void registerDTaskChangedListener(long uniqueId, RPPOnDTaskChangedListener listener) {
        if (listener != null) {
            LongKeyedArray<List<RPPOnDTaskChangedListener>> cList = changedListeners;
            List<RPPOnDTaskChangedListener> list = cList.get(uniqueId);
            if (list == null) {
                list = new ArrayList<>(10);
                cList.put(uniqueId, list);
            }
            list.add(listener);
        }
    }

    /**
     * If the list is already fetched, the new listener gets the current uncompleted count at once
     * with count type 3. Otherwise its first count arrives when the full list does.
     */
    public void registerDTaskCountListener(int sourceType,
                                           RPPOnDTaskCountChangedListener listener) {
        if (listener != null) {
            IntKeyedArray<List<RPPOnDTaskCountChangedListener>> countList = countListeners;
            List<RPPOnDTaskCountChangedListener> list = countList.get(sourceType);
            if (list == null) {
                list = new ArrayList<>(10);
                countList.put(sourceType, list);
            }
            list.add(listener);
            if (hadDTaskInfoListFetched()) {
                listener.onDTaskCountChanged(filterTaskInfos(sourceType,
                        2).size(),
                        3);
            }
        }
    }

    /**
     * Duplicates are allowed, and each copy receives every event.
     */
    public void registerDTaskEventListener(RPPOnDTaskEventDispatchListener listener) {
        if (listener != null) {
            eventListeners.add(listener);
        }
    }

    /**
     * A listener is stored at most once per source type.
     */
    public void registerDTaskListener(int sourceType, RPPOnDTaskListener listener) {
        if (listener != null) {
            IntKeyedArray<List<RPPOnDTaskListener>> taskList = taskListeners;
            List<RPPOnDTaskListener> list = taskList.get(sourceType);
            if (list == null) {
                list = new ArrayList<>(10);
                taskList.put(sourceType, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    /**
     * Duplicates are allowed here too.
     */
    public void registerWholeDTaskChangedListener(RPPOnDTaskChangedListener listener) {
        if (listener != null) {
            wholeChangedListeners.add(listener);
        }
    }

    /**
     * 请求任务list.
     * 注意该方法不会立即返回任务list, 请使用{@link OnDRequestCallback}获取.
     */
    public void requestDTaskInfoList(int sourceType, int stateType, OnDRequestCallback callback) {
        // There are three cases. If nothing is fetched and nothing is pending, the request is
        // queued and the service is asked once. If nothing is fetched but a request is pending,
        // the request is queued only. If the list is already fetched, the answer is posted
        // asynchronously.
        if (!hadDTaskInfoListFetched()) {
            if (pendingRequests == null) {
                pendingRequests = new ArrayList<>();
                pendingRequests.add(new RPPDRequestTaskInfo(sourceType, stateType, callback));
                serviceManager.requestDTaskInfoList();
            } else {
                pendingRequests.add(new RPPDRequestTaskInfo(sourceType, stateType, callback));
            }
        } else {
            fetchTaskInfoListAsync(sourceType, stateType, callback);
        }
    }

    /**
     * The boolean result is ignored by `fetchTaskInfoListAsync`.
     */
    public interface OnDRequestCallback {
        boolean onDTaskInfoListFetched(int sourceType, int stateType, List<RPPDTaskInfo> list);
    }
}
