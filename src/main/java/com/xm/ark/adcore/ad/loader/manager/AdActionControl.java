/*
 * Tracks which ad monitor sources have matched an opened activity, and remembers resource IDs and
 * click coordinates, through one shared, lazily created instance. startMonitor stores a keyword
 * list for each source. When an activity is created, markMatchedSources adds every source whose
 * keywords occur in that activity's local class name. stopMonitor later reports whether the source
 * matched and drops it. saveResuourceId keeps a set of IDs per source to flag repeats, and
 * updateClickXY sets a sticky flag that is cleared only when an activity is destroyed.
 */
package com.xm.ark.adcore.ad.loader.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.StringDecoder;

public class AdActionControl implements Application.ActivityLifecycleCallbacks {
    public HashSet<String> activeActivities;          // 正在运行的activity
    public HashSet<String> matchedSourceIds;          // 匹配到的
    public ConcurrentHashMap<String, ArrayList<String>> monitorKeywords;      //监测位和关键字之间的关系
    public ConcurrentHashMap<String, HashSet<String>> savedResourceIds;      //监测位和已保存资源ID之间的关系


    public float lastX;
    public float lastY;
    /**
     * Becomes true when two consecutive updateClickXY calls carry the same point with both
     * coordinates non-zero; only onActivityDestroyed resets it.
     */
    public boolean clickSame;


    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference before the
     * constructor's writes are visible to other threads.
     */
    public static volatile AdActionControl instance;

    public static AdActionControl getInstance() {
        if (instance == null) {
            synchronized (AdActionControl.class) {
                if (instance == null) {
                    instance = new AdActionControl();
                }
            }
        }
        return instance;
    }


    public AdActionControl() {
        StringDecoder.decode("");
        this.activeActivities = new HashSet();
        this.matchedSourceIds = new HashSet();
        this.monitorKeywords = new ConcurrentHashMap();
        this.savedResourceIds = new ConcurrentHashMap();
    }

    public boolean isClickSame() {
        return clickSame;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        try {
            markMatchedSources(activity);
        } catch (Exception ex) {
        }
    }

    // 资源ID之前已保存过时返回true
    public boolean saveResuourceId(String source, String resourceid) {
        // An empty or null ID is never recorded and never counts as a repeat.
        if (TextUtils.isEmpty(resourceid)) {
            return false;
        }

        try {
            HashSet<String> hashSet = savedResourceIds.get(source);
            // The first ID for a source creates its set and returns false; for example, saving "x"
            // for source "a" twice returns false and then true.
            if (null == hashSet) {
                HashSet<String> hashSet1 = new HashSet<>();
                hashSet1.add(resourceid);
                savedResourceIds.put(source, hashSet1);
            } else {
                boolean add = hashSet.add(resourceid);
                if (!add) {
                    return true;
                }
            }
        } catch (Throwable err) {
        }
        return false;
    }

    // 监测匹配指定的Activity页面
    public final void markMatchedSources(Activity activity) {
        for (Map.Entry<String, ArrayList<String>> sourceAndKeyWords : monitorKeywords.entrySet()) {
            ArrayList<String> keywords = sourceAndKeyWords.getValue();
            if (keywords != null) {
                for (String keyword : keywords) {
                    // This is a substring match on the class name relative to the app package, so
                    // keyword "Reward" matches "ui.RewardActivity"; a matched source stays in
                    // matchedSourceIds until startMonitor or stopMonitor removes it.
                    if (activity.getLocalClassName().contains(keyword)) {
                        matchedSourceIds.add(sourceAndKeyWords.getKey());
                    }
                }
            }
        }
    }

    public void startMonitor(String source, ArrayList<String> keyWords) {
        try {
            // Clearing an earlier match makes a restarted monitor wait for a new activity
            // creation, and put replaces any previous keyword list for the source.
            matchedSourceIds.remove(source);
            monitorKeywords.put(source, keyWords);
        } catch (Exception ex) {
        }
    }

    // 不在配置里，或未在激活页面
    public boolean stopMonitor(String source) {
        try {
            // An unmatched source keeps its keywords and the call returns false; only a matched
            // source is removed from both collections.
            boolean contains = matchedSourceIds.contains(source);
            if (!contains) {
                return false;
            }
            matchedSourceIds.remove(source);
            monitorKeywords.remove(source);
        } catch (Exception ex) {
            return true;
        }

        return true;
    }



    public void updateClickXY(float x, float y) {
        // 判断上次和这次是否一样
        if (lastX == x && lastY == y && x != 0 && y != 0) {
            clickSame = true;
        }
        lastX = x;
        lastY = y;
    }


    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        try {
            String activityName =  activity.getLocalClassName();
            clickSame = false;
            // 从激活的缓存中去掉
            activeActivities.remove(activityName);

        } catch (Exception ex) {
        }
    }
}
