/*
 * Stands in for luajava's LuaState (native Lua, not served): hands on to the pure-Java Lua of
 * org.luaj:luaj-jse. Only the members the app calls.
 */
package org.keplerproject.luajava;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.compiler.LuaC;
import org.luaj.vm2.lib.BaseLib;
import org.luaj.vm2.lib.PackageLib;
import org.luaj.vm2.lib.jse.JsePlatform;

import java.util.ArrayList;
import java.util.List;

public class LuaState {

    private Globals globals;
    /** The Lua stack as far as the calls use it: getGlobal pushes, toString reads. */
    private final List<LuaValue> stack = new ArrayList<>();

    LuaState() {
        globals = new Globals();
        globals.load(new BaseLib());
        globals.load(new PackageLib());
        LuaC.install(globals);
    }

    /** Opens the standard libraries (string, table, math, os, io...). */
    public void openLibs() {
        globals = JsePlatform.standardGlobals();
    }

    /** Runs a chunk; 0 when it ran, 1 on a syntax or run-time error (as luaL_dostring). */
    public int LdoString(String chunk) {
        try {
            globals.load(chunk, "script").call();
            return 0;
        } catch (LuaError e) {
            stack.add(LuaValue.valueOf(e.getMessage()));
            return 1;
        }
    }

    /** Pushes the value of a global. */
    public void getGlobal(String name) {
        stack.add(globals.get(name));
    }

    /** The value at the index (negative from the top) as a string; null when it is not one. */
    public String toString(int index) {
        int i = index < 0 ? stack.size() + index : index - 1;
        if (i < 0 || i >= stack.size()) {
            return null;
        }
        LuaValue value = stack.get(i);
        return value.isstring() ? value.tojstring() : null;
    }
}
