/*
 * Immutable polynomial arithmetic over a GaloisField. Every operation builds a new Polynomial, and
 * the constructor strips leading zeros, so coefficients[0] is the leading term unless the
 * polynomial is zero.
 */
package com.github.ralmelia.spider.merge;

import java.util.Arrays;

/** A polynomial over a GaloisField; coefficients run from the highest degree down to x^0. */
public final class Polynomial {
    private final GaloisField field;
    private final int[] coefficients;

    /** Leading zero terms are dropped; the zero polynomial keeps the one coefficient 0. */
    public Polynomial(GaloisField field, int[] coefficients) {
        this.field = field;
        int first = 0;
        // Stops one short of the end so at least one coefficient is left: {0,0,3} keeps {3}, and
        // {0,0} keeps {0}.
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        // copyOfRange always copies, so later changes to the caller's array do not reach this
        // polynomial.
        this.coefficients = Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    public int[] getCoefficients() {
        return coefficients;
    }

    private int degree() {
        return coefficients.length - 1;
    }

    /** Addition and subtraction are both XOR in characteristic 2. */
    private Polynomial add(Polynomial other) {
        int[] longer = coefficients.length >= other.coefficients.length ? coefficients : other.coefficients;
        int[] shorter = longer == coefficients ? other.coefficients : coefficients;
        int[] sum = longer.clone();
        // offset lines up the constant terms: adding {1,2,3} and {5} XORs 5 into the last slot,
        // giving {1,2,6}.
        for (int i = 0, offset = longer.length - shorter.length; i < shorter.length; i++) {
            sum[offset + i] ^= shorter[i];
        }
        return new Polynomial(field, sum);
    }

    public Polynomial multiply(Polynomial other) {
        // Degrees add, so the product's length is the sum of both lengths minus one.
        int[] product = new int[coefficients.length + other.coefficients.length - 1];
        for (int i = 0; i < coefficients.length; i++) {
            for (int j = 0; j < other.coefficients.length; j++) {
                // Products that land on the same power are summed by XOR, as addition is in this
                // field.
                product[i + j] ^= field.multiply(coefficients[i], other.coefficients[j]);
            }
        }
        return new Polynomial(field, product);
    }

    /** This times coefficient * x^degree. */
    public Polynomial multiplyByMonomial(int degree, int coefficient) {
        // The extra slots at the end stay zero, which moves every term up by degree powers.
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new Polynomial(field, product);
    }

    /** {quotient, remainder} of this divided by a non-zero divisor. */
    public Polynomial[] divide(Polynomial divisor) {
        Polynomial quotient = new Polynomial(field, new int[]{0});
        Polynomial remainder = this;
        // Computed once; each step multiplies by it to cancel the remainder's leading term.
        int inverseLead = field.inverse(divisor.coefficients[0]);
        // Each pass cancels the remainder's leading term, and the constructor then drops it, so
        // the degree falls. The loop ends on a zero remainder or one of lower degree than the
        // divisor.
        while (remainder.coefficients[0] != 0 && remainder.degree() >= divisor.degree()) {
            int degree = remainder.degree() - divisor.degree();
            int scale = field.multiply(remainder.coefficients[0], inverseLead);
            // Adds scale * x^degree to the quotient.
            quotient = quotient.add(new Polynomial(field, new int[]{scale}).multiplyByMonomial(degree, 1));
            remainder = remainder.add(divisor.multiplyByMonomial(degree, scale));
        }
        return new Polynomial[]{quotient, remainder};
    }
}
