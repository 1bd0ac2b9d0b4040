/*
 * Builds exp and log tables once in the constructor, so multiplication and inversion in the field
 * become table lookups.
 */
package com.github.ralmelia.spider.merge;

/**
 * The field GF(size) built from a primitive polynomial, e.g. 0x11D with size 256; the generator
 * base is the power of alpha that a Reed-Solomon generator's first root has.
 */
public final class GaloisField {
    private final int[] expTable;
    private final int[] logTable;
    private final int size;
    private final int generatorBase;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            // Multiplying by alpha is a left shift. Once x reaches size it is reduced by the
            // primitive polynomial: with size 256, 0x80 shifts to 0x100, and 0x100 ^ 0x11D masked
            // to 8 bits gives 0x1D.
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // Only exponents up to size - 2 are mapped, because alpha^(size-1) wraps back to 1 and
        // would overwrite log(1) = 0.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
    }

    /** alpha to the power a, for 0 <= a < size. */
    public int exp(int a) {
        return expTable[a];
    }

    /** The inverse of a non-zero element. */
    int inverse(int a) {
        // Uses alpha^(size-1) = 1. With size 256, log a = 3 gives exp(252), and 3 + 252 = 255
        // wraps to alpha^0 = 1.
        return expTable[size - 1 - logTable[a]];
    }

    int multiply(int a, int b) {
        // Zero has no logarithm, so a factor of 0 gives 0; otherwise the logs are added modulo
        // size - 1.
        return a == 0 || b == 0 ? 0 : expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    public int getGeneratorBase() {
        return generatorBase;
    }
}
