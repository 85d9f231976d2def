package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A simple {@link Resource} implementation that directly wraps non-{@code null}
 * data.
 *
 * @param <T> The type of data to wrap.
 */
public class SimpleResource<T> implements Resource<T> {
  protected final T data;

  public SimpleResource(T data) {
    // Null data is rejected here, so later calls can dereference data.
    Preconditions.checkNotNull(data);
    this.data = data;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Class<T> getResourceClass() {
    // This is the runtime class of data, which may be a subclass of T.
    return (Class<T>) data.getClass();
  }

  @Override
  public final T get() {
    return data;
  }

  @Override
  public final int getSize() {
    // The size is always 1, whatever the data.
    return 1;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
