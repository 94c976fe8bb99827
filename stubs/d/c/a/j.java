// Stand-in for the image loader's request manager: Glide's, with its context.
package d.c.a;

import android.content.Context;

import com.bumptech.glide.RequestManager;

public class j {
    public final RequestManager a;
    public final Context b;

    public j(RequestManager a, Context b) {
        this.a = a;
        this.b = b;
    }
}
