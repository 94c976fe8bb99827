// Stand-in for the tasks library's executors.
package d.g.b.b.m;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class j {
    // Runs on the main thread.
    public static final Executor a = r -> new Handler(Looper.getMainLooper()).post(r);
}
