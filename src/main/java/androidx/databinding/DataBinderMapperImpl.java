package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name (the data-binding compiler writes it into each
 * app). It names the app module, whose net.lorvabex.professionals.DataBinderMapperImpl maps the
 * app's layouts and pulls in the library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("net.lorvabex.professionals");
    }
}
