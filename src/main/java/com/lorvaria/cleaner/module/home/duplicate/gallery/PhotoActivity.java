/*
 * The list page fills the static callbackHolder before this screen starts. onCreate copies the
 * photos and startIndex from it and builds one path per photo for CompFullScreenImageAdapter. When
 * the callback is a DuplicateUiCallback, it also borrows that activity's list adapter. Page
 * changes, the check box and the delete button are handled by separate listener classes that work
 * on this activity's public fields. refreshViews closes the screen once photos is empty; otherwise
 * it redraws the index text and the check box.
 */
package com.lorvaria.cleaner.module.home.duplicate.gallery;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.duplicate.DuplicateViewAdapt;
import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;

import java.util.ArrayList;

import unnamed.ConfirmDialog;
import unnamed.DuplicateImageItem;
import unnamed.PhotoDeleteClickListener2;
import unnamed.PhotoPageChangeListener;
import unnamed.PhotoSelectClickListener;
import unnamed.ResultDialog;

/** 相似照片的全屏浏览：左右翻看，删除当前这张。 */
public class PhotoActivity extends AppCompatActivity {

    /** 打开浏览页前由列表页放入：要看的照片、从哪张开始、删除后通知列表刷新的回调。 */
    public static class CallbackHolder {
        public Object callback;
        public ArrayList<DuplicateImageItem> photos = new ArrayList<>();
        public int startIndex;
    }

    /**
     * It is static and shared by every instance, so whatever it holds stays from one opening to
     * the next until the list page sets it again.
     */
    public static final CallbackHolder callbackHolder = new CallbackHolder();

    public ArrayList<DuplicateImageItem> photos;
    public int currentIndex;
    public ViewPager viewPager;
    public CompFullScreenImageAdapter imageAdapter;
    public ConfirmDialog confirmDialog;
    public ResultDialog resultDialog;
    public TextView indexText;
    /** Marks the shown photo for deletion in the list (adapter) it was opened from. */
    public CheckBox checkBox;
    public DuplicateViewAdapt adapter;
    /** Title rows of the list above the shown photo's own group title. */
    public int headerCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_photo_gallery);
        // This is a copy, so removing photos here leaves callbackHolder.photos as it was.
        photos = new ArrayList<>(callbackHolder.photos);
        currentIndex = callbackHolder.startIndex;
        ArrayList<String> paths = new ArrayList<>();
        for (DuplicateImageItem item : photos) paths.add(item.getKey());
        indexText = findViewById(R.id.tv_photo_index);
        checkBox = findViewById(R.id.cb_photo_select);
        checkBox.setOnClickListener(new PhotoSelectClickListener(this));
        // Any other callback leaves adapter null, and updatePageIndicator then never changes
        // headerCount.
        if (callbackHolder.callback instanceof DuplicatePhotoActivity.DuplicateUiCallback) {
            adapter = ((DuplicatePhotoActivity.DuplicateUiCallback) callbackHolder.callback).activity.adapter;
        }
        viewPager = findViewById(R.id.vp_photo);
        imageAdapter = new CompFullScreenImageAdapter(this, paths);
        viewPager.setAdapter(imageAdapter);
        viewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));
        viewPager.setCurrentItem(currentIndex);
        findViewById(R.id.iv_photo_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_photo_delete).setOnClickListener(new PhotoDeleteClickListener2(this));
        refreshViews();
    }

    public void refreshViews() {
        if (photos.isEmpty()) {
            finish();
            return;
        }
        updatePageIndicator();
    }

    public void updatePageIndicator() {
        // currentIndex is zero-based, so the first of five photos shows 1/5.
        indexText.setText((currentIndex + 1) + "/" + photos.size());
        DuplicateImageItem shown = photos.get(currentIndex);
        checkBox.setChecked(shown.isChecked());
        // Suppose the shown photo is at currentIndex 2 and sits at row 6 of the list adapter;
        // headerCount becomes 6 - 2 - 1 = 3. A photo that is not found in the list leaves
        // headerCount as it was.
        int row = adapter == null ? -1 : adapter.items.indexOf(shown);
        if (row >= 0) headerCount = row - currentIndex - 1;
    }
}
