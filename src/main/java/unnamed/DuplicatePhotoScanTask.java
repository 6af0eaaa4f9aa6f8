/*
 * Walks a directory tree breadth-first on an AsyncTask background thread, collecting image files
 * by extension along with their EXIF date and dimensions. Within each directory it sorts the dated
 * photos by parsed time, chains neighbours whose times are close into groups, and reports each
 * group of two or more. Status text, progress and the final done message go to the
 * PhotoScanListener and its activity's scanHandler. The callback is cast to that class, so any
 * other ScanCallback implementation fails with ClassCastException. Counters and the pending queue
 * live in fields and are never reset, so one instance serves one scan.
 */
package unnamed;

import android.content.Context;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Message;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity.PhotoScanListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class DuplicatePhotoScanTask extends AsyncTask {
    public ScanCallback callback = null;
    public Context context;
    /**
     * Counts every image matched by extension, including images that have no EXIF date.
     */
    public int photoCount = 0;
    /**
     * Sum of those images' byte lengths.
     */
    public long totalSize = 0L;
    /**
     * Step counter fed to progressFor. It rises by 1 for every 20 images in a directory and by 5
     * for every 5 photos in a grouping pass.
     */
    public int progress = 0;
    /**
     * FIFO queue: paths are taken from the front and subdirectories are appended at the end, which
     * gives breadth-first order.
     */
    public ArrayList<String> pendingDirs = new ArrayList();

    public DuplicatePhotoScanTask(ScanCallback scanCallback, Context context) {
        this.callback = scanCallback;
        this.context = context;
    }

    @Override
    public Object doInBackground(Object[] params) {
        String[] path = (String[]) params;
        // Only the first path is scanned. With null or empty params nothing is scanned, but the
        // done message is still sent.
        if (path != null && path.length > 0) {
            String basePath = path[0];
            pendingDirs.add(basePath);

            while(pendingDirs.size() > 0) {
                String currentPath = (String)this.pendingDirs.remove(0);
                File currentFile = new File(currentPath);
                // Hidden directories are skipped along with everything below them.
                if (!currentFile.isDirectory() || !currentFile.isHidden()) {
                    if (this.callback != null) {
                        String absolutePath = currentFile.getAbsolutePath();
                        PhotoScanListener scanListener = (PhotoScanListener) this.callback;
                        // Message 1 carries the status text for the path being entered, and the UI
                        // runnable is posted right after it.
                        Message message = scanListener.this$0.scanHandler.obtainMessage(1);
                        message.obj = String.format("Scanning\uff1a%1$s %2$s", absolutePath, "");
                        scanListener.this$0.scanHandler.sendMessage(message);
                        scanListener.this$0.runOnUiThread(new ScanUiRunnable(scanListener));
                    }

                    // Dated photos are gathered per directory, so photos in different folders are
                    // never grouped together.
                    ArrayList<PhotoTimeInfo> timeInfoArrayList = new ArrayList();
                    if (currentFile.isDirectory()) {
                        File[] files = currentFile.listFiles();
                        // listFiles returns null for a path it cannot list, and such a path is
                        // skipped.
                        if (files != null) {
                            int batchCount = 0;
                            for (File file : files) {
                                if (file.isDirectory()) {
                                    pendingDirs.add(file.getAbsolutePath());
                                } else {
                                    String imgType = "";
                                    String fileName = file.getName();
                                    // The extension is the text after the last dot, lower-cased. A
                                    // name with no dot gets an empty extension and is ignored.
                                    if (fileName != null && fileName.lastIndexOf(".") != -1) {
                                        imgType = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
                                    }

                                    if (imgType != null && (imgType.equals("jpg") || imgType.equals("gif") || imgType.equals("png") || imgType.equals("jpeg") || imgType.equals("bmp") || imgType.equals("wbmp") || imgType.equals("ico") || imgType.equals("jpe"))) {
                                        String imgDate = null;

                                        // If EXIF reading fails, imgDate stays null, so the file
                                        // still counts toward the totals but is left out of
                                        // grouping.
                                        try {
                                            ExifInterface exifInterface = new ExifInterface(file.getAbsolutePath());
                                            imgDate = exifInterface.getAttribute("DateTime");
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }

                                        String imgSize = null;

                                        try {
                                            ExifInterface exifInterface = new ExifInterface(file.getAbsolutePath());
                                            imgSize = exifInterface.getAttribute("ImageWidth") + "X" + exifInterface.getAttribute("ImageLength");
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }

                                        long imgLength = file.length();
                                        this.totalSize += imgLength;
                                        ++this.photoCount;
                                        // batchCount restarts in each directory. Every 20th image
                                        // there raises progress by one and reports that file.
                                        if (++batchCount == 20) {
                                            ++this.progress;
                                            if (this.callback != null) {
                                                ((PhotoScanListener) this.callback).onFileScanned(file.getAbsolutePath(), file.length());
                                                ((PhotoScanListener) this.callback).onProgress(this.progressFor(this.progress));
                                            }
                                            batchCount = 0;
                                        }

                                        if (imgDate != null) {
                                            timeInfoArrayList.add(new PhotoTimeInfo(file.getAbsolutePath(), imgDate, imgLength, imgSize));
                                        }
                                    }
                                }
                            }
                        }
                    }

                    Object[] dates = timeInfoArrayList.toArray();
                    // Sorting by parsedTime puts close shots next to each other, so one pass can
                    // group them.
                    Arrays.sort(dates, new PhotoComparator());

                    // Photos taken within about five seconds of each other are grouped as duplicates
                    if (dates.length > 1) {
                        PhotoTimeInfo prev = (PhotoTimeInfo)dates[0];
                        ArrayList<PhotoTimeInfo> similarPics = new ArrayList();
                        similarPics.add(prev);

                        int batchCount = 0;
                        for(int i = 1; i < dates.length; ++i) {
                            PhotoTimeInfo current = (PhotoTimeInfo)dates[i];
                            if (this.callback != null) {
                                ((PhotoScanListener) this.callback).onFileScanned(current.name, current.timestamp);
                            }

                            // Every 5 photos in the pass, progress jumps by 5 and the thread
                            // sleeps for 1 ms.
                            if (++batchCount == 5) {
                                this.progress += 5;
                                ((PhotoScanListener) this.callback).onProgress(this.progressFor(this.progress));

                                try {
                                    Thread.sleep(1L);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                batchCount = 0;
                            }

                            // Photos whose parsed time is 0 are passed over: they join no group
                            // and never become prev.
                            if (current.parsedTime != 0L) {
                                // Each photo is compared with the previous kept photo, not with
                                // the group's first, so a group can span more than the limit. For
                                // example, times 0, 3000, 7000 and 20000 ms give gaps of 3000 and
                                // 4000, so the first three form a group of 3 and 20000 starts a
                                // new group.
                                if (current.parsedTime - prev.parsedTime < 5100L) {
                                    similarPics.add(current);
                                } else {
                                    if (this.callback != null && similarPics.size() > 1) {
                                        DuplicatePhotoScanTask.DuplicateGroup group = new DuplicatePhotoScanTask.DuplicateGroup(similarPics.size() + " " + this.context.getString(R.string.photos), similarPics);
                                        ((PhotoScanListener) this.callback).onGroupFound(group);
                                    }

                                    // The photo that broke the chain seeds the next group.
                                    similarPics = new ArrayList();
                                    similarPics.add(current);
                                }

                                prev = current;
                            }
                        }

                        // The last open group is reported here, since no later gap closes it.
                        if (this.callback != null && similarPics.size() > 1) {
                            DuplicatePhotoScanTask.DuplicateGroup group = new DuplicatePhotoScanTask.DuplicateGroup(similarPics.size() + " " + this.context.getString(R.string.photos), similarPics);
                            ((PhotoScanListener) this.callback).onGroupFound(group);
                        }
                    }
                }
            }
        }

        // Message 4 is sent even when the scan found nothing.
        if (this.callback != null) {
            ((PhotoScanListener) this.callback).this$0.scanHandler.sendEmptyMessage(4);
        }

        return 0L;
    }

    // Maps the step count onto a 0..1 progress value that approaches 1 asymptotically
    public final double progressFor(int progress) {
        double angle;
        // Up to 100 steps the argument is 0.02p − 0.0001p², which reaches 1 at p = 100. The other
        // branch's 0.01p is also 1 there, so the two pieces meet at 0.5. For example, p = 50 gives
        // atan(0.75) ≈ 0.644, which scales to ≈ 0.41.
        if (progress <= 100) {
            double value = progress;
            angle = Math.atan(value * 0.02 + -0.0001 * value * value);
        } else {
            angle = Math.atan(progress * 0.01);
        }
        // Multiplying by 2/π maps atan's range of 0 to π/2 onto 0 to 1.
        return angle * 2.0 / Math.PI;
    }

    /**
     * The title is the photo count, a space and the localized R.string.photos text. The photos
     * list is in ascending time order.
     */
    public static class DuplicateGroup {
        public String title;
        public ArrayList<PhotoTimeInfo> photos;

        public DuplicateGroup(String title, ArrayList<PhotoTimeInfo> photos) {
            this.title = title;
            this.photos = photos;
        }
    }

    // Marker type; the scan reports through the activity's listener implementation
    public interface ScanCallback {}

    /**
     * Orders photos by parsedTime, ascending.
     */
    public class PhotoComparator implements Comparator<Object> {
        @Override
        public int compare(Object a, Object b) {
            return ((PhotoTimeInfo)a).parsedTime.compareTo(((PhotoTimeInfo)b).parsedTime);
        }
    }
}
