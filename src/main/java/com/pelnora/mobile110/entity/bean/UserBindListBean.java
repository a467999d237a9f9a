/*
 * Lists a user's bindings, each with an integer source, a bind_id and a nickname.
 */
package com.pelnora.mobile110.entity.bean;

import java.util.List;

public class UserBindListBean {

    public List<Item> bindings;

    public static class Item {
        public int source;
        public int bind_id;
        public String nickname;

        /**
         * Each check compares source with one fixed code: 1, 2 or 3. A source outside those three
         * values matches none of the checks.
         */
        public boolean isWeChat() {
            return 1 == source;
        }

        public boolean isQQ() {
            return 2 == source;
        }

        public boolean isWeibo() {
            return 3 == source;
        }
    }
}
