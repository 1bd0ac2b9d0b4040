/*
 * Orders name strings by an order value found in the spider's configuration JSON, so that names
 * with higher order values sort first. The Object-typed compare casts its arguments and passes
 * them through the static compareWith helper to the String compare. That compare reads the
 * configuration through getSearchSpider and getConfigJson on every call. Each static helper
 * returns its value only when a flag check passes, and null or 0 otherwise.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.crawler.SpiderDebug;
import com.github.ralmelia.parser.ArrayHelper;
import com.github.ralmelia.parser.IteratorHelper;
import com.github.ralmelia.parser.JsonConverter;
import com.github.ralmelia.parser.JsonObjectHelper;
import com.github.ralmelia.parser.KeyIterators;
import com.github.ralmelia.parser.LogHelper;
import com.github.ralmelia.parser.StringDecodeHelper;
import com.github.ralmelia.spider.merge.MathHelper;
import com.github.ralmelia.spider.merge.ObjectHelper;
import com.github.ralmelia.spider.merge.StringMatcher;

import java.util.Comparator;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

class Zxzj$1 implements Comparator {
    private static final short[] encodedTable = new short[]{2339, 2360, 2367, 2343, 2517, 2504};
    /**
     * Outer spider whose configuration supplies the order values; set once in the constructor.
     */
    final Zxzj searchSpider;

    Zxzj$1(Zxzj searchSpider) {
        this.searchSpider = searchSpider;
        if (FlowHelper.value() >= 0) {
            double value = Double.parseDouble(StringDecodeHelper.hexXorDecode("7eV5w8aHylO"));
            System.out.println(value);
        }
    }

    public int compare(String first, String second) {
        // Built from the first four table entries; names the field in each config item that is
        // matched against both compared strings.
        String nameKey = StringDecodeHelper.decode(getShortTable(), 0, 4, 2384);

        try {
            int firstOrder = 0;
            int secondOrder = 0;
            Iterator keys = KeyIterators.keys(getConfigJson(getSearchSpider(this)));

            // Every entry is scanned without stopping early, so when several items match one name
            // the last match's order wins; a name that matches no item keeps order 0.
            while (IteratorHelper.hasNext(keys)) {
                String key = (String) IteratorHelper.next(keys);
                JSONObject item = JsonObjectHelper.getJsonObject(getConfigJson(getSearchSpider(this)), key);
                boolean firstMatches = StringMatcher.matches(first, KeyExtractor.extract(item, nameKey));
                String orderKey = StringDecodeHelper.decode(getShortTable(), 4, 2, 2490);
                if (firstMatches) {
                    firstOrder = JsonObjectHelper.getInt(item, orderKey);
                }
                if (StringMatcher.matches(second, KeyExtractor.extract(item, nameKey))) {
                    secondOrder = JsonObjectHelper.getInt(item, orderKey);
                }
            }

            // A higher order value sorts first; equal order values compare as equal.
            if (firstOrder - secondOrder > 0) {
                return -1;
            }
            // Example: first order 2 and second order 5 reach here and return 1, which puts the
            // first name after the second; two unmatched names both stay 0 and return 0.
            return firstOrder == secondOrder ? 0 : 1;
        } catch (JSONException e) {
            logError(e);
            return 0;
        }
    }

    public static Zxzj getSearchSpider(Object comparator) {
        if (ObjectHelper.flag() >= 0) {
            return ((Zxzj$1) comparator).searchSpider;
        }
        return null;
    }

    public static short[] getShortTable() {
        if (MathHelper.check() >= 0) {
            return encodedTable;
        }
        return null;
    }

    public static JSONObject getConfigJson(Object spider) {
        if (JsonConverter.flag() >= 0) {
            return Zxzj.getConfig((Zxzj) spider);
        }
        return null;
    }

    public static int compareWith(Object comparator, Object first, Object second) {
        // The flag must be strictly positive here, unlike the other helpers' checks; otherwise
        // every pair compares as 0.
        if (ArrayHelper.flag() > 0) {
            return ((Zxzj$1) comparator).compare((String) first, (String) second);
        }
        return 0;
    }

    public static void logError(Object error) {
        if (LogHelper.flag() >= 0) {
            SpiderDebug.log((Throwable) error);
        }
    }

    @Override
    public int compare(Object first, Object second) {
        String state = "\u06e7\u06e2\u06e6";
        String firstName = null;
        String secondName = null;
        int result = 0;

        // Each pass picks a step from the hash of the current state string: cast both arguments to
        // String, call compareWith, then return its result; a non-String argument throws
        // ClassCastException.
        while (true) {
            int stateHash = StringDecodeHelper.hashOf(state);
            switch (stateHash) {
                case 1748795:
                    result = compareWith(this, firstName, secondName);
                    state = "\u06e3\u06e7\u06e2";
                    continue;
                case 1750782:
                    return result;
                case 1753544:
                    secondName = (String) second;
                    state = "\u06e1\u06e5\u06df";
                    break;
                default:
                    firstName = (String) first;
                    state = "\u06e6\u06e3\u06e5";
            }
        }
    }
}
