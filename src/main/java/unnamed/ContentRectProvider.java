package unnamed;

/**
 * 广告内容区域回调接口
 */
public interface ContentRectProvider extends ContentInsetsBase{
    /**
     * 广告内容框剧左侧距离
     */
    int getContentLeft();

    /**
     * 广告内容框距离右侧的距离
     */
    int getContentRight();

    /**
     * 广告内容框距离上侧的距离
     */
    int getContentTop();

    /**
     * 广告内容框距离底侧的距离
     */
    int getContentBottom();

}
