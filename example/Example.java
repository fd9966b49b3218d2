/*
 * Parses up to 25 arguments as unsigned hex lanes of a 25-lane state, permutes the state in place
 * and prints each lane.
 */
import io.github.brarator.keccak1600output256.PermutationImpl;

public class Example {
    public static void main(String[] args) {
        long[] state = new long[25];
        for (int i = 0; i < args.length; i++) {
            state[i] = Long.parseUnsignedLong(args[i], 16);
        }
        new PermutationImpl().permute(state);
        for (long lane : state) {
            System.out.printf("%016X%n", lane);
        }
    }
}
