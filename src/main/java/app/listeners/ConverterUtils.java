package app.listeners;

import android.os.Parcel;
import android.util.JsonReader;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.logging.Logger;

/**
 * A stateless helper; the constructor's variant argument is not stored. The callback methods
 * return fixed results and do not depend on any state.
 */
public final class ConverterUtils implements m4.h_2, w4.u_2.a_2, ia.a_2.a_3, s9.a_2.a_3, Continuation, m4.e_2, SuccessContinuation {

    public static String concat2(String com, String plugins) {
        return new StringBuilder(com).append(plugins).toString();
    }

    /**
     * The parcel is recycled after the binder is read, so the caller must not touch it once this
     * returns.
     */
    public static q6.a_2 readBinderInterface(Parcel parcel) {
        q6.a_2 binderInterface = q6.a_2.a_3.q0(parcel.readStrongBinder());
        parcel.recycle();
        return binderInterface;
    }

    public static String concatStrings(String str, String str2) {
        return str + str2;
    }

    /**
     * Value 6 has no number and is rejected here; other values map through toIndex, so 3 gives 2.
     */
    public static final int toProtoNumber(int index) {
        if (index == 6) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return toIndex(index);
    }

    /**
     * Only 1 and 2 are accepted. Any other code makes throw null raise a NullPointerException.
     */
    public static int validateCode(int code) {
        if (code == 1) {
            return 1;
        } else if (code == 2) {
            return 2;
        } else {
            throw null;
        }
    }

    /**
     * Maps 1 to 5 onto 0 to 4 and maps 6 to -1. Any other value throws a NullPointerException.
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
     * The mapping skips 3: state 4 gives 4, so index 3 is never returned. Values outside 1 to 4
     * throw.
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
     * Event codes 1 to 14 map to fixed names. Any other code throws a NullPointerException.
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

    @Override
    public Object apply(Object obj) {
        // The array is sized before writing. Output whose length does not match that size is
        // rejected, as the exception message states, rather than returned partly filled.
        cb.i message = (cb.i) obj;
        message.getClass();
        try {
            int l = message.o(null);
            byte[] bytes = new byte[l];
            Logger logger = qb.d_2.c;
            qb.d_2.a_2 output = new qb.d_2.a_2(bytes, l);
            message.j(output);
            if (output.h0() == 0) {
                return bytes;
            }
            throw new IllegalStateException("Did not write as much data as expected.");
        } catch (IOException e) {
            // The IOException is wrapped because apply cannot declare checked exceptions.
            throw new RuntimeException(message.p("byte array"), e);
        }
    }

    @Override
    public Object d(JsonReader jsonReader) throws IOException {
        ba.d_2 encoder = s9.a_2.a;
        String arch = null;
        jsonReader.beginObject();
        String buildId = null;
        String libraryName = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            switch (nextName) {
                case "libraryName":
                    libraryName = jsonReader.nextString();
                    if (libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    continue;
                case "arch":
                    arch = jsonReader.nextString();
                    if (arch == null) {
                        throw new NullPointerException("Null arch");
                    }
                    continue;
                case "buildId":
                    buildId = jsonReader.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    continue;
                default:
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        String missing = "";
        if (arch == null) {
            missing = " arch";
        }
        if (libraryName == null) {
            missing = missing.concat(" libraryName");
        }
        if (buildId == null) {
            missing = concatStrings(missing, " buildId");
        }
        if (missing.isEmpty()) {
            return new r9.d_2(arch, libraryName, buildId);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    @Override
    public Object then(Task task) {
        Object marker = oa.j.c;
        // Always yields 403, whatever the task's outcome.
        return Integer.valueOf(HttpURLConnection.HTTP_FORBIDDEN);
    }

    @Override
    public Task then(Object obj) {
        return Tasks.forResult(null);
    }

    public ConverterUtils(int variant) {
    }

    /**
     * Returns a single fixed implementation. A failure while building it is rethrown as
     * ServiceConfigurationError, the error type ServiceLoader uses.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new mc.v_2[]{new nc.b_2()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    /**
     * Always throws a NullPointerException, whatever the arguments.
     */
    public static void fail(int value, int pos, Class cls) {
        throw null;
    }

    /**
     * Any value other than 1 or 2 returns the text "null", not a null reference.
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
     * Values other than 1 to 3 give the text "null".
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
     * Values other than 1 to 8 give the text "null".
     */
    public static String dimensionName(int i) {
        if (i == 1) {
            return "UNKNOWN";
        } else if (i == 2) {
            return "HORIZONTAL_DIMENSION";
        } else if (i == 3) {
            return "VERTICAL_DIMENSION";
        } else if (i == 4) {
            return "LEFT";
        } else if (i == 5) {
            return "RIGHT";
        } else if (i == 6) {
            return "TOP";
        } else if (i == 7) {
            return "BOTTOM";
        } else if (i != 8) {
            return "null";
        } else {
            return "BASELINE";
        }
    }

    @Override
    public void a(Exception e) {
    }

    @Override
    public void c(ia.b_2 value) {
    }
}
