package androidx.databinding;

/**
 * The app's merged binding mapper (what the data-binding compiler generates into the app): the
 * app's own layouts first, then those of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Only the app module's mapper is added here.
     */
    DataBinderMapperImpl() {
        addMapper(new com.dalronex.usmartgo.DataBinderMapperImpl());
    }
}
