// Stand-in for Play services' sign-in account result (a type only).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
