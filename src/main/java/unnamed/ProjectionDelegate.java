package unnamed;

import android.os.IInterface;

/** Converts between screen points and map positions. */
public interface ProjectionDelegate extends IInterface {
}
