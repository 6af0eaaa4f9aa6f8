/*
 * Reads the scanned file map of one category from WeChatCacheCleaner, sorts its paths by
 * last-modified age on an io thread, and hands the six-part result to CleanDetailPagerConsumer on
 * the main thread, along with the pager. The three fragment fields and currentPage are shared with
 * the page listener and the delete listener. page maps a tab position to its fragment.
 * refreshDeleteButton replays onPageSelected for the current tab, so the bottom bar follows the
 * latest choice. updateSelectedCount ends a confirmed delete by asking that tab's adapter to
 * delete its chosen files.
 */
package com.lorvaria.cleaner.module.home.weixin;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.weixin.fragment.ImageFileFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.CleanDetailPageListener;
import unnamed.CleanDetailPagerConsumer;
import unnamed.WeChatCacheCleaner;
import unnamed.WeChatDeleteClickListener;

/**
 * The WeChat pictures (source type 1) or videos (2) of one scanned category, in three tabs by age
 * (last seven days, half a year, older); the chosen files of the tab shown are deleted after asking.
 */
public class CleanDetailActivity extends AppCompatActivity {
    public static final String EXTRA_SOURCE_TYPE = "sourceType";
    public static final String EXTRA_CATEGORY = "category";

    public int sourceType;
    public int currentPage;
    public ImageFileFragment recentFragment;
    public ImageFileFragment halfYearFragment;
    public ImageFileFragment olderFragment;
    public CheckBox selectAllCheckBox;
    public TextView deleteButton;
    public View loadingView;
    public CleanDetailPageListener pageListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages are built again from the category's files below, so the fragment manager is
        // not given the old pages to restore: they would be shown without their files.
        super.onCreate(null);
        setContentView(R.layout.activity_wechat_clean_detail);
        // Without the extra, the page shows pictures (1).
        sourceType = getIntent().getIntExtra(EXTRA_SOURCE_TYPE, 1);
        String category = getIntent().getStringExtra(EXTRA_CATEGORY);
        ViewPager viewPager = findViewById(R.id.wechat_detail_pager);
        selectAllCheckBox = findViewById(R.id.wechat_detail_select_all);
        deleteButton = findViewById(R.id.wechat_detail_delete);
        loadingView = findViewById(R.id.wechat_detail_loading);
        pageListener = new CleanDetailPageListener(this);
        viewPager.addOnPageChangeListener(pageListener);
        deleteButton.setOnClickListener(new WeChatDeleteClickListener(this));
        // Select-all acts only on the tab shown, then redraws the bar so the delete button matches
        // the new choice.
        selectAllCheckBox.setOnClickListener(v -> {
            ImageFileFragment page = page(currentPage);
            if (page != null) {
                page.selectAll(selectAllCheckBox.isChecked());
            }
            refreshDeleteButton();
        });
        Map<String, Long> files = WeChatCacheCleaner.getInstance().getCategoryFiles(category);
        // A category with no entry in the scan gives a null map. It is taken as no files, so
        // groupByAge returns three empty groups of size 0 instead of failing.
        List<String> paths = files == null ? new ArrayList<>() : new ArrayList<>(files.keySet());
        // The paths were copied on the main thread, so the io pass walks its own list and not the
        // cleaner's map. The current time is read inside the callable, on the io thread.
        Observable.fromCallable(() -> groupByAge(paths, System.currentTimeMillis()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CleanDetailPagerConsumer(this, viewPager));
    }

    /**
     * [recent size, half-year size, older size, recent files, half-year files, older files]: a file
     * changed in the last 7 days is recent, in the last 183 days half-year, else older.
     */
    public static List<Object> groupByAge(List<String> paths, long now) {
        long[] sizes = new long[3];
        List<ArrayList<String>> groups = Arrays.asList(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        for (String path : paths) {
            File file = new File(path);
            long age = now - file.lastModified();
            // Both bounds are inclusive: a file exactly 7 days old is recent, and one 183 days old
            // is half-year. Example: a file changed 10 days ago has an age above 7 days but within
            // 183, so it goes to group 1. A missing file has lastModified 0, so its age is all of
            // now and it lands in group 2 with length 0.
            int group = age <= TimeUnit.DAYS.toMillis(7) ? 0 : age <= TimeUnit.DAYS.toMillis(183) ? 1 : 2;
            sizes[group] += file.length();
            groups.get(group).add(path);
        }
        // The sizes are boxed Longs and the groups ArrayLists, so a reader picks each part by its
        // index and casts it.
        return Arrays.asList(sizes[0], sizes[1], sizes[2], groups.get(0), groups.get(1), groups.get(2));
    }

    public ImageFileFragment page(int position) {
        // Positions outside 0..2 give null, and so does a tab whose fragment is not set yet, so
        // callers check for null before use.
        return position == 0 ? recentFragment : position == 1 ? halfYearFragment : position == 2 ? olderFragment : null;
    }

    /** The delete button and the select-all box follow the choice on the tab shown. */
    public void refreshDeleteButton() {
        pageListener.onPageSelected(currentPage);
    }

    /** The delete dialog was confirmed: the {@code count} chosen files of tab {@code page} are deleted. */
    public void updateSelectedCount(int page, int count) {
        ImageFileFragment fragment = page(page);
        // count only decides whether anything is done: the adapter deletes everything chosen on
        // that tab. A null adapter means the tab's view was never created.
        if (fragment != null && fragment.adapter != null && count > 0) {
            fragment.adapter.deleteSelected();
        }
    }
}
