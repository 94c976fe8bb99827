package d.f.a.auth;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public abstract class SignInResultContinuation implements Continuation<d.g.b.b.a.a.d.b, Task<d.g.d.q.e_2>> {

}
