/*
 * Hands DataBindingUtil a merged mapper that delegates to the app package's generated mapper,
 * added on construction.
 */
package androidx.databinding;

/**
 * What the data-binding compiler generates: the mapper DataBindingUtil loads, joining the app's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.meldatro.apps.intervaltimer.DataBinderMapperImpl());
    }
}
