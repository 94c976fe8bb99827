// Stand-in for the sign-in screens' resources: their theme.
package com.firebase.ui.auth;

public final class R {
    public static final class style {
        public static final int FirebaseUI = android.R.style.Theme_Material_Light_NoActionBar;
    }
}
