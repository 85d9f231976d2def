/*
 * Adds only the app's mapper to the merged lookup when constructed; other mappers need their own
 * addMapper call.
 */
package androidx.databinding;

/** The mapper DataBindingUtil creates: the app's mapper and the libraries' it depends on. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bridevel.fleeksoft.swmccitizen.DataBinderMapperImpl());
    }
}
