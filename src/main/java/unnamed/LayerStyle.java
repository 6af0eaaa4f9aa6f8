package unnamed;

import androidx.annotation.ColorInt;

/**
 * 图层样式
 *
 */
public class LayerStyle {

    /**
     * 不透明度
     */
    public int opacity;
    /**
     * 角度
     */
    public int angle;
    /**
     * 距离
     */
    public int distance;
    /**
     * 大小
     */
    public int size;
    /**
     * 扩展
     */
    public int spread;
    /**
     * 柔化
     */
    public int blur;
    /**
     * 颜色
     */
    public int color;
    /**
     * 渐变颜色
     */
    @ColorInt
    public int[] gradientColors;

    /**
     * 透明度
     */
    public int alpha;

    /**
     * 是否可见
     */
    public boolean visible;

    /**
     * 是否生效
     */
    public boolean enabled;
}
