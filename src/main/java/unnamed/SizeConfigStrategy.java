/*
 * Bitmap pool strategy that files bitmaps under a key made of byte size and config. groupedMap
 * holds the bitmaps. sortedSizes keeps, for each config, a sorted count of pooled bitmaps per byte
 * size; put() raises the count, get() lowers it, and it must match groupedMap. get() looks for the
 * smallest pooled bitmap at least as large as requested among the configs that can stand in for
 * the requested one, then reconfigures it to the requested size and config. Keys are drawn from
 * and returned to a KeyPool to avoid allocation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.Build.VERSION;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.NavigableMap;
import java.util.TreeMap;

@RequiresApi(19)
public class SizeConfigStrategy implements LruPoolStrategy {
    /**
     * Each array lists, in search order, the configs whose pooled bitmaps may serve a request for
     * the named config.
     */
    public static final Config[] ALPHA_8_IN_CONFIGS = new Config[]{Config.ALPHA_8};
    public static final Config[] ARGB_4444_IN_CONFIGS = new Config[]{Config.ARGB_4444};
    public static final Config[] ARGB_8888_IN_CONFIGS;
    public static final Config[] RGBA_F16_IN_CONFIGS;
    public static final Config[] RGB_565_IN_CONFIGS = new Config[]{Config.RGB_565};
    /**
     * Keyed by the size and config of the bitmap, not its dimensions, so bitmaps of different
     * width and height but equal byte size share a group.
     */
    public final GroupedLinkedMap<Key, Bitmap> groupedMap = new GroupedLinkedMap();
    public final KeyPool keyPool = new KeyPool();
    /**
     * Per config, maps byte size to how many bitmaps of that size are pooled; a size leaves the
     * map when its count drops to zero.
     */
    public final Map<Config, NavigableMap<Integer, Integer>> sortedSizes = new HashMap();

    @VisibleForTesting
    public static final class Key implements Poolable {
        public Config config;
        public final KeyPool pool;
        public int size;

        public Key(KeyPool pool) {
            this.pool = pool;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Key)) {
                return false;
            }
            Key other = (Key) o;
            if (this.size != other.size || !ImageUtils.safeEquals(this.config, other.config)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null config adds nothing to the hash, which stays consistent with equals treating
            // two null configs as equal.
            int result = this.size * 31;
            if (this.config != null) {
                return result + this.config.hashCode();
            }
            return result;
        }

        @Override
        public String toString() {
            return SizeConfigStrategy.describe(this.size, this.config);
        }

        @Override
        public void offer() {
            // Hands this key back to the pool that made it, so it can be reused.
            this.pool.release(this);
        }
    }

    @VisibleForTesting
    public static class KeyPool extends ObjectPool2 {
        /**
         * Fills the reused key's fields right away, since a pooled key may still carry the values
         * from its last use.
         */
        public Key get(int size, Config config) {
            Key result = (Key) super.acquire();
            result.size = size;
            result.config = config;
            return result;
        }

        @Override
        public Poolable create() {
            return new Key(this);
        }
    }

    static {
        // The null entry lets ARGB_8888 requests reuse bitmaps whose getConfig() returns null.
        Config[] configArr = new Config[]{Config.ARGB_8888, null};
        if (VERSION.SDK_INT >= 26) {
            // On API 26 and up the array becomes [ARGB_8888, null, RGBA_F16]; RGBA_F16 requests
            // share this same array.
            configArr = (Config[]) Arrays.copyOf(configArr, 3);
            configArr[configArr.length - 1] = Config.RGBA_F16;
        }
        ARGB_8888_IN_CONFIGS = configArr;
        RGBA_F16_IN_CONFIGS = ARGB_8888_IN_CONFIGS;
    }

    public static String describe(int size, Config config) {
        return "[" + size + "](" + config + ")";
    }

    public String describeBitmap(Bitmap bitmap) {
        return describe(ImageUtils.getBitmapSize(bitmap), bitmap.getConfig());
    }

    /**
     * Creates and stores an empty TreeMap the first time a config is seen, so callers never
     * receive null.
     */
    public final NavigableMap<Integer, Integer> getSizesFor(Config config) {
        NavigableMap<Integer, Integer> sizes = (NavigableMap) this.sortedSizes.get(config);
        if (sizes != null) {
            return sizes;
        }
        sizes = new TreeMap();
        this.sortedSizes.put(config, sizes);
        return sizes;
    }

    public final void decrementSize(Integer size, Bitmap removed) {
        // The count is looked up under the removed bitmap's own config.
        NavigableMap<Integer, Integer> sizes = getSizesFor(removed.getConfig());
        Integer current = (Integer) sizes.get(size);
        // A missing count means sortedSizes and groupedMap have drifted apart, so this fails
        // loudly.
        if (current == null) {
            throw new NullPointerException("Tried to decrement empty size, size: " + size + ", removed: " + describeBitmap(removed) + ", this: " + this);
        } else if (current.intValue() == 1) {
            sizes.remove(size);
        } else {
            sizes.put(size, Integer.valueOf(current.intValue() - 1));
        }
    }

    public void put(Bitmap bitmap) {
        int size = ImageUtils.getBitmapSize(bitmap);
        Key key = this.keyPool.get(size, bitmap.getConfig());
        this.groupedMap.put(key, bitmap);
        NavigableMap<Integer, Integer> sizes = getSizesFor(bitmap.getConfig());
        // The count for this size goes up by one, starting at 1 when the size is new.
        Integer current = (Integer) sizes.get(Integer.valueOf(key.size));
        Integer count = Integer.valueOf(1);
        if (current != null) {
            count = Integer.valueOf(current.intValue() + 1);
        }
        sizes.put(Integer.valueOf(key.size), count);
    }

    @Nullable
    public Bitmap get(int width, int height, Config config) {
        // The requested byte size, for example 100x100 ARGB_8888 gives 40000, is the lower bound
        // for a match.
        int size = ImageUtils.getBitmapByteSize(width, height, config);
        Key key = (Key) this.keyPool.acquire();
        key.size = size;
        key.config = config;
        Config[] possibleConfigs;
        if (VERSION.SDK_INT >= 26 && Config.RGBA_F16.equals(config)) {
            possibleConfigs = RGBA_F16_IN_CONFIGS;
        } else {
            switch (config) {
                case ARGB_8888:
                    possibleConfigs = ARGB_8888_IN_CONFIGS;
                    break;
                case RGB_565:
                    possibleConfigs = RGB_565_IN_CONFIGS;
                    break;
                case ARGB_4444:
                    possibleConfigs = ARGB_4444_IN_CONFIGS;
                    break;
                case ALPHA_8:
                    possibleConfigs = ALPHA_8_IN_CONFIGS;
                    break;
                default:
                    possibleConfigs = new Config[]{config};
                    break;
            }
        }
        int length = possibleConfigs.length;
        int i = 0;
        while (i < length) {
            Config possibleConfig = possibleConfigs[i];
            // ceilingKey gives the smallest pooled size at or above the request; with pooled sizes
            // 30000 and 50000 a 40000 request yields 50000.
            Integer possibleSize = (Integer) getSizesFor(possibleConfig).ceilingKey(Integer.valueOf(size));
            // Sizes more than eight times the request are skipped, so for 40000 anything above
            // 320000 moves on to the next config.
            if (possibleSize == null || possibleSize.intValue() > size * 8) {
                i++;
            } else {
                // The key is swapped only when the size or config differs from the request; if no
                // config matches, the key keeps the request's own size and config.
                if (possibleSize.intValue() != size || (possibleConfig == null ? config != null : !possibleConfig.equals(config))) {
                    this.keyPool.release(key);
                    key = this.keyPool.get(possibleSize.intValue(), possibleConfig);
                }
                break;
            }
        }
        // Takes the last bitmap from the matching group, or null when the group is empty.
        Bitmap result = (Bitmap) this.groupedMap.removeLast(key);
        if (result != null) {
            decrementSize(Integer.valueOf(key.size), result);
            // The reused bitmap may be larger, for example 50000 bytes for a 40000 request, and is
            // reshaped in place to the requested width, height and config.
            result.reconfigure(width, height, config);
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder result = StringHelper2.newBuilderWith("SizeConfigStrategy{groupedMap=");
        result.append(this.groupedMap);
        result.append(", sortedSizes=(");
        for (Entry<Config, NavigableMap<Integer, Integer>> entry : this.sortedSizes.entrySet()) {
            result.append(entry.getKey());
            result.append('[');
            result.append(entry.getValue());
            result.append("], ");
        }
        // Removes the trailing ", " after the last entry; with no entries there is nothing to
        // remove.
        if (!this.sortedSizes.isEmpty()) {
            result.replace(result.length() - 2, result.length(), "");
        }
        result.append(")}");
        return result.toString();
    }
}
