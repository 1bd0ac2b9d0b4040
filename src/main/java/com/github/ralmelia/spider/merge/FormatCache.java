/*
 * Caches DatePatternFormat instances in a per-instance ConcurrentHashMap. The key is the pattern,
 * the default time zone at the time of the call and the resolved locale, so the same pattern under
 * a different default zone gets its own entry.
 */
package com.github.ralmelia.spider.merge;

import java.text.Format;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

abstract class FormatCache<F extends Format> {
    private final ConcurrentHashMap cache = new ConcurrentHashMap<>(7);

    static {
        new ConcurrentHashMap<>(7);
    }

    private static final class CacheKey {
        private final Object[] args;
        private final int hash;

        CacheKey(Object... args) {
            this.args = args;
            // Equal argument arrays give equal Arrays.hashCode values, so this hash agrees with
            // the deepEquals check in equals.
            this.hash = Arrays.hashCode(args) + 31;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            return Arrays.deepEquals(this.args, ((CacheKey) obj).args);
        }

        public int hashCode() {
            return this.hash;
        }
    }

    public final Format getFormat(String pattern, Locale locale) {
        Checks.notNull(pattern);
        TimeZone zone = TimeZone.getDefault();
        Locale actualLocale = LocaleResolver.toLocale(locale);
        CacheKey key = new CacheKey(pattern, zone, actualLocale);
        Format format = (Format) this.cache.get(key);
        if (format != null) {
            return format;
        }
        Format newFormat = new DatePatternFormat(pattern, zone, actualLocale);
        // When two threads race, putIfAbsent keeps the first format stored. The other thread's
        // format is discarded, and both callers receive the same instance.
        Format existing = (Format) this.cache.putIfAbsent(key, newFormat);
        return existing == null ? newFormat : existing;
    }
}
