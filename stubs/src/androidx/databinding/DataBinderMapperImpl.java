// Stand-in for the androidx data-binding runtime (not served): the mapper that the data-binding
// compiler generates into the app as androidx.databinding.DataBinderMapperImpl. It starts the
// chain at the app module's mapper, which brings in the mappers it depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.melritix.ketang.DataBinderMapperImpl());
    }
}
