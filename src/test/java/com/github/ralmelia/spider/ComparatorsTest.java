/*
 * Tests the name comparators built over Zxzj's config and Auete's JSON: their results, and that
 * equal results leave a sort's order alone. It also checks that JSON errors are logged to stderr
 * and give 0, rather than printing or throwing. Each test swaps System.out and System.err for
 * buffers, so errors() can count logged exceptions and the tests can assert nothing was printed.
 * JUnit makes a new instance per test, so the buffers start empty every time.
 */
package com.github.ralmelia.spider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ComparatorsTest {

    private final PrintStream out = System.out;
    private final PrintStream err = System.err;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final ByteArrayOutputStream logged = new ByteArrayOutputStream();

    @Before
    public void capture() {
        System.setOut(new PrintStream(printed));
        System.setErr(new PrintStream(logged));
    }

    @After
    public void restore() {
        System.setOut(out);
        // Restores the real streams even when a test fails, so later tests and the runner print
        // normally.
        System.setErr(err);
    }

    private static Comparator zxzj(String config) throws Exception {
        Zxzj zxzj = new Zxzj();
        zxzj.config = new JSONObject(config);
        // Wraps the Zxzj in the comparator class Zxzj$1, which reads the config just set.
        return new Zxzj$1(zxzj);
    }

    private static Comparator auete(String json) throws Exception {
        Auete auete = new Auete();
        auete.json = new JSONObject(json);
        return new JsonKeyComparator(auete);
    }

    private static List<String> sorted(Comparator comparator, String... names) {
        // Sorts a mutable copy. Collections.sort is stable, so pairs that compare as 0 keep their
        // given order.
        List<String> list = new ArrayList<>(Arrays.asList(names));
        Collections.sort(list, comparator);
        return list;
    }

    /** Logged JSONExceptions, one stack trace each. */
    private int errors() {
        // The -1 limit keeps trailing empty parts, so the count is exact: text holding the word
        // twice splits into 3 parts and gives 2.
        return logged.toString().split("JSONException", -1).length - 1;
    }

    /** Names with equal order (no entry matches) compare as equal, either way round. */
    @Test
    public void zxzjKeepsOrderOfUnmatchedNames() throws Exception {
        Comparator comparator = zxzj("{\"x\":{},\"y\":{\"z\":1}}");
        // Every comparison gives 0, so the stable sort returns b, c, a unchanged.
        assertEquals(Arrays.asList("b", "c", "a"), sorted(comparator, "b", "c", "a"));
        assertEquals(0, comparator.compare("a", "b"));
        assertEquals(0, comparator.compare("b", "a"));
        assertEquals(0, comparator.compare("a", "a"));
        assertEquals(0, zxzj("{}").compare("a", "b"));
        assertEquals("", printed.toString());
        assertEquals(0, errors());
    }

    /** An entry that is no object, or a matching entry without an order, is logged as 0. */
    @Test
    public void zxzjJsonErrorsGiveZero() throws Exception {
        assertEquals(0, zxzj("{\"x\":2}").compare("a", "b"));
        // An entry without a name matches only "", and then its missing order throws.
        assertEquals(0, zxzj("{\"x\":{}}").compare("", "b"));
        // The buffer is not cleared between the two calls, so 2 is the running total: one error
        // from each call.
        assertEquals(2, errors());
    }

    /**
     * Keys Auete's JSON lacks, or entries without the integer, are logged and give 0, so the
     * sort keeps their order.
     */
    @Test
    public void jsonKeyKeepsOrderOfMissingKeys() throws Exception {
        // Sorting two names makes a single comparison, which is why exactly one JSONException is
        // logged.
        assertEquals(Arrays.asList("b", "a"), sorted(auete("{}"), "b", "a"));
        assertEquals("", printed.toString());
        assertEquals(1, errors());
        assertEquals(0, auete("{\"a\":{},\"b\":{}}").compare("a", "b"));
        assertEquals(2, errors());
    }

    /** Equal integers compare as equal, either way round; a greater one sorts after. */
    @Test
    public void jsonKeyEqualValuesGiveZero() throws Exception {
        Auete auete = new Auete();
        auete.json = new JSONObject().put("a", entry(2)).put("b", entry(2)).put("c", entry(3));
        Comparator comparator = new JsonKeyComparator(auete);
        assertEquals(0, comparator.compare("a", "b"));
        assertEquals(0, comparator.compare("b", "a"));
        assertEquals(0, comparator.compare("a", "a"));
        // The comparator returns exactly 1 or -1 here, not just a value of the right sign.
        assertEquals(1, comparator.compare("c", "a"));
        assertEquals(-1, comparator.compare("a", "c"));
        assertEquals(0, errors());
    }

    /** An entry that answers the same integer whatever key it is asked for. */
    private static JSONObject entry(int value) {
        // Overriding getInt makes the entry answer the same integer for any key name, so the test
        // needn't know which key JsonKeyComparator reads.
        return new JSONObject() {
            @Override
            public int getInt(String name) {
                return value;
            }
        };
    }

    /** Both comparators cast both arguments to String before any lookup. */
    @Test
    public void nonStringArgumentsThrow() throws Exception {
        for (Comparator comparator : new Comparator[]{zxzj("{}"), auete("{}")}) {
            try {
                comparator.compare("a", 1);
                fail();
            } catch (ClassCastException expected) {
                assertEquals(0, errors());
            }
        }
    }
}
