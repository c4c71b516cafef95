/*
 * Attaches a suppressed exception to a cause. It uses Throwable.addSuppressed when the Android SDK
 * level is 19 or higher or cannot be read, and otherwise defers to the parent ThrowableStrategy.
 * The SDK level is read once, when BuildVersion is first loaded.
 */
package compat;

import kotlin.jvm.internal.Intrinsics;

import platform.ThrowableStrategy;

public class SuppressionStrategy extends ThrowableStrategy {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        // Both arguments are checked for null first, so a null throws before anything is attached.
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Integer buildVersion = BuildVersion.sdkInt;
        // Unknown SDK level or API 19 and newer: use the platform's addSuppressed
        if ((buildVersion != null && buildVersion.intValue() < 19 ? 0 : 1) != 0) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    public static final class BuildVersion {
        /**
         * Null when the level could not be read or is not positive, which addSuppressed treats the
         * same as a new enough level.
         */
        public static final Integer sdkInt;

        // Read reflectively so this also loads where android.os.Build is missing
        static {
            Integer num;
            try {
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get((Object) null);
                if (obj instanceof Integer) {
                    num = (Integer) obj;
                } else {
                    num = null;
                }
            } catch (Throwable unused) {
                num = null;
            }
            // A zero or negative reading is discarded. For example, 0 becomes null.
            sdkInt = num != null && num.intValue() > 0 ? num : null;
        }
    }
}
