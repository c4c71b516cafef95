/*
 * A Service that cannot be bound, because onBind always throws UnsupportedOperationException. Its
 * nested Flags helper returns the fixed value 512.
 */
package app.compat2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class StubService extends Service {

    public static final class Flags {
        public static int getDefaultFlags() {
            return 512;
        }
    }


    public StubService() {
        super();
        return;
    }

    @Override
    public final IBinder onBind(Intent i) {
        throw new UnsupportedOperationException();
    }
}
