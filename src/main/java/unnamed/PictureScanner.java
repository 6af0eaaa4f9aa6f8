/*
 * Finds image files in folders under external storage's Android/data tree, copies them into an app
 * cache folder, reports the copies, and turns scanned items into LocalMedia records grouped by
 * month. One of three Runnables picks child folders by name and calls scanDirectory, which
 * recurses, queues entries in pendingItems and drains them through processNext, which advances the
 * progress counters. addMedia buffers records in pendingMedia; flushMedia, throttled to 500 ms,
 * merges them into mediaByDate, orders groups newest first and posts the result to the shared
 * executor. The volatile cancelled flag halts processNext, addMedia, flushMedia and the drain
 * loop.
 */
package unnamed;

import androidx.documentfile.provider.DocumentFile;
import java.util.Arrays;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.defianttech.recovery.entity.LocalMedia;
import com.defianttech.recovery.feature.scan.core.filter.ScanFilter;
import com.lorvaria.base.database.PictureRecovery;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class PictureScanner extends ExecutorProvider {

    public static PictureScanner instance;

    /**
     * Volatile so a stop set on one thread is seen by the others. Only processNext, addMedia,
     * flushMedia and scanDirectory's drain loop check it; the recursive walk itself keeps listing
     * and copying.
     */
    public volatile boolean cancelled = false;

    public List<MediaGroup> folders = new ArrayList<>();

    /**
     * Maps a month key (the first millisecond of the month, or Long.MAX_VALUE for custom-ordered
     * items) to that group's items, newest dateModified first. It is read and written only inside
     * synchronized (mediaByDate).
     */
    public Map<Long, List<LocalMedia>> mediaByDate = new HashMap<>();

    /**
     * Number of LocalMedia records built by addMedia; calls made after cancellation are not
     * counted.
     */
    public AtomicInteger addedCount = new AtomicInteger(0);

    /**
     * Items handled by processNext; this is the numerator of the progress percentage.
     */
    public AtomicInteger processedCount = new AtomicInteger(0);

    public ConcurrentLinkedQueue<File> pendingFiles = new ConcurrentLinkedQueue<>();

    /**
     * Entries found by scanDirectory, as File or DocumentFile, waiting for processNext. It is a
     * concurrent queue, so offer and poll need no external lock.
     */
    public ConcurrentLinkedQueue<Object> pendingItems = new ConcurrentLinkedQueue<>();

    /**
     * Records built by addMedia but not yet merged by flushMedia; every access synchronizes on the
     * list itself.
     */
    public List<LocalMedia> pendingMedia = new ArrayList<>();

    /**
     * Highest percentage reached so far; processNext only ever raises it.
     */
    public AtomicInteger progress = new AtomicInteger(0);

    /**
     * Receives the onMediaAdded calls made while scanDirectory copies images; scanDirectory uses
     * this field and passes it on to processNext.
     */
    public ScanListener<MediaSelectionState> listener;

    /**
     * Chooses the expected total in processNext: 1 or 4 use 2000, 2 or 5 the configured video
     * limit, and 3 or 6 the image limit. Any other value gives a limit of 0 and so the 66666
     * fallback.
     */
    public int scanType = 1;

    public AtomicInteger skippedCount = new AtomicInteger(0);

    /**
     * Options read by the image filter in processNext.
     */
    public ScanFilter filter = ScanFilter.create();

    /**
     * Three scan entry points. Each one lists the children of the Android/data tree and calls
     * scanDirectory on the folders whose names match.
     */
    public Runnable vendorGalleryTask = new VendorScanTask();

    public Runnable wechatTask = new WeChatScanTask();

    public Runnable qqTask = new QqScanTask();

    /**
     * Wall-clock time of the last flush; because it starts at 0, the first flushMedia call always
     * passes the 500 ms throttle.
     */
    public long lastFlushTime = 0L;

    public PictureScanner(Context context) {
        super(context);
    }

    /**
     * Handles one queued item. A File or DocumentFile item only advances the counters at the end.
     * Any other item, including the null that poll returns on an empty queue, is counted, measured
     * against the total for the scan type, and may go through the image filter before the final
     * update.
     */
    public final void processNext(ScanListener<MediaSelectionState> listener) {
        if (cancelled)
            return;
        // poll returns null when the queue is already empty, for example after another thread
        // drained it, and that sends control to the last branch.
        Object item = pendingItems.poll();
        if (item instanceof File) {
            File file = (File) item;
            file.getAbsolutePath();
            file.length();
            file.getName();
        } else if (item instanceof DocumentFile) {
            DocumentFile documentFile2 = (DocumentFile) item;
            documentFile2.getUri().toString();
            documentFile2.length();
            documentFile2.getName();
        } else {
            processedCount.addAndGet(1);

            double scanned = (double) processedCount.get();
            double total;

            // the expected total depends on the scan type
            int type = this.scanType;
            int limit = 0;
            if (type == 1 || type == 4) {
                Objects.requireNonNull(ScanConfig.getInstance());
                limit = 2000;
            } else if (type == 2 || type == 5) {
                limit = ScanConfig.getInstance().videoLimit.get();
            } else if (type == 3 || type == 6) {
                limit = ScanConfig.getInstance().imageLimit.get();
            }
            // A non-positive configured limit falls back to a divisor of 66666, so the percentage
            // never divides by zero.
            if (limit <= 0) {
                total = 66666.0d;
            } else {
                total = (double) limit;
            }
            if (!(Double.isNaN(scanned) || Double.isNaN(total))) {
                Double.isNaN(scanned);
                Double.isNaN(scanned);
                Double.isNaN(total);
                // Worked example: 500 processed against a total of 2000 gives floor(500 / 2000 *
                // 100) = 25.
                final int percent = (int) Math.floor((scanned / total) * 100.0d);
                // On this path progress only moves up and never reaches 100. With a total of 2000,
                // the 1999th item gives floor(99.95) = 99, and the 2000th gives 100, which is
                // skipped.
                if (percent > progress.get() && percent < 100) {
                    progress.getAndSet(percent);
                    boolean isCancelled = cancelled;
                }
            }

            // The filter path runs only when the configured minimum picture size is positive.
            if (0 < filter.picMinumSize) {
                int defaultType = ImageTypeHelper.UNKNOWN_TYPE;
                boolean excluded = false;
                if (!TextUtils.isEmpty("")) {
                    TextUtils.isEmpty("");
                    for (String suffix : ImageSuffixes.suffixes) {
                        if (suffix.equals("")) {
                            excluded = true;
                            break;
                        }
                    }
                }
                if (excluded) {
                    return;
                }
                int imageType = ImageTypeHelper.getImageType("");
                if (imageType > 0 && !cancelled) {
                    if (imageType == 2 && filter.isGltb) {
                        Utils.getApp();
                        int picGs = filter.picGs;
                        if (picGs != 1) {
                            addItem(item, null, false, listener);
                        } else if (picGs != 2 && imageType == 1) {
                            addItem(item, null, false, listener);
                        } else if (picGs == 3 && imageType == 2) {
                            addItem(item, null, false, listener);
                        }
                    }
                } else {
                    TextUtils.isEmpty("");
                }
            }
        }
        // File and DocumentFile items are counted here.
        processedCount.addAndGet(1);

        double scanned2 = (double) processedCount.get();
        double total2;
        Objects.requireNonNull(ScanConfig.getInstance());
        // This update always divides by 2000, whatever scanType is, and it has no cap below 100:
        // 3000 processed gives 150.
        total2 = 2000.0d;
        if (!(Double.isNaN(scanned2) || Double.isNaN(total2))) {
            Double.isNaN(scanned2);
            Double.isNaN(scanned2);
            Double.isNaN(total2);

            int percent = (int) Math.floor((scanned2 / total2) * 100.0d);
            if (percent > progress.get()) {
                progress.getAndSet(percent);
            }
        }
    }

    /**
     * Walks a DocumentFile tree depth first, walking each child folder before moving on to later
     * siblings. Each jpg, png, jpeg or gif file not already cached is copied into recoveryCache
     * and reported through listener.onMediaAdded. Every non-folder entry that was not skipped as
     * cached is offered to pendingItems. Finally it drains pendingItems through processNext until
     * the queue is empty or cancelled is set, so each nested call also drains what it queued.
     */
    public final void scanDirectory(DocumentFile root) {
        DocumentFile treeFile = (DocumentFile) root;
        // The MIME type comes from the document provider. Only the directory type opens the
        // folder, so a root that is not a folder just drains the queue.
        String mimeType = CommonUtils.queryDocumentColumn(Utils.getApp(), treeFile.getUri(), "mime_type");
        if ("vnd.android.document/directory".equals(mimeType)) {
            List<DocumentFile> sources = Arrays.asList(root.listFiles());

            for (DocumentFile file : sources) {
                DocumentFile fileTree = (DocumentFile) file;
                String childMimeType = CommonUtils.queryDocumentColumn(Utils.getApp(), fileTree.getUri(), "mime_type");
                if ("vnd.android.document/directory".equals(childMimeType)) {
                    scanDirectory(file);
                } else {
                    // uri2File may give null or something that is not a file; such entries are
                    // neither copied nor reported, but they are still queued below.
                    File convertedFile = UriUtils.uri2File(fileTree.getUri());

                    if (convertedFile != null && convertedFile.isFile()) {
                        try {
                            String extension = FileTypeUtil.getExtension(fileTree.getUri());
                            boolean isMedia = false;
                            if (!TextUtils.isEmpty(extension)) {
                                // Matching is exact and case-sensitive, so an extension string of
                                // JPG or webp is not copied.
                                if (extension.equals("jpg") || extension.equals("png") || extension.equals("jpeg") || extension.equals("gif")) {
                                    isMedia = true;
                                }
                            }
                            if (isMedia) {
                                // Files that FileTypeUtil reports as cached are skipped entirely;
                                // continue also bypasses the offer to pendingItems below.
                                if (FileTypeUtil.isCached(convertedFile.getAbsolutePath())) {
                                    convertedFile.getAbsolutePath();
                                    continue;
                                } else {
                                    // images are copied into the app's cache folder before being reported
                                    File cacheDir = Utils.getApp().getExternalFilesDir("recoveryCache");

                                    if (!cacheDir.exists()) {
                                        cacheDir.mkdirs();
                                    }

                                    String fileName = convertedFile.getName();
                                    String resolvedExtension = FileTypeUtil.getExtension(fileTree.getUri());
                                    // The copy keeps an image suffix. If getExtension returns jpg
                                    // for a file named IMG_1, the copy is IMG_1.jpg, while a.png
                                    // keeps its name.
                                    if (!fileName.endsWith(".jpg") && !fileName.endsWith(".png") && !fileName.endsWith(".jpeg") && !fileName.endsWith(".gif")) {
                                        fileName = fileName + "." + resolvedExtension;
                                    }

                                    File outFile = new File(cacheDir.getAbsolutePath() + File.separator + fileName);
                                    // An existing copy with the same name is reported again
                                    // without copying, so two sources that share a name end up
                                    // sharing one cached file.
                                    if (!outFile.exists()) {
                                        try {
                                            InputStream inputStream = Utils.getApp().getContentResolver().openInputStream(fileTree.getUri());
                                            FileOutputStream outputStream = new FileOutputStream(outFile);
                                            // Copies in 1 KB chunks until read returns -1; the
                                            // copy is reported only after both streams are closed.
                                            byte[] buffer = new byte[1024];
                                            while (true) {
                                                int read = inputStream.read(buffer);
                                                if (-1 == read) {
                                                    break;
                                                }
                                                outputStream.write(buffer, 0, read);
                                            }
                                            inputStream.close();
                                            outputStream.flush();
                                            outputStream.close();
                                            PictureRecovery pic = PictureRecovery.Companion.fromFile(outFile);
                                            listener.onMediaAdded(pic);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    } else {
                                        PictureRecovery pic = PictureRecovery.Companion.fromFile(outFile);
                                        listener.onMediaAdded(pic);
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    // Queued for processNext; image files reach this too, after they were copied
                    // and reported.
                    pendingItems.offer(file);
                }
            }
        }

        // Drains the shared queue using the listener field. A nested call may already have emptied
        // it before the caller reaches this loop.
        while (true) {
            if (pendingItems.isEmpty() || cancelled) {
                return;
            }
            processNext(listener);
        }
    }

    /**
     * Posts FinishTask to the shared executor, so onFinished runs there and not on the calling
     * thread.
     */
    public final void finishScan(ScanListener listener) {
        long currentTime = System.currentTimeMillis();
        int totalProcessed = processedCount.get();
        int added = addedCount.get();
        int skipped = skippedCount.get();
        ExecutorProvider.getExecutor().execute(new FinishTask(listener));
    }

    /**
     * Shortcut for addMedia with no category and zero order keys; addMedia ignores the order keys
     * unless customOrder is true.
     */
    public final void addItem(Object item, String mimeType, boolean customOrder, ScanListener scanListener) {
        addMedia(item, mimeType, customOrder, null, scanListener, 0L, 0L);
    }

    /**
     * Builds a LocalMedia from a File or DocumentFile and stamps it with a month key and ordering
     * data. It then buffers the record in pendingMedia and asks for a throttled flush. It does
     * nothing once cancelled.
     */
    public final void addMedia(Object item, String mimeType, boolean customOrder, String category, ScanListener<MediaSelectionState> scanListener, long orderKey, long orderSub) {
        String parentName = "";
        String path = "";
        if (cancelled)
            return;
        LocalMedia localMedia = null;
        if (item != null) {
            String fileName = "";
            long lastModified = 0L;
            long length;
            boolean isDocument;
            // A missing File keeps an empty name, a zero timestamp and a zero length. An existing
            // one supplies its name, modification time, parent folder name, size and absolute
            // path.
            if (item instanceof File) {
                File file = (File) item;
                if (file.exists()) {
                    fileName = file.getName();
                    lastModified = file.lastModified();
                    parentName = file.getParentFile().getName();
                    length = file.length();
                    path = file.getAbsolutePath();
                } else {
                    length = 0L;
                }
                isDocument = false;
            } else if (item instanceof DocumentFile) {
                DocumentFile treeFile = (DocumentFile) item;
                if (treeFile.exists()) {
                    fileName = treeFile.getName();
                    parentName = treeFile.getParentFile().getName();
                    path = treeFile.getUri().toString();
                    isDocument = true;
                } else {
                    isDocument = false;
                }
                length = 0L;
            } else {
                parentName = "";
                path = "";
                length = 0L;
                isDocument = false;
            }
            localMedia = new LocalMedia();
            // Fixed identifiers and flags, so every record gets the same id and sourceId.
            localMedia.id = 702817267L;
            localMedia.mediaType = 1;
            localMedia.isVideo = false;
            localMedia.name = fileName;
            localMedia.sourceId = 41457L;
            localMedia.isChecked = false;
            localMedia.isHidden = false;
            localMedia.isFavorite = false;
            localMedia.isCompressed = false;
            localMedia.isDirectory = false;
            localMedia.orientation = -1;

            String normalizedMime = mimeType;
            // With no MIME type given, it is guessed from the file name's extension using the
            // platform file-name map, which returns null for unknown extensions.
            if (TextUtils.isEmpty(mimeType)) {
                normalizedMime = URLConnection.getFileNameMap().getContentTypeFor(fileName);
            }
            localMedia.mimeType = normalizedMime;
            localMedia.dateModified = lastModified;

            // month key: first day of the month at midnight
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(lastModified));
            // Calendar fields 5, 11, 12, 13 and 14 are day of month, hour of day, minute, second
            // and millisecond. A file modified at 14:05 on the 17th maps to the 1st of that month,
            // in the device time zone; a lastModified of 0 maps to the month holding the epoch in
            // that zone.
            calendar.set(5, 1);
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);

            localMedia.monthMillis = calendar.getTimeInMillis();
            localMedia.state = 0;
            localMedia.tag = -1;
            localMedia.extra = null;
            localMedia.folderName = parentName;
            localMedia.path = path;
            localMedia.degree = 0;
            localMedia.uriString = path;
            localMedia.length = length;
            localMedia.isDocument = isDocument;
        }

        // A null item leaves localMedia null, so this dereference throws NullPointerException;
        // callers must pass a non-null item.
        String uriString = localMedia.uriString;

        addedCount.addAndGet(1);
        localMedia.customOrder = customOrder;
        // Custom-ordered items keep their order keys, and flushMedia groups them under
        // Long.MAX_VALUE instead of by month.
        if (customOrder) {
            localMedia.orderKey = orderKey;
            localMedia.orderSub = orderSub;
        }
        localMedia.category = category;

        // Locked on the list, so an add cannot interleave with flushMedia's snapshot and clear.
        synchronized (pendingMedia) {
            pendingMedia.add(localMedia);
        }

        // This call is not forced, so it returns at once when the last flush was under 500 ms ago;
        // the record then waits in pendingMedia for a later flush.
        flushMedia(scanListener, false);
    }

    /**
     * Merges buffered records into mediaByDate and rebuilds the whole grouped view from that map.
     * Without force it runs at most once per 500 ms, and a cancelled scanner never flushes, even
     * when forced.
     */
    public final void flushMedia(ScanListener<MediaSelectionState> listener, boolean force) {
        // Parsed as (recent && !force) || cancelled, so a call made 200 ms after the last flush
        // returns early unless it is forced.
        if (System.currentTimeMillis() - lastFlushTime < 500L && !force || cancelled)
            return;
        lastFlushTime = System.currentTimeMillis();

        List<LocalMedia> snapshot = new ArrayList<>();
        // Taking the snapshot and clearing under one lock means each buffered record is merged
        // exactly once, even while adds continue.
        synchronized (pendingMedia) {
            snapshot.addAll(pendingMedia);
            pendingMedia.clear();
        }

        List<Map.Entry<Long, List<LocalMedia>>> sortedEntries;
        synchronized (mediaByDate) {
            for (int i = 0; i < snapshot.size(); i++) {
                LocalMedia media = snapshot.get(i);
                // media with a custom order share the Long.MAX_VALUE group
                long dateKey = Long.MAX_VALUE;
                if (!media.customOrder) {
                    dateKey = media.monthMillis;
                }
                if (mediaByDate.get(dateKey) != null) {
                    List<LocalMedia> sameMonth = mediaByDate.get(dateKey);
                    boolean insertion = false;
                    // Keeps each group newest first by inserting before the first older entry,
                    // with ties placed after existing equal times. With dateModified [300, 100], a
                    // new 200 lands at index 1 giving [300, 200, 100], and another 100 is appended
                    // at the end.
                    for (int j = 0; j < sameMonth.size(); j++) {
                        LocalMedia existing = sameMonth.get(j);
                        if (media.dateModified > existing.dateModified) {
                            sameMonth.add(j, media);
                            insertion = true;
                            break;
                        }
                    }
                    if (!insertion) {
                        sameMonth.add(media);
                    }
                } else {
                    List<LocalMedia> newList = new ArrayList<>();
                    newList.add(media);
                    mediaByDate.put(dateKey, newList);
                }
            }
            // The entries are copied while the lock is still held, but the lists inside them
            // remain the map's own.
            sortedEntries = new ArrayList<>(mediaByDate.entrySet());
        }

        // Sorted by key, largest first, so the Long.MAX_VALUE group of custom-ordered items comes
        // first, followed by the months from newest to oldest.
        Collections.sort(sortedEntries, new DateDescComparator());

        MediaSelectionState result = new MediaSelectionState();
        List<MediaGroup> groups = new ArrayList<>();
        List<LocalMedia> flattened = new ArrayList<>();

        for (Map.Entry<Long, List<LocalMedia>> entry : sortedEntries) {
            MediaGroup group = new MediaGroup();
            group.dateKey = entry.getKey();
            // The group holds the map's list itself, not a copy, so later flushes change lists
            // that earlier MediaSelectionState objects also reference.
            group.medias = entry.getValue();

            long dateKey = group.dateKey;
            if (dateKey != Long.MAX_VALUE) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(dateKey));
                calendar.get(1);
                calendar.get(2);
            } else {
                CommonUtils.createStringBuilder("您可能要找回的照片(")
                        .append(group.medias.size()).append("张)").toString();
            }

            // globalIndex is the item's position across all groups in the flattened list; with
            // groups of 2 and 3 items, the second group starts at 2.
            int offset = flattened.size();
            for (int k = 0; k < group.medias.size(); k++) {
                LocalMedia item = group.medias.get(k);
                item.globalIndex = offset + k;
                flattened.add(item);
            }

            groups.add(group);
        }

        result.items.addAll(groups);
        result.mediaList.addAll(flattened);

        if (result.imageIds.size() > 0) {
            result.imageIds.clear();
        }
        if (result.videoIds.size() > 0) {
            result.videoIds.clear();
        }

        // one extra position per group for its header
        int pos = 0;
        // For every position, imageIds gets the group index and videoIds the slot within the
        // group. The extra slot is the last one, where j equals the group size, and it carries no
        // item. Groups of 2 and 1 give imageIds [0,0,0,1,1], videoIds [0,1,2,0,1] and sequence
        // values 0, 1 and 3.
        for (int i = 0; i < result.items.size(); i++) {
            MediaGroup group = result.items.get(i);
            for (int j = 0; j < group.medias.size() + 1; j++) {
                result.imageIds.add(i);
                result.videoIds.add(j);
                if (j < group.medias.size()) {
                    LocalMedia item = group.medias.get(j);
                    item.groupIndex = j;
                    item.sequence = pos;
                }
                pos++;
            }
        }

        // A cancel that lands during the rebuild drops this result.
        if (cancelled)
            return;

        // The listener and the built state are handed to ResultTask on the shared executor.
        ExecutorProvider.getExecutor().execute(new ResultTask(listener, result));
    }

    /**
     * Orders map entries by key, largest first, by comparing the keys as Dates.
     */
    public class DateDescComparator implements Comparator<Map.Entry<Long, List<LocalMedia>>> {
        @Override
        public int compare(Map.Entry<Long, List<LocalMedia>> a, Map.Entry<Long, List<LocalMedia>> b) {
            Long bKey = b.getKey();
            Long aKey = a.getKey();
            // Comparing b to a reverses the natural order: keys 100 and 200 sort as 200 then 100,
            // and Long.MAX_VALUE sorts before every month.
            return new Date(bKey.longValue()).compareTo(new Date(aKey.longValue()));
        }
    }

    /**
     * Calls the listener's onFinished on the executor; a null listener is ignored.
     */
    public class FinishTask implements Runnable {
        public final ScanListener listener;

        public FinishTask(ScanListener finishListener) {
            this.listener = finishListener;
        }

        @Override
        public void run() {
            ScanListener finishListener = this.listener;
            if (finishListener != null) {
                finishListener.onFinished();
            }
        }
    }

    /**
     * Opens the Android/data tree as a DocumentFile and scans the gallery folder that belongs to
     * the current device ROM.
     */
    public class VendorScanTask implements Runnable {
        public VendorScanTask() {
        }

        @Override
        public void run() {
            // Below API level 30 the task does nothing.
            if (Build.VERSION.SDK_INT >= 30) {
                try {
                    String encodedPath = UriEncoder.encode(Environment.getExternalStorageDirectory() + "/Android/data");
                    // Any exception from opening or listing the tree, such as missing access, is
                    // caught below and ends the task.
                    List<DocumentFile> files = Arrays.asList(DocumentFile.fromTreeUri(context, Uri.parse(encodedPath)).listFiles());
                    for (DocumentFile file : files) {
                        boolean shouldScan = false;
                        // The four ROM checks run in a fixed order, and the first ROM that matches
                        // alone decides the required folder-name fragment. On a device matching
                        // none of them, nothing is scanned.
                        if (!CommonUtils.isRom("OPPO")) {
                            if (!CommonUtils.isRom("VIVO")) {
                                if (!CommonUtils.isRom("MIUI")) {
                                    if (CommonUtils.isRom("FLYME") && file.getName().contains("com.meizu.media.gallery")) {
                                        shouldScan = true;
                                    }
                                } else if (file.getName().contains("com.miui.gallery")) {
                                    shouldScan = true;
                                }
                            } else if (file.getName().contains("com.vivo.gallery")) {
                                shouldScan = true;
                            }
                        } else if (file.getName().contains("com.coloros.gallery3d")) {
                            shouldScan = true;
                        }
                        if (shouldScan) {
                            scanDirectory(file);
                        }
                    }
                } catch (Exception exception) {
                    CommonUtils.createStringBuilder("dataRunnable: ").append(exception.getMessage()).toString();
                }
            }
        }
    }

    /**
     * Like the vendor task, but on API level 30 and above it scans every Android/data child whose
     * name contains one fixed package fragment.
     */
    public class WeChatScanTask implements Runnable {
        public WeChatScanTask() {
        }

        @Override
        public void run() {
            if (Build.VERSION.SDK_INT >= 30) {
                try {
                    String encodedPath = UriEncoder.encode(Environment.getExternalStorageDirectory() + "/Android/data");
                    List<DocumentFile> files = Arrays.asList(DocumentFile.fromTreeUri(context, Uri.parse(encodedPath)).listFiles());
                    for (DocumentFile file : files) {
                        if (file.getName().contains("com.tencent.mm")) {
                            scanDirectory(file);
                        }
                    }
                } catch (Exception exception) {
                    CommonUtils.createStringBuilder("dataRunnable: ").append(exception.getMessage()).toString();
                }
            }
        }
    }

    /**
     * Posted by flushMedia with the listener and the finished MediaSelectionState.
     */
    public class ResultTask implements Runnable {
        public final ScanListener<MediaSelectionState> listener;

        public ResultTask(ScanListener<MediaSelectionState> resultListener, MediaSelectionState result) {
            this.listener = resultListener;
        }

        @Override
        public void run() {
        }
    }

    /**
     * Same pattern with a different fixed package fragment. The try wraps the whole loop, so the
     * first exception stops the scan and leaves any remaining matching folders unscanned.
     */
    public class QqScanTask implements Runnable {
        public QqScanTask() {
        }

        @Override
        public void run() {
            if (Build.VERSION.SDK_INT >= 30) {
                try {
                    String encodedPath = UriEncoder.encode(Environment.getExternalStorageDirectory() + "/Android/data");
                    List<DocumentFile> files = Arrays.asList(DocumentFile.fromTreeUri(context, Uri.parse(encodedPath)).listFiles());
                    for (DocumentFile file : files) {
                        if (file.getName().contains("com.tencent.mobileqq")) {
                            scanDirectory(file);
                        }
                    }
                } catch (Exception exception) {
                    CommonUtils.createStringBuilder("dataRunnable: ").append(exception.getMessage()).toString();
                }
            }
        }
    }
}
