// Stand-in for the sign-in service's credential (a type only).
package com.google.firebase.auth;

public class AuthCredential {
}
