/*
 * One page of wanted entries with a count; hasMore is true only when has_more equals 1.
 */
package com.pelnora.mobile110.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CrimeListData implements Serializable {

    public int count;
    public int has_more;
    public ArrayList<CrimeItem> warrants;

    public boolean hasMore() {
        return has_more == 1;
    }
}
