/*
 * Abstract base with no members of its own; subclasses supply then(), turning a
 * GoogleSignInAccount task into a Task<AuthResult>.
 */
package com.firebase.ui.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public abstract class SignInResultContinuation implements Continuation<GoogleSignInAccount, Task<AuthResult>> {

}
