/*
 * ARouter injector for OptimizationEngineActivity. Its inject method copies one string extra from
 * the launching intent into sourcePage. If the intent has no extras or lacks the key, sourcePage
 * keeps the value it already held.
 */
package com.lorvaria.cleaner.widget.wallpaper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringDecoder;

public class OptimizationEngineActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an OptimizationEngineActivity, otherwise the cast throws
    // ClassCastException.
    OptimizationEngineActivity substitute = (OptimizationEngineActivity)target;
    substitute.sourcePage = substitute.getIntent().getExtras() == null ? substitute.sourcePage : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.sourcePage);
  }
}
