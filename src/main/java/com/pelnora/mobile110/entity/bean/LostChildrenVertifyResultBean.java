/*
 * Holds a verification result: its verify_id, the uploaded image and the candidate children, each
 * carrying a double score.
 */
package com.pelnora.mobile110.entity.bean;

import java.util.List;

public class LostChildrenVertifyResultBean {
    public String verify_id;
    public String upload_img; //证明上传的图片
    public List<Child> match_children;

    public static class Child {
        public String img;
        public String name;
        public int sex; //0男
        public String age;
        public String lost_loc;
        public String lost_time;
        public String lost_id;
        public double score;

        /**
         * Only sex == 0 counts as a boy. Any other value, including 1, returns false.
         */
        public boolean isBoy() {
            return sex == 0;
        }
    }
}
