/*
 * Holds a lua_script string together with a lua_lib_v string, with no behavior.
 */
package com.pelnora.mobile110.entity.bean;

public class LuaScriptBean {

    public String lua_script;
    public String lua_lib_v;

}
