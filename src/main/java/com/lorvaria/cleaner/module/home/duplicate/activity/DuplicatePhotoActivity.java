/*
 * Scans external storage for duplicate photo groups and lets the user delete from them.
 * DuplicatePhotoScanTask runs on the thread pool and reports through PhotoScanListener, which adds
 * each found group to groups on the UI thread. A message 4 on scanHandler starts ScanTask, which
 * turns a copy of groups into title and photo items, preselects all but one per group and shows
 * them. The gallery reaches back through PhotoActivity's static callbackHolder. After deletions,
 * refreshAfterDelete filters the groups by file existence and runs ScanTask again.
 */
package com.lorvaria.cleaner.module.home.duplicate.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.duplicate.DuplicateViewAdapt;
import com.lorvaria.cleaner.module.home.duplicate.gallery.PhotoActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityClickListener;
import unnamed.BaseDuplicateItem;
import unnamed.Checks;
import unnamed.ConfirmDialog;
import unnamed.DuplicateDeleteClickListener;
import unnamed.DuplicateImageItem;
import unnamed.DuplicatePhotoScanTask;
import unnamed.DuplicateScanStopTask;
import unnamed.FeedbackClickListener;
import unnamed.PhotoTimeInfo;

/** 相似照片：扫描外部存储，把几秒内连拍的照片分成一组，删除选中的照片。 */
@Route(path = "/boost/DuplicatePhotoActivity")
public class DuplicatePhotoActivity extends AppCompatActivity {

    /**
     * Refilled from the items' checked state each time ScanTask finishes, and handed to every
     * DuplicateImageItem it makes.
     */
    public final ArrayList<DuplicateImageItem> selectedList = new ArrayList<>();
    /**
     * Changed only on the UI thread, by onGroupFound and refreshAfterDelete, and copied there by
     * ScanTask's constructor.
     */
    public final List<DuplicatePhotoScanTask.DuplicateGroup> groups = new ArrayList<>();
    public ConfirmDialog confirmDialog;
    public LoadingView loadingView;
    public DuplicateViewAdapt adapter;
    public TextView scanText;
    public TextView summaryText;
    public ProgressBar progressBar;
    public PhotoScanListener scanListener;

