package androidx.databinding;

/**
 * The app's merged mapper: the mappers of the modules in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.veltedex.lib.widget.DataBinderMapperImpl());
  }
}
