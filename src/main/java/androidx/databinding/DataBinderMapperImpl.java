/*
 * Registers the app's mapper with MergedDataBinderMapper at construction, so layout lookups reach
 * it; the constructor is package-private.
 */
package androidx.databinding;

/**
 * Hand-written in place of the class the data-binding processor generates in every app:
 * DataBindingUtil's static initializer makes one. It hands layouts to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pritania.DataBinderMapperImpl());
    }
}
