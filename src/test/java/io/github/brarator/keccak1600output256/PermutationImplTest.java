/*
 * Checks the permutation through its interface: the all-zero state against a fixed hex string, and
 * each step on one-bit states that are easy to trace. Lanes are indexed x + 5y, so index 5 is (0,
 * 1) and 16 is (1, 3).
 */
package io.github.brarator.keccak1600output256;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import io.github.brarator.api.SpongePermutation;
import org.junit.Test;

public class PermutationImplTest {
    private final SpongePermutation<long[]> permutation = new PermutationImpl();

    /**
     * Returns a new zero state with only the given lane set, so each check starts clean.
     */
    private static long[] lane(int index, long value) {
        long[] state = new long[25];
        state[index] = value;
        return state;
    }

    @Test
    public void permutesTheZeroState() {
        long[] state = new long[25];
        permutation.permute(state);
        String lanes = "";
        // Joins the lanes in index order as 16 upper-case hex digits each, giving 400 characters.
        for (long lane : state) {
            lanes += String.format("%016X", lane);
        }
        assertEquals("F1258F7940E1DDE784D5CCF933C0478AD598261EA65AA9EEBD1547306F80494D8B284E056253D057"
            + "FF97A42D7F8E6FD490FEE5A0A44647C48C5BDA0CD6192E76AD30A6F71B19059C30935AB7D08FFC64"
            + "EB5AA93F2317D635A9A6E6260D71210381A57C16DBCF555F43B831CD0347C82601F22F1A11A5569F"
            + "05E5635A21D9AE6164BEFEF28CC970F2613670957BC46611B87C5A554FD00ECB8C3EE88A1CCF32C8"
            + "940C7922AE3A26141841F924A2C509E416F53526E70465C275F644E97F30A13BEAF1FF7B5CECA249", lanes);
    }

    @Test
    public void stepsMoveASingleBitAsFips202Says() {
        long[] state = lane(0, 1);
        // Lane 0 keeps its bit because column 0 mixes in columns 4 and 1, which are both zero.
        permutation.theta(state);
        // column 1 gets the bit, column 4 the next bit up
        assertArrayEquals(new long[] {1, 1, 0, 0, 2, 0, 1, 0, 0, 2, 0, 1, 0, 0, 2, 0, 1, 0, 0, 2, 0, 1, 0, 0, 2}, state);
        state = lane(5, 1);
        permutation.rhoPi(state);
        // lane (0, 1) turns by 36 to (1, 3)
        assertArrayEquals(lane(16, 1L << 36), state);
        state = lane(6, 1);
        // Lane 6 keeps its own bit, since chi changes it only through lanes 7 and 8, which are
        // zero.
        permutation.chi(state);
        // lane x - 2 of the row gets the bit
        long[] expected = lane(9, 1);
        expected[6] = 1;
        assertArrayEquals(expected, state);
        state = lane(0, 1);
        // Iota XORs only lane 0, so turning 1 into 0x80000000 means round 5's constant is
        // 0x80000001.
        permutation.iota(state, 5);
        assertArrayEquals(lane(0, 0x80000000L), state);
    }
}
