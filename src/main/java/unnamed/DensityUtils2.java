/*
 * Converts between dp and pixels with the system display density. For example, 3dp at density 1.5
 * gives 4.5 + 0.5, which truncates to 5px.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils2 {
    /**
     * 根据手机的分辨率(dp) 从 屏幕缩放因子 转成为像素(px)
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }


    /**
     * 根据手机的分辨率(px) 从 屏幕缩放因子转成为 dp
     */
    public static float pxToDp(int px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
