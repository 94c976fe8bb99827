// Stand-in for the letter avatar's colour generator.
package d.a.a;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class b {

    public static class a {
        public static final a c = new a(Arrays.asList(0xffe57373, 0xff64b5f6, 0xff81c784, 0xffffb74d, 0xffba68c8, 0xff4db6ac));

        public final List<Integer> a;
        public final Random b = new Random();

        public a(List<Integer> colors) {
            a = colors;
        }
    }
}
