/*
 * A static wrapper that prints the text and a newline to standard output.
 */
package com.github.ralmelia.spider.merge;

/** Writes a line to the console. */
public class LogHelper {

    public static void log(String text) {
        System.out.println(text);
    }
}
