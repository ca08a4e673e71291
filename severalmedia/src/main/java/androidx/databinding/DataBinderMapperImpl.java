package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It merges the app's mapper, which in turn lists
 * the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fendarel.severalmedia.DataBinderMapperImpl());
  }
}
