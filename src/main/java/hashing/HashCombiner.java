package hashing;

public final class HashCombiner {

    /**
     * Returns an [Int] hash of the combination of [anyValue] hashCode and the [initialHash]
     * using the [multiplier] as a coefficient.
     */
    public static int combineHash(final String anyValue, final int initialHash, final int multiplier) {
        int hash = initialHash;
        // The sum is multiplied in int arithmetic and wraps on overflow; a null anyValue throws.
        hash = (anyValue.hashCode() + hash) * multiplier;
        return hash;
    }

}