    /**
     * Bound to the main looper so its handling may touch views: what 1 puts a path string into
     * scanText, and what 4 builds the list.
     */
    public final Handler scanHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                scanText.setText((String) msg.obj);
            } else if (msg.what == 4) {
                new ScanTask(DuplicatePhotoActivity.this).execute();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_photo);
        // The image loader must be initialised once before any image loads, and the isInited check
        // skips this if another screen already did it.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        scanText = findViewById(R.id.tv_duplicate_scan_path);
        summaryText = findViewById(R.id.tv_duplicate_summary);
        progressBar = findViewById(R.id.pb_duplicate_scan);
        loadingView = new LoadingView(findViewById(R.id.ll_duplicate_loading));
        findViewById(R.id.iv_duplicate_back).setOnClickListener(new ActivityClickListener(this));
        findViewById(R.id.btn_duplicate_delete).setOnClickListener(new DuplicateDeleteClickListener(this));
        findViewById(R.id.tv_duplicate_feedback).setOnClickListener(new FeedbackClickListener(this));

        adapter = new DuplicateViewAdapt(this, (view, position) -> openGallery(position));
        RecyclerView recyclerView = findViewById(R.id.rv_duplicate);
        // Three columns, and the span lookup below gives title rows all three, so each group
        // starts on a new row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Title rows fill the whole width, and each photo takes one column.
                return adapter.getItemViewType(position) == 1 ? 3 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        scanListener = new PhotoScanListener(this);
        // Runs on the shared thread pool instead of AsyncTask's default serial executor, so it
        // doesn't wait behind other AsyncTasks. The scan starts at the external storage root.
        new DuplicatePhotoScanTask(scanListener, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                (Object[]) new String[]{Environment.getExternalStorageDirectory().getAbsolutePath()});
    }

    /** 全屏浏览列表里的照片，从点开的这张开始。 */
    public void openGallery(int position) {
        // Only photo items go into the gallery, in list order.
        ArrayList<DuplicateImageItem> photos = new ArrayList<>();
        for (BaseDuplicateItem item : adapter.items) {
            if (item instanceof DuplicateImageItem) photos.add((DuplicateImageItem) item);
        }
        // Static fields carry the list and callback to PhotoActivity, so they must be set before
        // startActivity.
        PhotoActivity.callbackHolder.photos = photos;
        // This is the clicked item's index among the photos. For items title, a, b, title, c,
        // position 4 gives 2, and a miss turns indexOf's -1 into 0.
        PhotoActivity.callbackHolder.startIndex = Math.max(0, photos.indexOf(adapter.items.get(position)));
        PhotoActivity.callbackHolder.callback = new DuplicateUiCallback(this);
        startActivity(new Intent(this, PhotoActivity.class));
    }

    public void handleViewClick() {
        finish();
    }

    /** 弹出删除确认前，丢掉还没显示的扫描进度消息。 */
    public void clearPendingState() {
        // Only path updates are dropped, so a pending what 4 stays queued.
        scanHandler.removeMessages(1);
    }

    /** 删除后：去掉已不存在的照片，重新列出仍有两张以上的分组。 */
    public void refreshAfterDelete() {
        List<DuplicatePhotoScanTask.DuplicateGroup> left = new ArrayList<>();
        for (DuplicatePhotoScanTask.DuplicateGroup group : groups) {
            ArrayList<PhotoTimeInfo> photos = new ArrayList<>();
            for (PhotoTimeInfo photo : group.photos) {
                // Each photo's name is used as its file path, and a photo whose file is gone is
                // dropped.
                if (new File(photo.name).exists()) photos.add(photo);
            }
            // A group needs two photos to stay. Three with one deleted gives 2 and a title of "2 "
            // plus the photos string, while two with one deleted is dropped.
            if (photos.size() > 1) {
                left.add(new DuplicatePhotoScanTask.DuplicateGroup(photos.size() + " " + getString(R.string.photos), photos));
            }
        }
        groups.clear();
        groups.addAll(left);
        // Rebuilding makes new items, so ScanTask sets each photo's selection afresh.
        new ScanTask(this).execute();
    }

    public void showItems(ArrayList<BaseDuplicateItem> items) {
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
        int photoCount = 0;
        for (DuplicatePhotoScanTask.DuplicateGroup group : groups) photoCount += group.photos.size();
        // With groups of 3 and 2 photos and one kept per group, the text gets 2, 5 and 3.
        summaryText.setText(getString(R.string.duplicate_summary, groups.size(), photoCount, selectedList.size()));
    }

    /** 扫描回调：进度和找到的分组交给界面。 */
    public static class PhotoScanListener implements DuplicatePhotoScanTask.ScanCallback {
        public final DuplicatePhotoActivity this$0;
        /**
         * Volatile, so a value set on one thread is seen by readers on another.
         */
        public volatile double progress;

        public PhotoScanListener(DuplicatePhotoActivity activity) {
            this.this$0 = activity;
        }

        public void onFileScanned(String path, long size) {
            // Increments a static counter shared through Checks.
            Checks.scanNumber++;
        }

        public void onProgress(double progress) {
            this.progress = progress;
        }

        public void onGroupFound(DuplicatePhotoScanTask.DuplicateGroup group) {
            // Adds on the UI thread so groups, a plain ArrayList, is only touched there.
            this$0.runOnUiThread(() -> this$0.groups.add(group));
        }
    }

    /** 把分组排成列表：每组一个标题，组里最大的一张推荐保留，其余默认选中。 */
    public static class ScanTask extends AsyncTask<Void, Void, ArrayList<BaseDuplicateItem>> {
        public final DuplicatePhotoActivity this$0;
        private final List<DuplicatePhotoScanTask.DuplicateGroup> groups;

        public ScanTask(DuplicatePhotoActivity activity) {
            this.this$0 = activity;
            // A copy, so the background loop isn't disturbed by groups found while it runs.
            this.groups = new ArrayList<>(activity.groups);
        }

        @Override
        protected ArrayList<BaseDuplicateItem> doInBackground(Void... voids) {
            ArrayList<BaseDuplicateItem> items = new ArrayList<>();
            Checks.autoSelected = true;
            for (DuplicatePhotoScanTask.DuplicateGroup group : groups) {
                items.add(new DuplicateViewAdapt.TitleItem(group.title));
                // The photo with the greatest timestamp is recommended, and the strict comparison
                // keeps the first on ties, so timestamps 100, 300, 300 pick the second. The group
                // must not be empty.
                PhotoTimeInfo biggest = group.photos.get(0);
                for (PhotoTimeInfo photo : group.photos) {
                    if (photo.timestamp > biggest.timestamp) biggest = photo;
                }
                for (PhotoTimeInfo photo : group.photos) {
                    DuplicateImageItem item = new DuplicateImageItem(photo, this$0.selectedList);
                    // Exactly one photo per group is recommended and left unselected, and the rest
                    // start selected.
                    item.recommended = photo == biggest;
                    item.selected = !item.recommended;
                    items.add(item);
                }
            }
            return items;
        }

        @Override
        protected void onPostExecute(ArrayList<BaseDuplicateItem> items) {
            this$0.selectedList.clear();
            for (BaseDuplicateItem item : items) {
                // The cast holds only while title items never report checked.
                if (item.isChecked()) this$0.selectedList.add((DuplicateImageItem) item);
            }
            this$0.showItems(items);
            // onPostExecute already runs on the UI thread, so runOnUiThread runs the stop task at
            // once, after the list is shown.
            this$0.runOnUiThread(new DuplicateScanStopTask(this));
        }
    }

    /** 浏览页删掉照片后，让列表去掉已删除的照片。 */
    public static class DuplicateUiCallback {
        public final DuplicatePhotoActivity activity;

        public DuplicateUiCallback(DuplicatePhotoActivity activity) {
            this.activity = activity;
        }

        public void refresh(boolean rescan) {
            // Hands the refresh to the UI thread, the only place groups is changed.
            activity.runOnUiThread(activity::refreshAfterDelete);
        }
    }

    /**
     * Wraps the loading area's root view so it can be shown or hidden.
     */
    public static class LoadingView {
        public final View view;

        public LoadingView(View view) {
            this.view = view;
        }

        public void setVisible(boolean visible) {
            // GONE also frees the view's space, unlike INVISIBLE.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
