/*
 * Classifies an image URL by the text after its last dot, ignoring case.
 */
package unnamed;

import android.text.TextUtils;

public class ImageTypeHelper extends BaseImageHelper {
    /**
     * 图片类型 未知
     */
    public static final int UNKNOWN_TYPE = 0;

    /***
     * 获取图片类型
     */
    public static int getImageType(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            return UNKNOWN_TYPE;
        }
        // The last dot is used, so "a.b.png" yields ".png" and 2. For "x.png?v=1" the suffix is
        // ".png?v=1", which returns 0.
        int index = imgUrl.lastIndexOf(".");
        if (index == -1) {
            return UNKNOWN_TYPE;
        }
        //后缀
        String subfiex = imgUrl.substring(index);
        //jpg
        if (subfiex.equalsIgnoreCase(".jpg") || subfiex.equalsIgnoreCase(".jpeg")) {
            return 1;
        } else if (subfiex.equalsIgnoreCase(".png")) {
            //png
            return 2;
        }
        return UNKNOWN_TYPE;
    }
}
