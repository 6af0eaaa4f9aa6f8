/*
 * A single instance built when the class loads; every getInstance call returns that same object,
 * which has no fields.
 */
package unnamed;

/**
 * 配置中心：读设备 id 前取一次实例
 */
public final class ConfigCenter {
    private static final ConfigCenter INSTANCE = new ConfigCenter();

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }
}
