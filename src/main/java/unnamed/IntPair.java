/*
 * Mutable pair of ints; the no-argument constructor leaves both at zero.
 */
package unnamed;

public class IntPair {
        public int first;
        public int second;

        public IntPair() {}

        public IntPair(int first, int second) {
            this.first = first;
            this.second = second;
        }
    }
