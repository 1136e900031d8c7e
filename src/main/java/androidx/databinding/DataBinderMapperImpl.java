package androidx.databinding;

/**
 * The app's merged mapper: the app module's mapper and, through it, its dependencies'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.veltedex.dxl.DataBinderMapperImpl());
  }
}
