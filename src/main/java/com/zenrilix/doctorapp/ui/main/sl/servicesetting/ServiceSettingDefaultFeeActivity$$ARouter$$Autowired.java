/*
 * Fills the default-fee activity's registrationFee field from the "registrationFee" string extra
 * when ARouter injects it. The current field value is kept if there are no extras or the key is
 * missing.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ServiceSettingDefaultFeeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServiceSettingDefaultFeeActivity substitute = (ServiceSettingDefaultFeeActivity)target;
    // Bundle.getString with a default returns the field's existing value when the key is absent.
    substitute.registrationFee = substitute.getIntent().getExtras() == null ? substitute.registrationFee : substitute.getIntent().getExtras().getString("registrationFee", substitute.registrationFee);
  }
}
