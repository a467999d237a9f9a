/*
 * News categories grouped under one area code.
 */
package com.pelnora.mobile110.model;

import java.util.ArrayList;

public class NewTypes {
    public String area_code;
    public ArrayList<NewTypeItem> news_type;
}
