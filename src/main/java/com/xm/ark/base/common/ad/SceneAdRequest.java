/*
 * One ad request: the ad position id, kept as a string, plus its source path. The entrance and
 * source getters read straight from that path.
 */
package com.xm.ark.base.common.ad;

/**
 * 一次广告请求：广告位 id 与来源路径
 */
public class SceneAdRequest {

    private String adProductId;
    private SceneAdPath adPath;

    public SceneAdRequest(String adProductId) {
        this(adProductId, null);
    }

    /**
     * A null path is replaced by an empty SceneAdPath, so the entrance and source getters can
     * dereference it right after construction.
     */
    public SceneAdRequest(String adProductId, SceneAdPath adPath) {
        this.adProductId = adProductId;
        this.adPath = adPath != null ? adPath : new SceneAdPath();
    }

    public String getAdProductId() {
        return adProductId;
    }

    public void setAdProductId(String adProductId) {
        this.adProductId = adProductId;
    }

    /**
     * 广告位 id 的数字形式，非数字时为 -1
     */
    public int getSceneAdIdInt() {
        // Any parse failure falls back to -1, including a null id, letters or a value past the int
        // range. For example, "1024" gives 1024, while "ad7" or "99999999999" gives -1.
        try {
            return Integer.parseInt(adProductId);
        } catch (Exception e) {
            return -1;
        }
    }

    public SceneAdPath getAdPath() {
        return adPath;
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    public String getActivityEntrance() {
        return adPath.getActivityEntrance();
    }

    public String getActivitySource() {
        return adPath.getActivitySource();
    }
}
