/*
 * A single stateless instance is shared. Each click sends one tracking event with fixed keys and
 * values and does nothing else.
 */
package unnamed;

import android.view.View;

/**
 * 扫描结果页三级分类点击事件
 */
public final class ResultCategoryClickListener implements View.OnClickListener {
  public static final ResultCategoryClickListener INSTANCE = new ResultCategoryClickListener();

  @Override
  public final void onClick(View view) {
    EventTracker2.trackEvent("app_activity", "activity_name", "清理流程", "activity_state", "扫描结果页_点击三级分类");
  }
}
