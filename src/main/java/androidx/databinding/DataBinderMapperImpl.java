/*
 * Gives data binding one entry point whose constructor adds the app's generated mapper, so binding
 * lookups go through it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name. It merges the app's generated mapper, which brings in
 * its own dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixriro.iflydown.DataBinderMapperImpl());
    }
}
