/*
 * Eagerly built singleton with no fields of its own: every getter and setter goes straight to
 * MmkvStore2.kv, so the values outlive the instance and the process.
 */
package unnamed;

/** When each of the app's jobs last ran (ms since the epoch, 0 for never), kept across launches. */
public final class CacheState {
    private static final CacheState INSTANCE = new CacheState();

    private CacheState() {
    }

    /**
     * getInstance, instance and current all return the same object, so any of them may be used.
     */
    public static CacheState getInstance() {
        return INSTANCE;
    }

    public static CacheState instance() {
        return INSTANCE;
    }

    public static CacheState current() {
        return INSTANCE;
    }

    /**
     * Keys are the name with the cache_state_ prefix, so lastCleanTime is stored as
     * cache_state_lastCleanTime; a key never written reads as 0.
     */
    private static long read(String key) {
        return MmkvStore2.kv.decodeLong("cache_state_" + key, 0L);
    }

    /**
     * Writes the long as given, with no check, so storing 0 makes the job read as never run again.
     */
    private static void write(String key, long time) {
        MmkvStore2.kv.encode("cache_state_" + key, time);
    }

    public long getLastCleanTime() {
        return read("lastCleanTime");
    }

    public void setLastCleanTime(long time) {
        write("lastCleanTime", time);
    }

    public long getLastScanTime() {
        return read("lastScanTime");
    }

    public void setLastScanTime(long time) {
        write("lastScanTime", time);
    }

    /**
     * This name has no Time suffix, so its stored key is cache_state_lastUpdate.
     */
    public long getLastUpdate() {
        return read("lastUpdate");
    }

    public void setLastUpdate(long time) {
        write("lastUpdate", time);
    }

    public long getLastBoostTime() {
        return read("lastBoostTime");
    }

    public void setLastBoostTime(long time) {
        write("lastBoostTime", time);
    }

    /**
     * A separate key from lastCleanTime; the two are read and written independently.
     */
    public long getLastJunkCleanTime() {
        return read("lastJunkCleanTime");
    }

    public void setLastJunkCleanTime(long time) {
        write("lastJunkCleanTime", time);
    }

    public long getLastCpuCoolerTime() {
        return read("lastCpuCoolerTime");
    }

    public void setLastCpuCoolerTime(long time) {
        write("lastCpuCoolerTime", time);
    }

    /**
     * Stored under its own key, separate from lastPowerSavingTime and lastPowerUserSavingTime;
     * setting one never changes the others.
     */
    public long getLastPowerSaveTime() {
        return read("lastPowerSaveTime");
    }

    public void setLastPowerSaveTime(long time) {
        write("lastPowerSaveTime", time);
    }

    public long getLastPowerSavingTime() {
        return read("lastPowerSavingTime");
    }

    public void setLastPowerSavingTime(long time) {
        write("lastPowerSavingTime", time);
    }

    public long getLastPowerUserSavingTime() {
        return read("lastPowerUserSavingTime");
    }

    public void setLastPowerUserSavingTime(long time) {
        write("lastPowerUserSavingTime", time);
    }

    public long getLastWechatCleanTime() {
        return read("lastWechatCleanTime");
    }

    public void setLastWechatCleanTime(long time) {
        write("lastWechatCleanTime", time);
    }

    public long getLastDuplicatePhotoTime() {
        return read("lastDuplicatePhotoTime");
    }

    public void setLastDuplicatePhotoTime(long time) {
        write("lastDuplicatePhotoTime", time);
    }

    public long getLastVirusScanTime() {
        return read("lastVirusScanTime");
    }

    public void setLastVirusScanTime(long time) {
        write("lastVirusScanTime", time);
    }

    public long getLastVideoCleanTime() {
        return read("lastVideoCleanTime");
    }

    public void setLastVideoCleanTime(long time) {
        write("lastVideoCleanTime", time);
    }

    public long getLastAppManagerTime() {
        return read("lastAppManagerTime");
    }

    public void setLastAppManagerTime(long time) {
        write("lastAppManagerTime", time);
    }
}
