/*
 * Event carrying one of the SUCCESS, BACK or EXIT codes; the constructor accepts any int
 * unchecked.
 */
package com.pelnora.mobile110.entity.event;

public class LoginEvent {
    public static final int SUCCESS = 1;
    public static final int BACK = 2;
    public static final int EXIT = 3;
    public int event;

    public LoginEvent(int event) {
        this.event = event;
    }
}
