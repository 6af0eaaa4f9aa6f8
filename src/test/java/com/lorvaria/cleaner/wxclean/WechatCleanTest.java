/*
 * Builds a WeChat storage tree under external storage, opens WechatCleanActivity and waits for its
 * scan, then cleans one of the two cache items. It then follows the chat-photo entry into
 * CleanDetailActivity and deletes the only picture there. Each stage waits on a visible state left
 * by the one before (FileManagerTest.waitFor) before it clicks on. The detail page is recreated
 * once, so the deletion runs against the tabs built after a rotation.
 */
package com.lorvaria.cleaner.wxclean;

import static com.lorvaria.cleaner.filemanager.FileManagerTest.waitFor;
import static com.lorvaria.cleaner.filemanager.FileManagerTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.weixin.CleanDetailActivity;
import com.lorvaria.cleaner.module.home.weixin.WechatCleanActivity;
import com.lorvaria.cleaner.view.dialog.WeChatDeleteDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import unnamed.MmkvStore2;

/**
 * WeChat clean (the page of package module.home.weixin): it scans WeChat's folders, lists the caches to
 * clean and the chat pictures to browse, deletes the chosen caches, and deletes a chosen picture from
 * the pictures by age.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatCleanTest {

    @Test
    public void scansCleansCachesAndDeletesAPicture() throws Exception {
        // All three files sit under one account folder, and the page is expected to sort them by
        // subfolder: Cache and sns become clean items, image2 becomes a chat picture.
        File account = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/0a1b2c");
        // write's second argument is the byte count the totals below are built from (3000, 2000
        // and 500 bytes).
        File cache = write(new File(account, "Cache/c1.dat"), 3000, 10);
        File moments = write(new File(account, "sns/s1.dat"), 2000, 10);
        File photo = write(new File(account, "image2/p1.jpg"), 500, 60);

        WechatCleanActivity page = Robolectric.buildActivity(WechatCleanActivity.class).setup().get();
        waitFor(() -> page.resultLayout.getVisibility() == View.VISIBLE);
        // The two caches add up to 3000 + 2000 = 5000 bytes, and 5000 / 1024 ≈ 4.88, shown as
        // 4.9KB; the 500-byte picture is not part of the clean total.
        assertEquals("4.9KB", page.totalSizeText.getText().toString());
        // Only the two cache kinds get check items. Both start checked, which is why one click
        // below unchecks the moments cache and the clean button starts enabled.
        assertEquals(2, page.checkItemMap.size());
        assertTrue(page.cleanButton.isEnabled());

        page.checkItemMap.get("key_friend_cache").performClick(); // keep the moments cache
        page.cleanButton.performClick();
        // The clean finishes asynchronously; lastCleanText becoming visible is the signal to check
        // the files.
        waitFor(() -> page.lastCleanText.getVisibility() == View.VISIBLE);
        assertFalse(cache.exists());
        assertTrue(moments.exists());
        // The stored recommend-clean size is the 3000 bytes actually removed, not the 5000
        // scanned.
        assertEquals(3000, MmkvStore2.getLong("key_wechat_recommend_clean_size"));

        page.showItemMap.get("key_chat_photo").performClick();
        // The click only starts the detail page; Robolectric records the intent, and the detail
        // activity is built from it by hand.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CleanDetailActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<CleanDetailActivity> detailPage = Robolectric.buildActivity(CleanDetailActivity.class, next).setup();
        waitFor(() -> detailPage.get().recentFragment != null && detailPage.get().recentFragment.adapter != null);
        // recreate() returns a new activity instance, so every later read uses detail, not the
        // first instance.
        CleanDetailActivity detail = detailPage.recreate().get(); // a rotation builds the tabs again
        waitFor(() -> detail.recentFragment != null && detail.recentFragment.adapter != null);
        ViewPager pager = detail.findViewById(R.id.wechat_detail_pager);
        // The three tabs show the pager was rebuilt after recreation; recentFragment holds the
        // list the deletion works on.
        assertEquals(3, pager.getAdapter().getCount());
        detail.selectAllCheckBox.performClick();
        // Selecting all covers the single 500-byte picture, so the delete button's label carries
        // 500B.
        assertEquals("删除500B", ((TextView) detail.deleteButton).getText().toString());
        detail.deleteButton.performClick();
        WeChatDeleteDialog dialog = (WeChatDeleteDialog) ShadowDialog.getLatestDialog();
        // The file is deleted only after the dialog's confirm. The file is polled until it is
        // gone, then the main looper is idled so the adapter's update lands before its count is
        // read.
        dialog.confirmButton.performClick();
        waitFor(() -> !photo.exists());
        ShadowLooper.idleMainLooper();
        assertEquals(0, detail.recentFragment.adapter.getItemCount());
        // With nothing left to select, the delete button ends up disabled.
        assertFalse(detail.deleteButton.isEnabled());
    }
}
