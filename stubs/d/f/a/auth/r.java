// Stand-in for the sign-in screens' theme holder.
package d.f.a.auth;

public class r {
    public static final int FirebaseUI = android.R.style.Theme_Material_Light_NoActionBar;
}
