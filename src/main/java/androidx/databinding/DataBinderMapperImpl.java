package androidx.databinding;

/**
 * What the data-binding generator would write (it does not run in this build): the mapper that
 * DataBindingUtil loads by name, holding the app's own layout mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The app module's layout mapper is the one mapper merged here, so every layout lookup goes
    // through it.
    addMapper(new com.garnerex.app.android.bravevel.DataBinderMapperImpl());
  }
}
