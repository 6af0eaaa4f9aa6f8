/*
 * The match uses getName(), so only the last path segment is checked, and the check is
 * case-sensitive.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

//筛选温度传感器路径：名称包含 thermal_zone
public final class ThermalZoneFilter implements FileFilter {
    @Override
    public boolean accept(File pathname) {
        return pathname.getName().contains("thermal_zone");//包含thermal_zone即符合筛选要求
    }
}
