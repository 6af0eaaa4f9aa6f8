/*
 * dateKey is 0 until it is set. medias starts as an empty list, never null.
 */
package unnamed;

import com.defianttech.recovery.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/** The found images of one month (dateKey: first day of the month, Long.MAX_VALUE for the unsorted group). */
public class MediaGroup {
    public long dateKey;
    public List<LocalMedia> medias = new ArrayList<>();
}
