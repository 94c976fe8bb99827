// Stand-in for the image loader's app-version key: Glide's, from the package name and version.
package d.c.a.s;

import android.content.Context;

import com.bumptech.glide.signature.ApplicationVersionSignature;

import d.c.a.n.m;

public class a {
    public static m c(Context context) {
        return new m(ApplicationVersionSignature.obtain(context));
    }
}
