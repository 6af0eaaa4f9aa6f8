/*
 * Mutable bean of getters and setters. Its only logic is getAppSizeString, which formats appSize
 * through FileSizeFormatter. pid is a public field while the rest are private, so code reads pid
 * directly and everything else through accessors.
 */
package com.lorvaria.base.bean.appinfo;

/** An installed app as the app manager, boost scan and white list see it. */
public class AppInfoBean {

    /** Process id while the app runs, read by the boost scan. */
    public int pid;

    private long id;
    private String appName;
    private String packageName;
    private long versionCode;
    private String versionName;
    private boolean systemApp;
    private long firstInstallTime;
    private long lastUpdateTime;
    private long appSize;
    /**
     * Kept apart from appSize; setting one never changes the other.
     */
    private long junkSize;
    private long lastTimeUsed;
    /**
     * setInWhiteList leaves inWhiteListUpdateTime alone, so a caller that wants the time to follow
     * must set it too.
     */
    private boolean inWhiteList;
    private long inWhiteListUpdateTime;
    /**
     * A plain flag with no side effect; setting it registers nothing.
     */
    private boolean needListenNotification;
    /**
     * Selection state lives on the bean, so it travels with the object into any list that holds
     * it.
     */
    private boolean select;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    public void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public long getFirstInstallTime() {
        return firstInstallTime;
    }

    public void setFirstInstallTime(long firstInstallTime) {
        this.firstInstallTime = firstInstallTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public long getAppSize() {
        return appSize;
    }

    public void setAppSize(long appSize) {
        this.appSize = appSize;
    }

    /** The size as shown, e.g. "1.5MB". */
    public String getAppSizeString() {
        // appSize is read at call time with nothing cached, so the text follows later setAppSize
        // calls.
        return unnamed.FileSizeFormatter.format(appSize);
    }

    public long getJunkSize() {
        return junkSize;
    }

    public void setJunkSize(long junkSize) {
        this.junkSize = junkSize;
    }

    public long getLastTimeUsed() {
        return lastTimeUsed;
    }

    public void setLastTimeUsed(long lastTimeUsed) {
        this.lastTimeUsed = lastTimeUsed;
    }

    public boolean isInWhiteList() {
        return inWhiteList;
    }

    public void setInWhiteList(boolean inWhiteList) {
        this.inWhiteList = inWhiteList;
    }

    public long getInWhiteListUpdateTime() {
        return inWhiteListUpdateTime;
    }

    public void setInWhiteListUpdateTime(long inWhiteListUpdateTime) {
        this.inWhiteListUpdateTime = inWhiteListUpdateTime;
    }

    public boolean isNeedListenNotification() {
        return needListenNotification;
    }

    public void setNeedListenNotification(boolean needListenNotification) {
        this.needListenNotification = needListenNotification;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
