/*
 * Wraps one SimpleDateFormat built for a pattern, locale and zone. Both format and parse are
 * synchronized on this instance, because SimpleDateFormat keeps mutable state between calls.
 */
package com.github.ralmelia.spider.merge;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A date format for one pattern, zone and locale that threads may share, as FormatCache hands one
 * instance to all its callers.
 */
final class DatePatternFormat extends Format {
    private final SimpleDateFormat format;

    DatePatternFormat(String pattern, TimeZone zone, Locale locale) {
        // The zone is set once here, and no later call changes it.
        format = new SimpleDateFormat(pattern, locale);
        format.setTimeZone(zone);
    }

    @Override
    public synchronized StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        // SimpleDateFormat accepts a Date or a Number. Other types throw IllegalArgumentException.
        return format.format(obj, toAppendTo, pos);
    }

    @Override
    public synchronized Object parseObject(String source, ParsePosition pos) {
        // Returns null when the text does not parse, and sets the error index in pos.
        return format.parseObject(source, pos);
    }
}
