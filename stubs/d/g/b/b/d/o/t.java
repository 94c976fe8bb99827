// Stand-in for Play services' pending-result to task bridge.
package d.g.b.b.d.o;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class t {
    // The stand-in's calls are done when executed, so the task is already complete.
    public static Task<Void> a(Object pendingResult) {
        return Tasks.forResult(null);
    }
}
