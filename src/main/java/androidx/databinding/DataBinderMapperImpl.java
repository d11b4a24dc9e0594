package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates by this name. The main module's mapper
 * is the top of the module graph: MergedDataBinderMapper.addMapper also adds every mapper that
 * collectDependencies() lists (login, user, common, framework and the base adapters).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.vallatix.main.DataBinderMapperImpl());
  }
}
