// Stand-in for the image loader's request builder: a Glide RequestBuilder underneath.
package d.c.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import d.c.a.r.f_2;

public class i {
    public final Context A;
    private RequestBuilder<Drawable> request;

    public i(RequestManager manager, j owner, Class<Drawable> type, Context context) {
        A = context;
        request = manager.as(type);
    }

    // A URL string or a drawable id
    public i x(Object model) {
        request = request.load(model);
        return this;
    }

    public i a(f_2 options) {
        request = request.apply(options.options);
        return this;
    }

    public void w(ImageView view) {
        request.into(view);
    }
}
