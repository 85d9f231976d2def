package unnamed;

import android.os.IInterface;

/** The callbacks through which the Firebase Auth service answers a call. */
public interface AuthCallbacks extends IInterface {
}
