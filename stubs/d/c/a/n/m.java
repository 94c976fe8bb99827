// Stand-in for the image loader's cache key: wraps a Glide Key.
package d.c.a.n;

import com.bumptech.glide.load.Key;

public class m {
    public final Key key;

    public m(Key key) {
        this.key = key;
    }
}
