/*
 * Pairs a lua_key string with an integer lua_version. It has plain fields only.
 */
package com.pelnora.mobile110.entity.bean;

public class LuaKeyBean {

    public String lua_key;

    public int lua_version;

}
