/*
 * create returns a fresh instance with size zero, flag false and group zero; the caller sets the
 * fields afterwards.
 */
package com.defianttech.recovery.feature.scan.core.filter;

/** What the picture scan keeps: minimum picture size, whether thumbnails count, and the format group. */
public class ScanFilter {
    public long picMinumSize;
    public boolean isGltb;
    public int picGs;

    public static ScanFilter create() {
        return new ScanFilter();
    }
}
