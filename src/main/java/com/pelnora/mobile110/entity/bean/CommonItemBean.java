package com.pelnora.mobile110.entity.bean;

import java.io.Serializable;

/**
 * One recommended link of the discover feed's recommend row and the hot search list; status 1 is
 * new, 2 hot.
 */
public class CommonItemBean implements Serializable {
    public String title;
    public String visit_url;
    public int status;
}
