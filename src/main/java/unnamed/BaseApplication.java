package unnamed;

import android.app.Application;

/** The base of the app object. */
public abstract class BaseApplication extends Application {
}
