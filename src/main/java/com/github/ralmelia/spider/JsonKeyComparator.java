/*
 * Orders two string keys by an integer field read from each key's entry in the JSON object of the
 * Auete this comparator was built with. The Object-typed compare casts both arguments and routes
 * them through compareKeys to the String compare. That method looks up each key's object, reads
 * the integer under a decoded field name, and returns -1, 0 or 1. Each static helper acts only
 * when a value from another class's next() falls in a set range, and otherwise returns null or 0.
 * JSON failures are logged and treated as equal keys.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.crawler.SpiderDebug;
import com.github.ralmelia.parser.ArrayHelper;
import com.github.ralmelia.parser.Checks;
import com.github.ralmelia.parser.JsonIntReader;
import com.github.ralmelia.parser.StringDecodeHelper;
import com.github.ralmelia.spider.merge.Offsets;
import com.github.ralmelia.spider.merge.JsonObjectAccess;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Orders keys by an integer read for each key from the owning {@link Auete}'s JSON data.
 */

class JsonKeyComparator implements Comparator {
    final Auete auete;

    /**
     * The owner is kept so that aueteOf can reach its JSON; the printing branch does not touch any
     * state used by compare.
     */
    JsonKeyComparator(Auete auete) {
        this.auete = auete;
        int seed = Scrambler.nextSeed();
        if (seed >= 0) {
            Long xty = Long.decode(StringDecodeHelper.hexXorDecode("En17NGzHgQh1RmL4vZ"));
            System.out.println(xty);
        }
    }

    public static Auete aueteOf(Object obj) {
        int seed = Seeds.next();
        if (seed < 0) {
            // The cast requires a JsonKeyComparator, so any other argument throws
            // ClassCastException.
            return ((JsonKeyComparator) obj).auete;
        }
        return null;
    }

    public static void logError(Object err) {
        int seed = Nums.next();
        if (seed <= 0) {
            SpiderDebug.log((Throwable) err);
        }
        int seed9 = Offsets.next();
        if (seed9 >= 0) {
            Long xty = Long.decode(StringDecodeHelper.hexXorDecode("NbDEp0Kwx7BlsGPVD9"));
            System.out.println(xty);
        }
    }

    public static JSONObject jsonOf(Object obj) {
        int seed = JsonIntReader.nextIndex();
        if (seed <= 0) {
            return Auete.toJson((Auete) obj);
        }
        return null;
    }

    private static final short[] codes = new short[]{1219, 1246};

    public static short[] codes() {
        int seed = ArrayHelper.next();
        if (seed >= 0) {
            return codes;
        }
        return null;
    }

    public static int compareKeys(Object obj, Object val, Object another) {
        int seed = Checks.next();
        if (seed < 0) {
            return ((JsonKeyComparator) obj).compare((String) val,
                    (String) another);
        }
        return 0;
    }

    public int compare(String o1, String o2) {
        // The field name is rebuilt on every call from the two shorts in codes, with 1196 passed
        // as the last argument.
        String key = StringDecodeHelper.decode(codes(), 0, 2, 1196);
        int a;
        int b;
        try {
            // Both keys are read from the same JSON object, and an exception from either read
            // skips the comparison entirely.
            a = JsonIntReader.getInt(JsonObjectAccess.get(jsonOf(aueteOf(this)), o1), key);
            b = JsonIntReader.getInt(JsonObjectAccess.get(jsonOf(aueteOf(this)), o2), key);

        } catch (JSONException e) {
            // A failed lookup is logged and reported as 0, the same answer given for equal values.
            logError(e);
            return 0;
        }
        // Only the sign of a - b matters: for example, a = 3 and b = 7 give -4, so the result is
        // -1.
        if (a == b) {
            return 0;
        } else if (a - b > 0) {
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    public int compare(final Object v1, final Object another) {
        // steps through the casts and the typed comparison, each step chosen by StringDecodeHelper.hashOf
        String ls = "\u06e3\u06e8\u06e0";
        int fum = 0;
        String val = null, memo = null;
        LS:
        while (true) {
            // The default branch catches every hash not listed and casts another, so fum is set
            // only when the compareKeys case runs and stays 0 on any path that skips it.
            switch (StringDecodeHelper.hashOf(ls)) {
                case 1750811:
                    val = (String) v1;
                    ls = "\u06e1\u06df\u06e8";
                    continue LS;
                case 1748710:
                    break LS;
                case 1755497:
                    fum = compareKeys(this, val, memo);
                    ls = "\u06e1\u06e2\u06e7";
                    continue LS;
                default: {
                    memo = (String) another;
                    ls = "\u06e8\u06e4\u06e5";
                    continue LS;
                }
            }
        }
        return fum;

    }
}
