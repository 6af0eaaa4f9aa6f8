/*
 * Runs after the cache scan and switches the activity from its scan layout to its result layout.
 * It reads each category size from activity.cacheCleaner. It fills checkItemContainer with
 * selectable rows for four cache categories and showItemContainer with cards for five media
 * categories, and records them in checkItemMap and showItemMap. Those maps then drive the clean
 * button, the empty states and a note about the last clean. A banner ad is created at most once
 * per activity, and the pass ends with a statistics event. Because it changes views, it must run
 * on the UI thread.
 */
package unnamed;

import android.graphics.Color;

import com.lorvaria.base.CommonApp;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.weixin.WechatCleanActivity;
import com.lorvaria.cleaner.module.home.weixin.adapter.WechatItemShowAdapter;
import com.lorvaria.cleaner.view.wechat.WechatItemCheckView;
import com.lorvaria.cleaner.view.wechat.WechatItemShowView;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Builds the wechat clean result UI (check rows, show cards, click listeners and
// optionally the banner ad).
public final class WechatCleanUiUpdater implements Runnable {
    /**
     * The owning activity: every view, map, the cache cleaner and adWorker are reached through it.
     */
    public final WechatCleanActivity activity;

    public WechatCleanUiUpdater(WechatCleanActivity act) { this.activity = act; }

    @Override public final void run() {
        WechatCleanActivity activity = this.activity;
        // Once pageClosed is set, run returns before touching any view, so a post that arrives
        // after the page closed changes nothing.
        if (activity.pageClosed) {
            return;
        } else {
            // 0 and 8 are View.VISIBLE and View.GONE, so the result layout is shown and the scan
            // layout leaves the layout.
            activity.resultLayout.setVisibility(0);
            activity.scanLayout.setVisibility(8);
            // The title bar and, through Checks.setStatusBarColor, the status bar get the same
            // light background, paired with dark title text and the dark back icon.
            int parseColor = Color.parseColor("#f8f8f8");
            activity.titleBar.setBackgroundColor(parseColor);
            int parseColor2 = Color.parseColor("#030303");
            activity.titleBar.setTextColor(parseColor2);
            activity.titleBar.setBackButtonImg(R.mipmap.ic_junk_clean_back);
            int parseColor3 = Color.parseColor("#f8f8f8");
            Checks.setStatusBarColor(activity, parseColor3);
            // The ad is built only outside review mode and when ads are not restricted (the
            // AdFlags switch is off or the app service reports no restriction). It is also built
            // only while adWorker is null, so a second run does not create another worker.
            if (!AppPrefs.isReviewMode(CommonApp.getInstance().getContext()) && (!AdFlags.restrictAds || !AppServiceProvider.getInstance().getAppService().isAdRestricted()) && activity.adWorker == null) {
                AdWorkerParams params = new AdWorkerParams();
                params.setBannerContainer(activity.adContainer);
                SceneAdRequest request = new SceneAdRequest("1842");
                WechatAdListener listener = new WechatAdListener(activity);
                activity.adWorker = new AdWorker(activity, request, params, listener);
                activity.adWorker.restartLoad();
                activity.adWorker.trackMGet();
            }
            // 获取各类型缓存大小
            long photoSize = activity.cacheCleaner.getCategorySize("key_chat_photo");
            long videoSize = activity.cacheCleaner.getCategorySize("key_chat_video");
            long voiceSize = activity.cacheCleaner.getCategorySize("key_chat_voice");
            long fileSize = activity.cacheCleaner.getCategorySize("key_chat_file");
            long emojiSize = activity.cacheCleaner.getCategorySize("key_chat_emoji");
            long junkSize = activity.cacheCleaner.getCategorySize("key_junk_file");
            long friendCacheSize = activity.cacheCleaner.getCategorySize("key_friend_cache");
            long backImageSize = activity.cacheCleaner.getCategorySize("key_backimage_cache");
            long publicCacheSize = activity.cacheCleaner.getCategorySize("key_public_cache");
            // Only the four check-row categories make up the headline total, and the five media
            // sizes are left out. For example, sizes 100, 200, 0 and 0 give 300, whatever the
            // photo or video sizes are.
            long totalSize = junkSize + friendCacheSize + backImageSize + publicCacheSize;

            // 更新页面上展示的总大小文本
            activity.totalSizeText.setText(FileUtils3.formatSizeText(totalSize));



            // 构建列表
            if (junkSize > 0L) {
                // A row is added only for a category with a positive size. A zero size leaves it
                // out of both checkItemContainer and checkItemMap.
                WechatItemCheckView view = new WechatItemCheckView(activity);
                view.setId(R.id.item_junk_file_view);
                view.setLeftText("垃圾文件");
                view.setRightText(FileUtils3.formatSizeText(junkSize));
                view.setCheck(true);// 默认选中
                view.setOnClickListener(activity);
                activity.checkItemContainer.addView(view);// 添加到待清理列表
                activity.checkItemMap.put("key_junk_file", view);// 保存引用
            }
            if (friendCacheSize > 0L) {
                WechatItemCheckView view = new WechatItemCheckView(activity);
                view.setId(R.id.item_friend_cache_view);
                view.setLeftText("朋友圈缓存");
                view.setRightText(FileUtils3.formatSizeText(friendCacheSize));
                view.setCheck(true);// 选中
                view.setOnClickListener(activity);
                activity.checkItemContainer.addView(view);
                activity.checkItemMap.put("key_friend_cache", view);
            }
            if (backImageSize > 0L) {
                WechatItemCheckView view = new WechatItemCheckView(activity);
                view.setId(R.id.item_back_image_view);// 背景图片缓存
                view.setLeftText("背景图片缓存");
                view.setRightText(FileUtils3.formatSizeText(backImageSize));
                view.setCheck(true);
                view.setOnClickListener(activity);
                activity.checkItemContainer.addView(view);
                activity.checkItemMap.put("key_backimage_cache", view);
            }
            if (publicCacheSize > 0L) {
                WechatItemCheckView view = new WechatItemCheckView(activity);
                view.setId(R.id.item_public_cache_view);// 公众号缓存
                view.setLeftText("公众号缓存");
                view.setRightText(FileUtils3.formatSizeText(publicCacheSize));
                view.setCheck(true);
                view.setOnClickListener(activity);
                activity.checkItemContainer.addView(view);
                activity.checkItemMap.put("key_public_cache", view);
            }
            // Stops at the first checked row in checkItemMap. Every row added above starts
            // checked, so the button is enabled whenever this pass added one, and it is disabled
            // when the map is empty.
            Iterator it = activity.checkItemMap.keySet().iterator();
            boolean isCheck = false;
            while (true) {
                if (!it.hasNext()) {// 遍历所有列表项
                    break;
                }
                String key = (String) it.next();
                if (activity.checkItemMap.get(key).isChecked()) {// 只要有一项是选中的
                    isCheck = true;// 清理按钮可用
                    break;
                }
            }
            if (isCheck) {
                activity.cleanButton.setEnabled(true);
            } else {
                activity.cleanButton.setEnabled(false);
            }
            if (photoSize > 0L) {
                // Media cards go into showItemContainer and showItemMap under the same key used
                // for their size lookup.
                WechatItemShowView view = new WechatItemShowView(activity);
                view.setId(R.id.item_chat_photo);
                view.setIcon(R.drawable.wechat_item_photo_icon);
                view.setTitle("微信图片");
                view.setSize(FileUtils3.formatSizeText(photoSize));
                view.setOnClickListener(activity);
                activity.showItemContainer.addView(view);
                activity.showItemMap.put("key_chat_photo", view);
                // The card's adapter gets paths built by getFilePaths from
                // cacheCleaner.categoryFiles under the same key. The photo card sets mediaType 1
                // and the video card below sets 2. If no file map exists, the adapter is left
                // unchanged.
                Map<String, Long> files = activity.cacheCleaner.categoryFiles.get("key_chat_photo");
                if (files != null) {
                    List<String> pathList = activity.getFilePaths(files);
                    WechatItemShowAdapter adapter = view.adapter;
                    adapter.pathList = pathList;
                    adapter.mediaType = 1;
                    adapter.notifyDataSetChanged();
                }
            }
            if (videoSize > 0L) {
                WechatItemShowView view = new WechatItemShowView(activity);
                view.setId(R.id.item_chat_video);
                view.setIcon(R.drawable.wechat_item_video_icon);
                view.setTitle("微信视频");
                view.setSize(FileUtils3.formatSizeText(videoSize));
                view.setOnClickListener(activity);
                activity.showItemContainer.addView(view);
                activity.showItemMap.put("key_chat_video", view);
                Map<String, Long> files2 = activity.cacheCleaner.categoryFiles.get("key_chat_video");
                if (files2 != null) {
                    List<String> pathList2 = activity.getFilePaths(files2);
                    WechatItemShowAdapter adapter2 = view.adapter;
                    adapter2.pathList = pathList2;
                    adapter2.mediaType = 2;
                    adapter2.notifyDataSetChanged();
                }
            }
            // Voice, file and emoji cards get only an icon, title and size, and their adapters
            // receive no paths.
            if (voiceSize > 0L) {
                WechatItemShowView view = new WechatItemShowView(activity);
                view.setId(R.id.item_chat_voice);
                view.setIcon(R.drawable.wechat_item_voice_icon);
                view.setTitle("微信语音");
                view.setSize(FileUtils3.formatSizeText(voiceSize));
                view.setOnClickListener(activity);
                activity.showItemContainer.addView(view);
                activity.showItemMap.put("key_chat_voice", view);
            }
            if (fileSize > 0L) {
                WechatItemShowView view = new WechatItemShowView(activity);
                view.setId(R.id.item_chat_file);
                view.setIcon(R.drawable.wechat_item_file_icon);
                view.setTitle("微信文件");
                view.setSize(FileUtils3.formatSizeText(fileSize));
                view.setOnClickListener(activity);
                activity.showItemContainer.addView(view);
                activity.showItemMap.put("key_chat_file", view);
            }
            if (emojiSize > 0L) {
                WechatItemShowView wechatItemShowView = new WechatItemShowView(activity);
                wechatItemShowView.setId(R.id.item_chat_emoji);
                wechatItemShowView.setIcon(R.drawable.wechat_item_emoji_icon);
                wechatItemShowView.setTitle("微信表情包");
                wechatItemShowView.setSize(FileUtils3.formatSizeText(emojiSize));
                wechatItemShowView.setOnClickListener(activity);
                activity.showItemContainer.addView(wechatItemShowView);
                activity.showItemMap.put("key_chat_emoji", wechatItemShowView);
            }
            long total = 0L;
            if (activity.checkItemMap.size() > 0) {// 有可清理项
                activity.checkItemLayout.setVisibility(0);// 显示可清理列表
                activity.emptyCheckLayout.setVisibility(8);// 隐藏空状态
            } else {
                // With no check rows, the empty state replaces the list. A note is built from the
                // last stored clean time and size, both defaulting to 0.
                activity.emptyCheckLayout.setVisibility(0);
                activity.checkItemLayout.setVisibility(8);
                long lastCleanTime = MmkvStore2.getLongOr("key_wechat_recommend_clean_time", 0L);
                long lastCleanSize = MmkvStore2.getLongOr("key_wechat_recommend_clean_size", 0L);
                // The note is shown only when a previous clean stored a positive size.
                if (lastCleanSize > 0L) {
                    activity.lastCleanText.setVisibility(0);
                    long cur = System.currentTimeMillis();
                    // The largest whole unit wins. For example, 90,000 s gives 1500 min, 25 h and
                    // 1 day, so the day form is used; 3,000 s gives 0 h and 50 min, so the minute
                    // form is used.
                    long intervalSec = (cur - lastCleanTime) / 1000;// 间隔秒数
                    long intervalHours = intervalSec / 60 / 60;
                    long intervalDays = intervalHours / 24;
                    long intervalMin = intervalSec / 60;
                    String intervalStr = "";
                    if (intervalDays > 0) {
                        intervalStr = intervalDays + "天前为你清理了" ;
                    } else if (intervalHours > 0) {
                        intervalStr = intervalHours + "小时前为你清理了" ;
                    } else if (intervalMin > 0) {
                        intervalStr = intervalMin + "分钟前为你清理了" ;
                    } else if (intervalSec > 0) {
                        intervalStr = intervalSec + "秒前为你清理了" ;
                    }
                    // If less than one second has passed, or the stored time is ahead of the
                    // clock, intervalStr stays empty. lastCleanText then keeps its previous text
                    // even though it was made visible.
                    if (!intervalStr.isEmpty()) {
                        activity.lastCleanText.setText(intervalStr + FileUtils3.formatSizeText(lastCleanSize));
                    }
                }
            }
            // The cards and their empty state toggle on showItemMap the same way the check rows
            // toggle on checkItemMap.
            if (activity.showItemMap.size() > 0) {
                activity.showItemContainer.setVisibility(0);
                activity.emptyShowLayout.setVisibility(8);
            } else {
                activity.emptyShowLayout.setVisibility(0);
                activity.showItemContainer.setVisibility(8);
            }
            // total sums every entry in categorySizes, not just the four counted in totalSize, and
            // a null value there throws on longValue.
            WeChatCacheCleaner cacheCleaner = activity.cacheCleaner;
            for (String key : cacheCleaner.categorySizes.keySet()) {
                total += cacheCleaner.categorySizes.get(key).longValue();
            }
            // Dividing by 1024 twice never changes the sign, so any positive total, even 1 byte,
            // reports the cleanable result, while 0 reports the good-state result.
            if (total / 1024.0 / 1024.0 > 0.0) {
                StatEventReporter.reportActivityResult("动画完成", "可清理",
                        activity.getString(R.string.sensor_home_into), "WeChatCleaning");
            } else {
                StatEventReporter.reportActivityResult("动画完成", "状态良好",
                        activity.getString(R.string.sensor_home_into), "WeChatCleaning");

            }
        }
    }
}
