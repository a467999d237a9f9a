/*
 * Generic stored record holding an id, a content string and a long update time.
 */
package com.pelnora.mobile110.model;

import java.io.Serializable;

public class CommonDBModel implements Serializable {
    public String id;
    public String content;
    public long updateTime;
}
