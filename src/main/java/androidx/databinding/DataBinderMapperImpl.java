package androidx.databinding;

/**
 * The mapper DataBindingUtil asks for every layout: the app's bindings in app.binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.binding.DataBinderMapperImpl());
    }
}
