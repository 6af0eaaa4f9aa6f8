/*
 * Three package-name lists from the server; each one is null until it is set.
 */
package unnamed;

import java.util.List;

/**
 * 服务端下发的安装包探测配置
 */
public class RemoteConfig {
    public List<String> targetPackages;
    public List<String> otherPackages;
    public List<String> checkPackages;
}
