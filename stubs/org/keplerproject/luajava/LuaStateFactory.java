/*
 * Stands in for luajava's LuaStateFactory (native Lua, not served): makes the luaj-backed
 * LuaState. Only the members the app calls.
 */
package org.keplerproject.luajava;

public final class LuaStateFactory {

    private LuaStateFactory() {
    }

    public static LuaState newLuaState() {
        return new LuaState();
    }
}
