/*
 * Attaches one throwable to another as suppressed, through Throwable.addSuppressed. That method is
 * looked up by reflection once, when the nested holder class initializes, and the call is skipped
 * if no match was found. Failures from the reflective call are rethrown as they are, without being
 * declared. The class also hands out a FallbackThreadLocalRandom.
 */
package platform;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

import java.lang.reflect.Method;

public class ThrowableStrategy {

    public Random createStrategy() {
        return new FallbackThreadLocalRandom();
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Reading this field first triggers the holder's static lookup. A null result means no
        // matching method, so nothing is attached and nothing is thrown.
        Method method = ThrowableMethods.addSuppressedMethod;
        if (method != null) {
            try {
                method.invoke(cause, exception);
            } catch (Throwable thrown) {
                // sneakyThrow never returns; the throw only satisfies the compiler. An exception
                // raised inside addSuppressed arrives here wrapped in InvocationTargetException.
                throw sneakyThrow(thrown);
            }
        }
    }

    // Rethrows the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so any throwable, checked ones included, leaves
        // unwrapped.
        throw (T) thrown;
    }

    public static final class ThrowableMethods {
        public static final Method addSuppressedMethod;
        public ThrowableMethods() {
        }

        // Looks up Throwable.addSuppressed(Throwable) by reflection.
        static {
            Method currentMethod;
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
            int length = methods.length;
            int i = 0;
            while (true) {
                // Resetting on each pass leaves currentMethod null when the scan ends without a
                // match.
                currentMethod = null;
                if (i >= length) {
                    break;
                }
                Method method = methods[i];
                boolean condition;
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // Only a method with exactly one parameter is compared; any other arity yields
                    // null and fails the Throwable check.
                    Object obj = parameterTypes.length == 1 ? parameterTypes[0] : null;
                    if (Intrinsics.areEqual(obj, Throwable.class)) {
                        condition = true;
                    } else {
                        condition = false;
                    }
                } else {
                    condition = false;
                }
                if (condition) {
                    currentMethod = method;
                    break;
                }
                i++;
            }
            // The field is assigned exactly once, with the first match in getMethods order or
            // null.
            addSuppressedMethod = currentMethod;
            // Also scans for getSuppressed; the result is not kept.
            int length2 = methods.length;
            int j = 0;
            while (j < length2 && !(Intrinsics.areEqual(methods[j].getName(), "getSuppressed"))) {
                j++;
            }
        }
    }
}
