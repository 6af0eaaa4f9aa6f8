/*
 * Writes the service's wallpaper bitmap to the service's cache path, as PNG when translucent is
 * set and as JPEG otherwise. A null or recycled bitmap means nothing is written. Exceptions from
 * creating or writing the file are printed, not thrown.
 */
package unnamed;

import android.graphics.Bitmap;

import com.lorvaria.cleaner.widget.wallpaper.ResetWallpaperService;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Saves the service's wallpaper bitmap to its cache file.
 */
public final class WallpaperSaveTask implements Runnable {
    public final ResetWallpaperService service;

    public WallpaperSaveTask(ResetWallpaperService context) {
        service = context;
    }

    @Override
    public void run() {
        ResetWallpaperService context = service;
        Bitmap bitmap = context.wallpaperBitmap;
        String path = context.getCachePath();
        // PNG keeps the alpha channel that JPEG drops, which a translucent wallpaper needs.
        Bitmap.CompressFormat fmt = context.translucent ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        int quality = FileUtils3.DEFAULT_FLAG;
        if (bitmap == null || bitmap.isRecycled()) return;
        try {
            FileUtils3.createFile(path, false);
            // 写入壁纸到文件
            OutputStream fos = new FileOutputStream(path);
            // 100 is the top of the 0 to 100 quality range; PNG is lossless and ignores it.
            bitmap.compress(fmt, 100, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
