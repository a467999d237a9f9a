/*
 * Exposes the task_id field under the camel-case getter getTaskId.
 */
package com.pelnora.mobile110.entity.bean.common;

public class TaskBean {
    String task_id;

    public String getTaskId() {
        return task_id;
    }
}
