/*
 * StatWorker.upload calls schedule(1) when fewer events are cached than its minimum.
 */
package unnamed;

/**
 * 缓存里还有没到批量上传条数的事件时，StatWorker 请它稍后再上传
 */
public interface StatTickListener {

    void schedule(int param);
}
