/*
 * Three gate methods, gateTwoState(), gateValue() and isOpen(), each always return 1.
 */
package com.github.ralmelia.spider;

/** Gate values that the gated wrappers read. */
public class SpiderGateTwo {

    public static int gateTwoState() {
        return 1;
    }

    public static int gateValue() {
        return 1;
    }

    public static int isOpen() {
        return 1;
    }
}
