/*
 * One page of move history tracks with a count and a boolean more-pages flag.
 */
package com.pelnora.mobile110.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MoveTracks implements Serializable {

    public int count;
    public boolean has_more;
    public ArrayList<TrackHistory> moves;

}
