/*
 * Static helpers: three gates that always return 1, a map key check, a regex split, and reorder.
 * reorder flips an episode list by comparing the first number in its first and last names.
 */
package com.github.ralmelia.spider.merge;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Map and split helpers and the episode order, with this class's gates.
 */
public class MergeHelpers {
    /**
     * Compiled once and shared; find picks the first run of digits in an episode name.
     */
    private static final Pattern NUMBER = Pattern.compile("\\d+");

    public static int gateValue() {
        return 1;
    }

    public static int keyMask() {
        return 1;
    }

    public static int mergeState() {
        return 1;
    }

    public static boolean containsKey(Map map, Object key) {
        return map.containsKey(key);
    }

    /** Splits around matches of the regular expression, as String.split does. */
    public static String[] split(String text, String regex) {
        // String.split drops trailing empty strings, so "a,b,," split on "," gives two parts.
        return text.split(regex);
    }

    /**
     * Puts episodes in ascending order: a list whose first episode number is greater than its
     * last is reversed. A list in ascending order, or without numbers, keeps its order, so a
     * second call changes nothing.
     */
    public static void reorder(List<String> episodes) {
        // Only the first and last names are compared. For {"EP10","EP2","EP1"}, 10 > 1, so the
        // list is reversed; a name without digits counts as -1.
        if (episodes.size() > 1 && numberOf(episodes.get(0)) > numberOf(episodes.get(episodes.size() - 1))) {
            Collections.reverse(episodes);
        }
    }

    private static long numberOf(String episode) {
        Matcher matcher = NUMBER.matcher(episode);
        // A run of digits too long for a long makes parseLong throw NumberFormatException.
        return matcher.find() ? Long.parseLong(matcher.group()) : -1;
    }
}
