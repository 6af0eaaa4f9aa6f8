/*
 * Live wallpaper service built around the current system wallpaper. On create it captures the
 * system wallpaper bitmap and queues a background save task, starts a ToastHelper unless review
 * mode is on, and reports a state event. Each WallpaperEngine draws only while it is visible and
 * its surface exists; it locks the canvas and passes it to a background WallpaperDrawTask, and
 * drawScheduled keeps one draw from overlapping another. The service-wide toastHelper is shared by
 * all engines: a preview engine shows or cancels it on visibility changes, and it is released when
 * any engine's surface is destroyed or when the service is destroyed.
 */
package com.lorvaria.cleaner.widget.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.blankj.utilcode.util.Utils;

import java.io.File;

import unnamed.AppPrefs;
import unnamed.AppUtils2;
import unnamed.StatEventReporter;
import unnamed.StringDecoder;
import unnamed.ToastHelper;
import unnamed.WallpaperDrawTask;
import unnamed.WallpaperSaveTask;

public class ResetWallpaperService extends WallpaperService {

    /**
     * Set only when the system drawable is a BitmapDrawable; otherwise it stays null.
     */
    public Bitmap wallpaperBitmap;
    /**
     * True when the drawable's alpha is not 255. It selects which suffix getCachePath appends.
     */
    public boolean translucent;
    public String cachePath;

    @Override
    public void onCreate() {
        super.onCreate();

        loadWallpaper();

        if (!AppPrefs.isReviewMode(this)) {
            toastHelper = new ToastHelper();
            toastHelper.start();
        }

        StatEventReporter.reportActivityState(StringDecoder.decode(""));
    }

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (toastHelper != null) {
            toastHelper.release();
            toastHelper = null;
        }
    }

    /**
     * Computed once and cached. It prefers the external cache dir and falls back to internal
     * storage when that returns null. Because the result is cached, a later change to translucent
     * does not change the path. The mkdir result is ignored, so a failed create only shows up when
     * the file is written.
     */
    public String getCachePath() {
        if (cachePath == null) {
            File dir = getExternalCacheDir();
            if (dir == null) {
                dir = getCacheDir();
            }

            dir = new File(dir, StringDecoder.decode(""));
            if (!dir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                dir.mkdir();
            }

            cachePath = dir.getAbsolutePath() + StringDecoder.decode("") + StringDecoder.decode(translucent ? "" : "");
        }
        return cachePath;
    }

    public void loadWallpaper() {
        android.app.WallpaperManager manager = android.app.WallpaperManager.getInstance(Utils.getApp());
        Drawable wallpaperDrawable = manager.getDrawable();
        if (wallpaperDrawable instanceof BitmapDrawable) {
            wallpaperBitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
            // For example, alpha 128 gives true and alpha 255 gives false. It is set before the
            // save task is queued.
            translucent = wallpaperDrawable.getAlpha() != 255;
            // Saving runs off the main thread. Non-bitmap wallpapers skip both the capture and the
            // save.
            AppUtils2.execute(new WallpaperSaveTask(ResetWallpaperService.this));
        }
    }

    public class WallpaperEngine extends Engine {
        /**
         * Outer service reference for holders of the engine, such as the draw task it is handed.
         */
        public final ResetWallpaperService service = ResetWallpaperService.this;
        /**
         * drawFrame returns early while this is true; it is set just before a draw task is queued.
         */
        public boolean drawScheduled;
        public boolean visible = false;
        public boolean surfaceReady = false;
        /**
         * 0 means not yet measured. The size is taken from the first locked canvas and kept, so
         * later surface size changes do not update it.
         */
        public int canvasWidth;
        public int canvasHeight;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // Redraws for the new size; drawFrame ignores the call while invisible.
            drawFrame();
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // Only marks the surface usable; drawing waits for onSurfaceChanged or a visibility
            // change.
            surfaceReady = true;
            if (isPreview()) {
                StatEventReporter.reportActivityEntrance(StringDecoder.decode(""), AppUtils2.entrySource);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            surfaceReady = false;

            // Releases the helper shared by the whole service, so every engine loses it, not only
            // this one.
            if (toastHelper != null) {
                toastHelper.release();
                toastHelper = null;
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Stored before drawFrame, which reads it as its first guard.
            this.visible = visible;
            drawFrame();

            if (isPreview() && toastHelper != null) {
                if (visible) {
                    // A static flag, shared across all ToastHelper instances.
                    ToastHelper.previewVisible = true;
                    toastHelper.show();
                } else {
                    ToastHelper.previewVisible = false;
                    // Cancels only when both the toast and its view exist.
                    if (toastHelper.toast != null && toastHelper.toastView != null) {
                        toastHelper.toast.cancel();
                    }
                }
            }
        }

        public final void drawFrame() {
            // Skips drawing when hidden, when no surface exists, or when a draw is already
            // pending.
            if (!visible || !surfaceReady || drawScheduled) return;

            try {
                SurfaceHolder holder = getSurfaceHolder();
                // lockCanvas can return null when the surface is not valid. A non-null canvas
                // stays locked here and is handed to the task together with its holder.
                final Canvas canvas = holder.lockCanvas();
                if (canvas == null) return;

                if (canvasWidth == 0) {
                    canvasWidth = canvas.getWidth();
                }
                if (canvasHeight == 0) {
                    canvasHeight = canvas.getHeight();
                }

                if (!drawScheduled) {
                    drawScheduled = true;
                    AppUtils2.execute(new WallpaperDrawTask(this, canvas, holder));
                }
            } catch (Exception e) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                e.getMessage();
            }
        }

    }

    public ToastHelper toastHelper;
}
