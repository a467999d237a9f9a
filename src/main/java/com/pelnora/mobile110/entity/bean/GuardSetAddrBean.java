package com.pelnora.mobile110.entity.bean;

/**
 * The addresses set as home and company, shown in the guard address list's header.
 */
public class GuardSetAddrBean {
    public String home;
    public String company;
}
