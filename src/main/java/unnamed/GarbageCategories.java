/*
 * Keeps one shared set of garbage-info lists: five one-level lists split by kind (cache, memory,
 * system, APK, data) and one second-level list. The single instance is created lazily through
 * SingletonHolder. Callers mutate its public lists in place, so every caller sees the same
 * contents. Two lookups take a type key string such as type_apk.
 */
package unnamed;

import com.quavafen.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 垃圾分类
 */
public class GarbageCategories {

    /**
     * The JVM initializes this holder class only on first access to INSTANCE, which gives lazy
     * creation without explicit locking.
     */
    public static class SingletonHolder {
        public static final GarbageCategories INSTANCE = new GarbageCategories();
    }

    /**
     * 缓存垃圾
     */
    public List<OneLevelGarbageInfo> cacheGarbageList;

    /**
     * 内存垃圾
     */
    public List<OneLevelGarbageInfo> memoryGarbageList;

    /**
     * 系统缓存垃圾
     */
    public List<OneLevelGarbageInfo> systemGarbageList;

    /**
     * 二级缓存垃圾
     */
    public List<SecondLevelGarbageInfo> secondLevelGarbageList;


    public List<OneLevelGarbageInfo> apkGarbageList;

    public List<OneLevelGarbageInfo> dataGarbageList;

    /**
     * Every list starts empty, never null, so callers can add to it without checks.
     */
    private GarbageCategories() {
        cacheGarbageList = new ArrayList<>();
        memoryGarbageList = new ArrayList<>();
        systemGarbageList = new ArrayList<>();
        secondLevelGarbageList = new ArrayList<>();
        apkGarbageList = new ArrayList<>();
        dataGarbageList = new ArrayList<>();
    }

    /**
     * The String switch throws NullPointerException on a null type, and no case assigns a value,
     * so every type yields 0.
     */
    public long getTypeSize(String type) {
        switch (type) {
            case "type_memory":
                break;
            case "type_appCache":
                break;
            case "type_db":
                break;
            case "type_system":
                break;
            case "type_apk":
                break;
            case "type_androidData":
                break;
        }

        return 0;
    }

    /**
     * Every listed and unlisted type yields false, and a null type throws NullPointerException.
     */
    public boolean isTypeSupported(String type) {
        switch (type) {
            case "type_memory":
                return false;
            case "type_appCache":
                return false;
            case "type_db":
                return false;
            case "type_system":
                return false;
            case "type_apk":
                break;
            case "type_androidData":
                break;
        }

        return false;
    }

}
