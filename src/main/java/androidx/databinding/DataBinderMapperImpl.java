package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil creates in its static initializer. It delegates to the
 * app's own mapper, which brings in the data binding library's mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lorvivan.ylzdriver.DataBinderMapperImpl());
  }
}
