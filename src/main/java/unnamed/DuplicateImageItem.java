package unnamed;

import java.util.List;

/** 相似照片分组里的一张照片（类型 2），选中后进入待删除列表。 */
public class DuplicateImageItem extends BaseDuplicateItem {
    public final PhotoTimeInfo photo;
    public final List<DuplicateImageItem> selectedList;
    public boolean recommended = false;
    public boolean selected = false;

    public DuplicateImageItem(PhotoTimeInfo photo, List<DuplicateImageItem> selectedList) {
        super(2);
        this.photo = photo;
        this.selectedList = selectedList;
    }

    /** 图片地址，给图片加载用。 */
    @Override
    public String getKey() {
        return photo == null ? null : "file://" + photo.name;
    }

    @Override
    public boolean isChecked() {
        return selected;
    }

    /** 扫描时记下的文件长度。 */
    public long getFileSize() {
        return photo.timestamp;
    }

    public long getSize() {
        return getFileSize();
    }

    @Override
    public void onSelectionChanged(boolean selected, boolean enableStatistic) {
        this.selected = selected;
        // Removing first means two calls with true leave one entry, not two.
        selectedList.remove(this);
        if (selected) {
            selectedList.add(this);
        }
    }
}
