/*
 * One index group of cities for a sectioned list: its index name, its items and a separate count.
 */
package com.pelnora.mobile110.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CityListSection implements Serializable {
    public String indexName;
    public ArrayList<CityListContract.CityItem> cityItems;
    public int count;
}
