/*
 * Static helpers that map small integer codes to indexes or fixed names, plus two string
 * concatenators; no method keeps any state. Every mapping method accepts a closed set of codes
 * starting at 1. Unrecognised codes either throw, because throw null raises NullPointerException,
 * or return the literal four-letter text "null".
 */
package app.listeners;




/**
 * A stateless helper; the constructor's variant argument is not stored.
 */
public final class ConverterUtils {

    /**
     * new StringBuilder(prefix) throws NullPointerException on a null prefix. A null suffix is
     * appended as the text null.
     */
    public static String concat2(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    public static String concatStrings(String first, String second) {
        // String concatenation turns either null argument into the text null rather than failing.
        return first + second;
    }

    public static final int toProtoNumber(int index) {
        // Code 6 is rejected here before reaching toIndex, which would otherwise map it to -1.
        // Codes 1 to 5 become 0 to 4.
        if (index == 6) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return toIndex(index);
    }

    public static int validateCode(int code) {
        // Only 1 and 2 pass, and they are returned unchanged; any other value throws
        // NullPointerException.
        if (code == 1) {
            return 1;
        } else if (code == 2) {
            return 2;
        } else {
            throw null;
        }
    }

    /**
     * Shifts codes 1 to 5 down by one and maps 6 to -1; for example, 3 gives 2. Values outside 1
     * to 6 throw NullPointerException.
     */
    public static int toIndex(int lastBroadcastState) {
        if (lastBroadcastState == 1) {
            return 0;
        } else if (lastBroadcastState == 2) {
            return 1;
        } else if (lastBroadcastState == 3) {
            return 2;
        } else if (lastBroadcastState == 4) {
            return 3;
        } else if (lastBroadcastState == 5) {
            return 4;
        } else if (lastBroadcastState == 6) {
            return -1;
        } else {
            throw null;
        }
    }

    /**
     * Maps 1, 2 and 3 to 0, 1 and 2, and maps 4 to 4, so index 3 is never returned. Other values
     * throw NullPointerException.
     */
    public static int toShortIndex(int state) {
        if (state == 1) {
            return 0;
        } else if (state == 2) {
            return 1;
        } else if (state == 3) {
            return 2;
        } else if (state == 4) {
            return 4;
        } else {
            throw null;
        }
    }

    /**
     * Codes 1 to 14 each give a fixed event label; any other code throws NullPointerException.
     */
    public static String eventName(int event) {
        switch (event) {
            case 1:
                return "api-call";
            case 2:
                return "dynamite-enter";
            case 3:
                return "client-signals-start";
            case 4:
                return "client-signals-end";
            case 5:
                return "service-connected";
            case 6:
                return "gms-signals-start";
            case 7:
                return "gms-signals-end";
            case 8:
                return "get-signals-sdkcore-start";
            case 9:
                return "get-signals-sdkcore-end";
            case 10:
                return "get-ad-dictionary-sdkcore-start";
            case 11:
                return "get-ad-dictionary-sdkcore-end";
            case 12:
                return "http-response-ready";
            case 13:
                return "server-response-parse-start";
            case 14:
                return "public-api-callback";
            default:
                throw null;
        }
    }

    public ConverterUtils(int variant) {
    }

    /**
     * Always throws NullPointerException and ignores all three arguments.
     */
    public static void fail(int value, int pos, Class cls) {
        throw null;
    }

    /**
     * Only 1 and 2 have names. Every other value returns the text "null", not a null reference.
     */
    public static String workRequestName(int workRequest) {
        if (workRequest == 1) {
            return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
        } else if (workRequest != 2) {
            return "null";
        } else {
            return "DROP_WORK_REQUEST";
        }
    }

    /**
     * Codes 1 to 3 are named, and anything else yields the text "null".
     */
    public static String statusName(int status) {
        if (status == 1) {
            return "OK";
        } else if (status == 2) {
            return "BAD_CONFIG";
        } else if (status != 3) {
            return "null";
        } else {
            return "AUTH_ERROR";
        }
    }

    /**
     * Codes 1 to 8 are named; for example, 5 gives RIGHT. Other values give the text "null".
     */
    public static String dimensionName(int dimension) {
        if (dimension == 1) {
            return "UNKNOWN";
        } else if (dimension == 2) {
            return "HORIZONTAL_DIMENSION";
        } else if (dimension == 3) {
            return "VERTICAL_DIMENSION";
        } else if (dimension == 4) {
            return "LEFT";
        } else if (dimension == 5) {
            return "RIGHT";
        } else if (dimension == 6) {
            return "TOP";
        } else if (dimension == 7) {
            return "BOTTOM";
        } else if (dimension != 8) {
            return "null";
        } else {
            return "BASELINE";
        }
    }
}
