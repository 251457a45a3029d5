/*
 * Constructing it adds the app module's mapper, so lookups through the merged mapper reach that
 * module's layouts.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: hands on to the app's mapper, which brings in its
 * dependencies' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cynemex.ai13.DataBinderMapperImpl());
    }
}
