/*
 * Computes Reed-Solomon check symbols in place. The data polynomial is shifted up by ecBytes and
 * divided by a generator polynomial, and the remainder overwrites the last ecBytes entries of the
 * array. Generators are cached by degree across calls, so each degree is built once.
 */
package com.github.ralmelia.spider.merge;

import java.util.ArrayList;

public final class ReedSolomonEncoder {
    private final ArrayList cachedGenerators;
    private final GaloisField field;

    public final void encode(int[] toEncode, int ecBytes) {
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int infoBytes = toEncode.length - ecBytes;
        if (infoBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        ArrayList arrayList = this.cachedGenerators;
        Polynomial generator = (Polynomial) arrayList.get(arrayList.size() - 1);
        // Grows the cache up to degree ecBytes, each new entry being the previous one times a
        // factor with constant field.exp(generatorBase + d - 1), so index d holds the degree-d
        // generator.
        for (int d = this.cachedGenerators.size(); d <= ecBytes; d++) {
            GaloisField galoisField = this.field;
            generator = generator.multiply(new Polynomial(this.field, new int[]{1, this.field.exp(galoisField.getGeneratorBase() + (d - 1))}));
            this.cachedGenerators.add(generator);
        }
        Polynomial generator2 = (Polynomial) this.cachedGenerators.get(ecBytes);
        int[] infoCoefficients = new int[infoBytes];
        System.arraycopy(toEncode, 0, infoCoefficients, 0, infoBytes);
        int[] coefficients = new Polynomial(this.field, infoCoefficients).multiplyByMonomial(ecBytes, 1).divide(generator2)[1].getCoefficients();
        // For ecBytes 4 and a three-coefficient remainder, one zero goes at infoBytes and the
        // remainder follows, ending at the array's end.
        int numZeroCoefficients = ecBytes - coefficients.length;
        for (int i = 0; i < numZeroCoefficients; i++) {
            toEncode[infoBytes + i] = 0;
        }
        System.arraycopy(coefficients, 0, toEncode, infoBytes + numZeroCoefficients, coefficients.length);
    }

    public ReedSolomonEncoder(GaloisField field) {
        this.field = field;
        ArrayList arrayList = new ArrayList();
        this.cachedGenerators = arrayList;
        arrayList.add(new Polynomial(field, new int[]{1}));
    }
}
