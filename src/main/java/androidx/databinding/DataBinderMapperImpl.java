package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It starts from the app's mapper, which adds the
 * library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new lib.bible.DataBinderMapperImpl());
  }
}
