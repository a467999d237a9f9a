/*
 * Holds an area_code with its list of news types, each an id and a type_name.
 */
package com.pelnora.mobile110.entity.bean;

import java.util.ArrayList;

public class NewTypeBean {

    public String area_code;
    public ArrayList<Item> news_type;

    public static class Item{
        public String id;
        public String type_name;
    }
}
