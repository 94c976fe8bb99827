// Stand-in for the image loader's request options: Glide RequestOptions underneath.
package d.c.a.r;

import com.bumptech.glide.request.RequestOptions;

import d.c.a.n.m;

public class f_2 {
    public RequestOptions options = new RequestOptions();

    public f_2 h(int placeholder) {
        options = options.placeholder(placeholder);
        return this;
    }

    public f_2 l(m key) {
        options = options.signature(key.key);
        return this;
    }
}
