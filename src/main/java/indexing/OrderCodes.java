package indexing;

public final class OrderCodes {

        /**
         * The code of a target that no rule knows: it fails, like the first code.
         */
        public static final int INVALID_ORDER_CODE = 1;

        public static final int[] codes = {
                1,
                2,
        };

        /**
         * Maps a one-based code to a zero-based index, e.g. code 2 gives 1; zero throws a
         * NullPointerException.
         */
        public static int toIndex(final int orderCode) {
        if (orderCode != 0) {
            return orderCode - 1;
        }
        // A zero code has no index
        throw null;
    }
}
