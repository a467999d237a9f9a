package com.pelnora.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The one table of asynchronous "sid" tasks: a POST hands out a sid, a GET by sid answers 60401
 * until the task is ready, then its result (computed once, when first asked for after readyAt).
 */
public final class Tasks {

    /** Computes a task's result; may answer with an error code instead. */
    public interface Result {
        Object compute() throws ApiError;
    }

    private static final class Task {
        final String kind;
        final long readyAt;
        final Result result;
        boolean done;
        Object value;
        ApiError error;

        Task(String kind, long readyAt, Result result) {
            this.kind = kind;
            this.readyAt = readyAt;
            this.result = result;
        }
    }

    /** Default wait before a task is ready. */
    public static volatile long defaultDelayMs = 1500;

    private final AtomicLong next = new AtomicLong(System.currentTimeMillis() % 1_000_000 * 1000);
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();

    public String submit(String kind, Result result) {
        return submit(kind, defaultDelayMs, result);
    }

    public String submit(String kind, long delayMs, Result result) {
        String sid = kind.replaceAll("[^a-z]", "") + next.incrementAndGet();
        tasks.put(sid, new Task(kind, System.currentTimeMillis() + delayMs, result));
        return sid;
    }

    /** The answer that hands out a sid: {"sid": sid}. */
    public static Map<String, Object> sid(String sid) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sid", sid);
        return data;
    }

    /** The task's result; 60401 while it is not ready, 60404 for a sid of another kind or none. */
    public Object poll(String kind, String sid) throws ApiError {
        Task task = sid == null ? null : tasks.get(sid);
        if (task == null || !task.kind.equals(kind)) {
            throw new ApiError(60404, "任务不存在");
        }
        synchronized (task) {
            if (!task.done) {
                if (System.currentTimeMillis() < task.readyAt) {
                    throw new ApiError(60401, "正在查询，请稍候");
                }
                try {
                    task.value = task.result.compute();
                } catch (ApiError e) {
                    task.error = e;
                }
                task.done = true;
            }
            if (task.error != null) {
                throw task.error;
            }
            return task.value;
        }
    }
}
