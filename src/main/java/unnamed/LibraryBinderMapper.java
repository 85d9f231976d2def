package unnamed;

/** The data binding library's own mapper, which the app's mapper depends on. */
public class LibraryBinderMapper extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
