package android.app.wallpaper;

/**
 * Test host only: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class in its
 * method signatures, which the SDK 35 framework jar lacks, so WallpaperManager could not load at all.
 * This empty class lets the shadow's methods be read; nothing calls it under SDK 35.
 */
public final class WallpaperDescription {
}
