/*
 * Parcelable pair of activity entrance and activity source that names where an ad came from, so
 * the path can travel between Android components. Either string may be null, because Parcel's
 * string calls carry null.
 */
package com.xm.ark.base.common.ad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 广告来源路径：活动入口与来源
 */
public class SceneAdPath implements Parcelable {

    private String activityEntrance;
    private String activitySource;

    public SceneAdPath() {
    }

    public SceneAdPath(String activityEntrance, String activitySource) {
        this.activityEntrance = activityEntrance;
        this.activitySource = activitySource;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, entrance then source. Changing
     * the order on only one side would swap the two values on the receiving end.
     */
    protected SceneAdPath(Parcel in) {
        activityEntrance = in.readString();
        activitySource = in.readString();
    }

    public String getActivityEntrance() { return activityEntrance; }
    public void setActivityEntrance(String activityEntrance) { this.activityEntrance = activityEntrance; }
    public String getActivitySource() { return activitySource; }
    public void setActivitySource(String activitySource) { this.activitySource = activitySource; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activityEntrance);
        dest.writeString(activitySource);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild paths from a parcel, and
     * newArray supplies typed arrays for lists of paths.
     */
    public static final Creator<SceneAdPath> CREATOR = new Creator<SceneAdPath>() {
        @Override
        public SceneAdPath createFromParcel(Parcel in) {
            return new SceneAdPath(in);
        }

        @Override
        public SceneAdPath[] newArray(int size) {
            return new SceneAdPath[size];
        }
    };
}
