package android.databinding;

/** Stand-in for the class the data binding compiler generates: DataBindingUtil creates it, and it hands on to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.melrinia.mobile.vestochka.DataBinderMapperImpl());
    }
}
