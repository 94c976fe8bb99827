// Stand-in for the image loader's entry point: hands the work on to Glide.
package d.c.a;

import android.content.Context;

import com.bumptech.glide.Glide;

public class b {
    public static j d(Context context) {
        return new j(Glide.with(context), context);
    }
}
