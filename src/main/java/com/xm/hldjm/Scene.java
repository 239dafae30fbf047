/*
 * Base for screens. It holds the screen size and the current, previous and pending scenes as
 * statics. It also holds each scene's list of UI items, which itemsUpdate draws and then lets act
 * in insertion order.
 */
package com.xm.hldjm;

import com.XCTF.TOOLS.Control;
import com.XCTF.TOOLS.Graphics;
import com.XCTF.TOOLS.Item;

import java.util.Random;
import java.util.Vector;

public abstract class Scene {
    //得到宽度和长度
    public static int width;
    public static int height;
    public static int halfHeight;
    public static int halfWidth;
    public static Scene currentScene;
    public static Scene backScene;

    static Scene newScene = null;
    static Scene demoOverScene;
    static Scene exitScene;

    public static Random rand = new Random();

    static ScriptEngine scriptEngine;

    public Vector<Item> items = new Vector<Item>(5);

    public abstract void draw(Graphics g);

    public abstract void logicUpdate();

    public abstract void actionUpdate();

    public static void setScriptEngine(ScriptEngine se) {
        scriptEngine = se;
    }

    public void addItem(Item item) {
        items.add(item);
    }

    //移除一个组件
    public void removeItem(Item item) {
        boolean b = items.remove(item);
        System.out.println(b);
    }

    //逐个绘制每一个组件的时候到这里来
    public void itemsUpdate(Graphics g) {
        for (int i = 0; i < items.size(); i++) {
            Item item = items.elementAt(i);
            item.draw(g);
            item.action();
        }
    }


    /**
     * This only records the target in newScene; nothing here replaces currentScene. The scene
     * being left becomes backScene unless it already is. Pointer and key state are cleared so a
     * touch on this screen does not carry into the next one.
     */
    public void changeScene(Scene scene) {
        if (backScene != currentScene) {
            System.out.println("new back scene");
            backScene = currentScene;
        }
        //把新场景置为空，然后垃圾回收
        newScene = null;
        System.gc();
        //赋值新场景
        newScene = scene;
        //clearKey和clearPointer的作用是在转移场景的时候把所有current值记录点的xy全移除
        Control.clearPointer();
        Control.clearKey();
    }

    public static void finishGame() {
        GameSurfaceView.quit = true;
    }
}
