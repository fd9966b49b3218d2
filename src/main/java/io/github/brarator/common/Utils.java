/*
 * Holds helpers for index wrap-around and 64-bit rotation; rol64 takes shift modulo 64.
 */
package io.github.brarator.common;

public class Utils {
    // MOD_5[i] == i % 5
    public static final int[] MOD_5 = {0, 1, 2, 3, 4, 0, 1, 2, 3};

    public static long rol64(long value, int shift) {
        return Long.rotateLeft(value, shift);
    }
}
