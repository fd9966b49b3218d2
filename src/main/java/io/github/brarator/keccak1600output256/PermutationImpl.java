/*
 * Applies the 24-round Keccak-f[1600] permutation in place to a 25-lane array of 64-bit words,
 * running theta, rhoPi, chi and iota in that order each round; the steps share only the state
 * array, and iota takes the round index to pick its constant.
 */
package io.github.brarator.keccak1600output256;

import io.github.brarator.api.SpongePermutation;
import io.github.brarator.common.Utils;

public class PermutationImpl implements SpongePermutation<long[]> {
    @Override
    public void permute(long[] state) {
        for(int i = 0; i < 24; i++) {
            theta(state);
            rhoPi(state);
            chi(state);
            iota(state, i);
        }
    }

    @Override
    public void theta(long[] state) {
        long[] bc = new long[5];
        for(int i = 0; i < 5; i++) {
            // Column parity is the XOR of the five lanes of column i, with lanes stored row by row
            // at index x + 5y.
            bc[i] = state[i] ^ state[5 + i] ^ state[10 + i] ^ state[15 + i] ^ state[20 + i];
        }
        for(int i = 0; i < 5; i++) {
            // column parity of (i - 1) mixed with the rotated parity of (i + 1)
            long temp = bc[Utils.MOD_5[i + 4]] ^ Utils.rol64(bc[Utils.MOD_5[i + 1]], 1);
            // j advances one row per step, so temp reaches every lane of column i.
            for(int j = 0; j < 25; j+=5) {
                state[i + j] ^= temp;
            }
        }
    }

    @Override
    public void rhoPi(long[] state) {
        // rotates each lane and moves it to its permuted position in one pass
        long temp = state[1];
        // temp carries each displaced lane to the next target, so the permutation table must list
        // positions in cycle order.
        for(int i = 0; i < 24; i++) {
            long c = state[Constants.KECCAK_1600_PI_LANE[i]];
            state[Constants.KECCAK_1600_PI_LANE[i]] = Utils.rol64(temp, Constants.KECCAK_1600_ROTATION_CONSTANTS[i]);
            temp = c;
        }
    }

    @Override
    public void chi(long[] state) {
        long[] bc = new long[5];
        for (int i = 0; i < 25; i+=5) {
            // The row is copied first because each new lane reads two neighbours that would
            // otherwise already be overwritten.
            System.arraycopy(state, i, bc, 0, 5);

            for(int j = 0; j < 5; j++) {
                state[i + j] = bc[j] ^ (~bc[Utils.MOD_5[j + 1]] & bc[Utils.MOD_5[j + 2]]);
            }
        }
    }

    @Override
    public void iota(long[] state, int round) {
        // round must index the constant table; permute passes 0 through 23.
        state[0] ^= Constants.KECCAK_1600_ROUND_CONSTANTS[round];
    }
}
