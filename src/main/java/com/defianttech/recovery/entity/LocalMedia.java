/*
 * Holds public fields only and has no methods, so code that fills or reads it touches the fields
 * directly and no value is checked. Numbers start at zero, flags at false and strings at null
 * until set.
 */
package com.defianttech.recovery.entity;

/** One image the recovery scan found: where it lies, its month group and its place in the list. */
public class LocalMedia {
    public long id;
    public int mediaType;
    public boolean isVideo;
    public String name;
    public long sourceId;
    public boolean isChecked;
    public boolean isHidden;
    public boolean isFavorite;
    public boolean isCompressed;
    public boolean isDirectory;
    public int orientation;
    public String mimeType;
    public long dateModified;
    public long monthMillis;
    public int state;
    public int tag;
    public String extra;
    public String folderName;
    public String path;
    public int degree;
    public String uriString;
    public long length;
    public boolean isDocument;
    public boolean customOrder;
    public long orderKey;
    public long orderSub;
    public String category;
    public int globalIndex;
    public int groupIndex;
    public int sequence;
}
