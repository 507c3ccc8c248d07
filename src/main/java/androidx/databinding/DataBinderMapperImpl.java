package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates. The app module's mapper brings in the
 * mappers of its collectDependencies() (common, user, the kits), so every module's layouts are found
 * through this one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenrilix.doctorapp.DataBinderMapperImpl());
  }
}
