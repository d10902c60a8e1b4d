package androidx.databinding;

/**
 * Stands for the app's generated androidx.databinding.DataBinderMapperImpl: it adds the mapper of
 * each module whose layouts have bindings. A module's mapper (com.evlavo.fund.simu, ...base)
 * joins this list when it is in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new com.evlavo.fund.base.DataBinderMapperImpl());
        addMapper(new com.evlavo.fund.simu.DataBinderMapperImpl());
    }
}
