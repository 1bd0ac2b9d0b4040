/*
 * A single static helper. It turns a null locale into the JVM default locale, which is read again
 * on each call.
 */
package com.github.ralmelia.spider.merge;

import java.util.Locale;

/**
 * Locale resolution for the format cache.
 */
final class LocaleResolver {

    private LocaleResolver() {
    }

    /** Returns the locale, or the default locale for null. */
    static Locale toLocale(Locale locale) {
        return locale != null ? locale : Locale.getDefault();
    }
}
