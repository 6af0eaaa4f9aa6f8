/*
 * Copies two boolean intent extras, named as in LaunchAdActivity's @Autowired annotations, into
 * that activity's fields when ARouter's inject is called on it. Each field's current value is the
 * default, so a missing extra leaves the field unchanged.
 */
package com.lorvaria.cleaner.launch.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LaunchAdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject receives anything other than a
    // LaunchAdActivity.
    LaunchAdActivity substitute = (LaunchAdActivity)target;
    substitute.backIndexFromHotType = substitute.getIntent().getBooleanExtra("BACK_INDEX_FROM_HOT_TYPE", substitute.backIndexFromHotType);
    substitute.backToHome = substitute.getIntent().getBooleanExtra("is_back_to_home", substitute.backToHome);
  }
}
