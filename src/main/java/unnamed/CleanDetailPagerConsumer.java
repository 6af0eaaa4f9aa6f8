/*
 * Takes a six-element list and fills a three-page ViewPager on the host activity, then hides its
 * loading view. Elements 0 to 2 are byte totals shown in the tab titles, and elements 3 to 5 are
 * the matching file lists, in the same group order.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorvaria.cleaner.module.home.weixin.CleanDetailActivity;
import com.lorvaria.cleaner.module.home.weixin.adapter.FragmentAdapter;
import com.lorvaria.cleaner.module.home.weixin.fragment.ImageFileFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 将文件按最近七天、半年内、更早分组，显示到ViewPager中
 */
public class CleanDetailPagerConsumer implements io.reactivex.functions.Consumer {
    public final CleanDetailActivity activity;
    public final ViewPager           viewPager;

    public CleanDetailPagerConsumer(CleanDetailActivity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Index n and index n+3 describe the same group. A shorter list throws
        // IndexOutOfBoundsException, and the totals must be boxed Long values for the (long) casts
        // to work.
        List data = (List) o;
        FragmentAdapter adapter = new FragmentAdapter(activity.getSupportFragmentManager());
        activity.recentFragment = ImageFileFragment.newInstance(activity.sourceType,
                (ArrayList) data.get(3));
        adapter.addFragment(activity.recentFragment, "最近七天(" + FileUtils3.bytesToMb((long) data.get(0)) + "M)");

        activity.halfYearFragment = ImageFileFragment.newInstance(activity.sourceType,
                (ArrayList) data.get(4));
        adapter.addFragment(activity.halfYearFragment, "半年内(" + FileUtils3.bytesToMb((long) data.get(1)) + "M)");

        activity.olderFragment = ImageFileFragment.newInstance(activity.sourceType,
                (ArrayList) data.get(5));
        adapter.addFragment(activity.olderFragment, "更早(" + FileUtils3.bytesToMb((long) data.get(2)) + "M)");

        viewPager.setAdapter(adapter);
        activity.loadingView.setVisibility(View.GONE);
    }
}
