/*
 * A titled group of debug items that registers itself in the DebugModelManager map when built
 * through either factory, keyed by a System.nanoTime() tag. Each model gets a random display
 * colour at construction and may carry a click Runnable. Items are kept in insertion order and
 * added through the chainable appendItem.
 */
package com.xm.ark.debugtools.model;

import android.content.Context;
import android.graphics.Color;

import com.xm.ark.debugtools.model.subitem.DebugModelItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.DebugModelManager;
import unnamed.StringDecoder;
import unnamed.StringHelper2;

public class DebugModel implements Serializable {
    private List<DebugModelItem> debugModelItems = new ArrayList<>();
    public String showTitle;
    /**
     * Map key under which both factories register this model in the manager.
     */
    private long debugModelTag;
    public int color;
    private Runnable runnable;

    private DebugModel(String showTitle){
        this.showTitle = showTitle;
        this.debugModelTag = System.nanoTime();
        this.color = Color.parseColor(getRandomColor());
    }

    /**
     * Draws each of the three colour components from 0 to 255 with a new Random and writes it as
     * upper-case hex.
     */
    private String getRandomColor(){
        String r,g,b;
        Random random = new Random();
        r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        b = Integer.toHexString(random.nextInt(256)).toUpperCase();

        // A component with a single hex digit, such as 10 giving "A", goes through
        // StringHelper2.appendLogged; two-digit ones, such as 200 giving "C8", are kept as they
        // are.
        r = r.length()==1 ? StringHelper2.appendLogged("", new StringBuilder(), r) : r;
        g = g.length()==1 ? StringHelper2.appendLogged("", new StringBuilder(), g) : g;
        b = b.length()==1 ? StringHelper2.appendLogged("", new StringBuilder(), b) : b;

        String color= StringDecoder.decode("") + r + g + b;

        // If the joined string matches the excluded value, a fresh colour is drawn recursively, so
        // the method returns only a string that differs from it.
        if (StringDecoder.decode("").equalsIgnoreCase(color)){
            return getRandomColor();
        }

        return color;
    }

    /**
     * Builds the model and stores it in the context's manager map right away, so callers need not
     * register it themselves; the model is returned so appendItem can be chained.
     */
    public static DebugModel newDebugModel(Context context, String title){
        DebugModel debugModel = new DebugModel(title);
        DebugModelManager.getInstance(context).debugModelMap.put(debugModel.getDebugModelTag(), debugModel);
        return debugModel;
    }

    /**
     * Returns this so several items can be appended in one chain; duplicates and nulls are added
     * as given.
     */
    public DebugModel appendItem(DebugModelItem item){
        this.debugModelItems.add(item);
        return this;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it affect this model.
     */
    public List<DebugModelItem> getDebugModelItems() {
        return debugModelItems;
    }

    /**
     * 获取当前的daebugModel的tag
     */
    public long getDebugModelTag() {
        return debugModelTag;
    }

    public Runnable getRunnable() {
        return runnable;
    }

    /**
     * 包含点击事件
     */
    public static DebugModel newDebugModel(Context context, String title, Runnable runnable){
        DebugModel debugModel = new DebugModel(title, runnable);
        DebugModelManager.getInstance(context).debugModelMap.put(debugModel.getDebugModelTag(), debugModel);
        return debugModel;
    }


    /**
     * 包含点击事件
     */
    private DebugModel(String title, Runnable runnable) {
        // Delegates to the one-argument constructor for the tag and colour, then stores the
        // runnable.
        this(title);
        this.runnable = runnable;
    }
}
