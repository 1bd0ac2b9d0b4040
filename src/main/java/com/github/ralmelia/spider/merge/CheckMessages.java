/*
 * Formats templates with Locale.ROOT, so numbers come out the same whatever the default locale is.
 */
package com.github.ralmelia.spider.merge;

import java.util.Locale;

/**
 * Fills %s templates for the check messages.
 */
final class CheckMessages {

    private CheckMessages() {
    }

    static String format(String template, Object... args) {
        return String.format(Locale.ROOT, template, args);
    }
}
