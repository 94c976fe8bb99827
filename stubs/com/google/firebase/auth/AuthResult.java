// Stand-in for the sign-in service's sign-in result (a type only).
package com.google.firebase.auth;

public interface AuthResult {
}
