/*
 * Argument, state and null checks that throw the matching unchecked exception with the message
 * turned into a string, plus a null-tolerant equality test. The templated checkArgument builds its
 * message through format only when the check fails.
 */
package unnamed;

public final class Preconditions {
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(errorMessage));
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static void checkArgument(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(format(template, args));
        }
    }

    public static boolean equal(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Replaces each %s in order with the next argument, and a null args array returns the template
     * untouched; for example template "a %s b" with args 1 and 2 gives "a 1 b [2]".
     */
    private static String format(String template, Object... args) {
        if (args == null) {
            return template;
        }
        // Sized for the template plus about 16 characters per argument, only as a capacity hint.
        StringBuilder sb = new StringBuilder(template.length() + (args.length * 16));
        int argIndex = 0;
        int start = 0;
        while (true) {
            if (argIndex >= args.length) {
                break;
            }
            // Once the arguments run out the loop stops, so any later %s stays in the output as
            // plain text.
            int indexOf = template.indexOf("%s", start);
            if (indexOf == -1) {
                break;
            }
            sb.append(template, start, indexOf);
            sb.append(args[argIndex]);
            argIndex++;
            start = indexOf + 2;
        }
        sb.append(template, start, template.length());
        // Arguments without a placeholder are appended in brackets
        if (argIndex < args.length) {
            sb.append(" [");
            sb.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                sb.append(", ");
                sb.append(args[rest]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
