/*
 * A click listener for one debug tool item. If the DebugModel carries a Runnable, a click runs it
 * directly on the click thread. Otherwise the click opens DebugToolSecondPageActivity for that
 * model, using the context of the holder's item view.
 */
package unnamed;

import android.view.View;

import com.xm.ark.debugtools.DebugToolSecondPageActivity;
import com.xm.ark.debugtools.adapter.DebugToolPageAdapter;
import com.xm.ark.debugtools.model.DebugModel;

/**
 * 首页条目点击：有点击事件时执行，否则打开该条目的二级页
 */
public final class ItemClickListener2 implements View.OnClickListener {
    public final DebugModel model;
    public final DebugToolPageAdapter.PageViewHolder holder;

    public ItemClickListener2(DebugModel model, DebugToolPageAdapter.PageViewHolder holder) {
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // getRunnable is called twice, so a model has to return the same non-null Runnable both
        // times.
        if (model.getRunnable() != null) {
            model.getRunnable().run();
        } else {
            DebugToolSecondPageActivity.start(holder.itemView.getContext(), model);
        }
    }
}
