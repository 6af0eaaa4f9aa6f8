/*
 * Draws one live-wallpaper frame onto the given canvas. Glide fetches a bitmap sized to the
 * engine's canvas, and each get() blocks until the load finishes. Sources are tried in order: the
 * bundled preview drawable (only in preview mode), then the cached wallpaper file, then the
 * service's in-memory bitmap. The first non-null result is drawn at the top-left. If every source
 * fails, the service is asked to load the wallpaper, but this frame is painted black. The canvas
 * and holder are always passed on afterwards.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.widget.wallpaper.ResetWallpaperService;

import java.io.File;

public final class WallpaperDrawTask implements Runnable {
    public final ResetWallpaperService.WallpaperEngine wallpaperState;
    public final Canvas canvas;
    public final SurfaceHolder holder;

    @Override
    public final void run() {
        ResetWallpaperService.WallpaperEngine engine = this.wallpaperState;
        Canvas canvas2 = this.canvas;
        SurfaceHolder holder2 = this.holder;
        Bitmap bitmap = null;
        int bitmapWidth = engine.canvasWidth;
        int bitmapHeight = engine.canvasHeight;
        RequestOptions waterMarkRequestOptions = new RequestOptions().priority(Priority.IMMEDIATE);
        // centerCrop with the submit size scales the image to fill the canvas and crops the
        // overflow. DATA caches only the source data on disk.
        RequestOptions options = waterMarkRequestOptions.centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA);
        if (engine.isPreview()) {
            FutureTarget<Bitmap> previewTarget = Glide.with(engine.service.getApplicationContext()).asBitmap().load(R.drawable.bg_wall_preview_1).apply(options).submit(bitmapWidth, bitmapHeight);
            try {
                // A failed or interrupted load is printed and leaves bitmap null, so the next
                // source is tried.
                bitmap = previewTarget.get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Fall back to the stored wallpaper file
        if (bitmap == null) {
            RequestBuilder<Bitmap> fileRequest = Glide.with(engine.service.getApplicationContext()).asBitmap()
                    .load(new File(engine.service.getCachePath()));
            FutureTarget<Bitmap> fileTarget = fileRequest.apply(options).submit(bitmapWidth, bitmapHeight);
            try {
                bitmap = fileTarget.get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null) {
            bitmap = engine.service.wallpaperBitmap;
        }
        if (bitmap == null) {
            // The load is only requested here; bitmap stays null, so this frame falls through to
            // the black fill.
            engine.service.loadWallpaper();
        }
        Bitmap bitmap2 = bitmap;
        // A recycled bitmap cannot be drawn, so it is treated like a missing one.
        if (bitmap2 == null || bitmap2.isRecycled()) {
            // -16777216 is 0xFF000000, opaque black in ARGB.
            canvas2.drawColor(-16777216);
        } else {
            Paint paint = new Paint();
            canvas2.drawBitmap(bitmap2, 0.0f, 0.0f, paint);
        }
        // Posting runs on every path, including the black fill, so the filled canvas and its
        // holder are always handed to WallpaperDrawRunnable.
        Checks.post(new WallpaperDrawRunnable(engine, holder2, canvas2), true);
    }

    public WallpaperDrawTask(ResetWallpaperService.WallpaperEngine engine, Canvas canvas, SurfaceHolder holder) {
        this.wallpaperState = engine;
        this.canvas = canvas;
        this.holder = holder;
    }
}
