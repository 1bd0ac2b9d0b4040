/*
 * Holds one public seed field, starting at 1, for callers to read.
 */
package com.github.ralmelia.parser;

/** Seeds that the gated wrappers read. */
public class ParserKeySource {

    public static int gateValue = 1;
}
