package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates. Each added module mapper brings in the
 * mappers of its collectDependencies(), so every module's layouts are found through this one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenrilix.common.DataBinderMapperImpl());
    addMapper(new com.tencent.qcloud.tim.uikit.DataBinderMapperImpl());
    addMapper(new com.tencent.qcloud.tuikit.tuibarrage.DataBinderMapperImpl());
    // The app mapper goes here once com.zenrilix.doctorapp is in the build; its
    // collectDependencies() already lists the common and user mappers:
    // addMapper(new com.zenrilix.doctorapp.DataBinderMapperImpl());
    // Until then the user module's mapper can be added on its own:
    // addMapper(new com.zenrilix.user.DataBinderMapperImpl());
  }
}
