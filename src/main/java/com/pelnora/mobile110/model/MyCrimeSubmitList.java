/*
 * A wanted entry together with a list of clues, each with text, a position and a list of image
 * strings.
 */
package com.pelnora.mobile110.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MyCrimeSubmitList implements Serializable {

    public CrimeItem warrant;
    public ArrayList<Clue> clues;

    public static class Clue implements Serializable{
        public String text;
        public UserLocInfo pos;
        public ArrayList<String> imgs; // 图片
    }

}
