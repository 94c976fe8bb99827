// Stand-in for the letter avatar's colour generator.
package com.amulyakhare.textdrawable.util;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Lacks getColor and getRandomColor, which the library's ColorGenerator has.
 */
public class ColorGenerator {
    public static final ColorGenerator MATERIAL = new ColorGenerator(Arrays.asList(0xffe57373, 0xff64b5f6, 0xff81c784, 0xffffb74d, 0xffba68c8, 0xff4db6ac));

    public final List<Integer> colors;
    public final Random random = new Random();

    public ColorGenerator(List<Integer> colors) {
        this.colors = colors;
    }
}
