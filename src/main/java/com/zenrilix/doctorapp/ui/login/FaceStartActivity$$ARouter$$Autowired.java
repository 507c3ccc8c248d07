/*
 * Copies the routed "aBusId" int extra into FaceStartActivity.aBusId when ARouter injects the
 * activity; with no extra the field keeps its current value, since that value is passed as the
 * default.
 */
package com.zenrilix.doctorapp.ui.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FaceStartActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FaceStartActivity substitute = (FaceStartActivity)target;
    substitute.aBusId = substitute.getIntent().getIntExtra("aBusId", substitute.aBusId);
  }
}
