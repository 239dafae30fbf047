/*
 * Abstract script runner holding a static queue of script strings. Each constructor replaces that
 * queue, so addScript works only after an engine has been built.
 */
package com.xm.hldjm;

import java.util.HashMap;
import java.util.Vector;

public abstract class ScriptEngine {
    public static HashMap<String, Image> images = new HashMap<String, Image>();
    protected static Vector<String> scripts;
    protected Scene current = Scene.currentScene;

    public ScriptEngine() {
        scripts = new Vector<String>();
    }

    public static void addScript(String script) {
        scripts.add(script);
    }

    protected abstract void doScript();

}
