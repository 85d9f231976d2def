package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Where a compiled suspend function's state machine comes from. */
@Retention(RetentionPolicy.RUNTIME)
public @interface SourceDebugInfo {
    String className();

    String fileName();

    int[] lineNumbers();

    String methodName();
}
