/*
 * Holds mutable lists of image ids, video ids, media groups and local media, each starting empty.
 */
package unnamed;

import com.defianttech.recovery.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class MediaSelectionState {
    public List<Integer> imageIds = new ArrayList<>();
    public List<Integer> videoIds = new ArrayList<>();
    public List<MediaGroup> items = new ArrayList<>();
    public List<LocalMedia> mediaList = new ArrayList<>();
}
