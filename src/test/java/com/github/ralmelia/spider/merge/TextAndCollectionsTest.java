package com.github.ralmelia.spider.merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.CharBuffer;
import java.text.Format;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import org.junit.Test;

public class TextAndCollectionsTest {

    private static final Set<String> ENCODINGS = new HashSet<>(Arrays.asList("br", "deflate", "gzip", "x-gzip"));

    @Test
    public void acceptEncodingsIsASetOfItsFourValuesWithACachedListView() {
        ImmutableSet<String> set = ImmutableSet.acceptEncodings();
        assertEquals(4, set.size());
        assertTrue(set.containsAll(ENCODINGS));
        assertFalse(set.contains("zstd"));
        assertEquals(ENCODINGS, set);
        assertEquals(set, ENCODINGS);
        assertEquals(ENCODINGS.hashCode(), set.hashCode());
        assertNotEquals(set, new HashSet<>(Arrays.asList("br", "deflate", "gzip")));
        assertNotEquals(set, new HashSet<>(Arrays.asList("br", "deflate", "gzip", "zstd")));
        assertEquals(Arrays.asList("br", "deflate", "gzip", "x-gzip"), set.getSignature());
        assertSame(set.getSignature(), set.getSignature());
        assertThrows(UnsupportedOperationException.class, () -> set.add("zstd"));
        assertThrows(UnsupportedOperationException.class, () -> set.getSignature().set(0, "zstd"));
    }

    @Test
    public void listViewAndTableSizeReportTheirLimits() {
        ImmutableListView<String> list = ImmutableSet.acceptEncodings().getSignature();
        assertEquals("index (4) must be less than size (4)", assertThrows(IndexOutOfBoundsException.class, () -> list.get(4)).getMessage());
        assertEquals("index (-1) must not be negative", assertThrows(IndexOutOfBoundsException.class, () -> list.get(-1)).getMessage());
        assertEquals(8, ImmutableSet.chooseTableSize(4));
        assertEquals(1 << 30, ImmutableSet.chooseTableSize(751619276));
        assertEquals("collection too large", assertThrows(IllegalArgumentException.class, () -> ImmutableSet.chooseTableSize(1 << 30)).getMessage());
    }

    @Test
    public void callableFutureCompletesWithTheCallablesValue() throws Exception {
        assertEquals("done", new CallableFuture<String>(RegularImmutableSet.EMPTY, () -> "done").get());
        CallableFuture<String> empty = new CallableFuture<>(RegularImmutableSet.EMPTY, () -> null);
        assertNull(empty.get());
        // A completed future stays as it is.
        assertFalse(empty.cancel(true));
        assertFalse(empty.isCancelled());
    }

    @Test
    public void callableFutureFailsWithTheCauseAndCancelsOnCancellation() throws Exception {
        IOException cause = new IOException("io");
        CallableFuture<?> failed = new CallableFuture<>(RegularImmutableSet.EMPTY, () -> {
            throw cause;
        });
        assertSame(cause, assertThrows(ExecutionException.class, failed::get).getCause());
        CallableFuture<?> unwrapped = new CallableFuture<>(RegularImmutableSet.EMPTY, () -> {
            throw new ExecutionException(cause);
        });
        assertSame(cause, assertThrows(ExecutionException.class, unwrapped::get).getCause());
        FutureTask<String> input = new FutureTask<>(() -> "never");
        CallableFuture<?> cancelled = new CallableFuture<>(new SingletonImmutableSet<>(input), () -> {
            throw new CancellationException();
        });
        assertTrue(cancelled.isCancelled());
        assertTrue(input.isCancelled());
        assertThrows(CancellationException.class, cancelled::get);
    }

    @Test
    public void preconditionsCheckIndexesArgumentsAndState() {
        assertEquals(2, Preconditions.checkElementIndex(2, 3));
        assertEquals(3, Preconditions.checkPositionIndex(3, 3));
        Preconditions.checkPositionIndexes(0, 3, 3);
        assertEquals("index (4) must not be greater than size (3)", outOfBounds(() -> Preconditions.checkPositionIndex(4, 3)));
        assertEquals("start index (-1) must not be negative", outOfBounds(() -> Preconditions.checkPositionIndexes(-1, 2, 3)));
        assertEquals("end index (4) must not be greater than size (3)", outOfBounds(() -> Preconditions.checkPositionIndexes(1, 4, 3)));
        assertEquals("end index (1) must not be less than start index (2)", outOfBounds(() -> Preconditions.checkPositionIndexes(2, 1, 3)));
        assertEquals("negative size: -1", assertThrows(IllegalArgumentException.class, () -> Preconditions.checkElementIndex(0, -1)).getMessage());
        assertEquals("negative size: -1", assertThrows(IllegalArgumentException.class, () -> Preconditions.checkPositionIndex(0, -1)).getMessage());
        assertEquals("bad", assertThrows(IllegalArgumentException.class, () -> Preconditions.checkArgument(false, "bad")).getMessage());
        assertEquals("closed", assertThrows(IllegalStateException.class, () -> Preconditions.checkState(false, "closed")).getMessage());
        assertNull(assertThrows(IllegalStateException.class, () -> Preconditions.checkState(false)).getMessage());
    }

    private static String outOfBounds(org.junit.function.ThrowingRunnable check) {
        return assertThrows(IndexOutOfBoundsException.class, check).getMessage();
    }

    @Test
    public void lookupTranslatorPrefersTheLongestKey() {
        LookupTranslator translator = new LookupTranslator(new String[][]{{"a", "1"}, {"ab", "2"}, {"abc", "3"}});
        // The last "a" leaves room for one char only, so longer keys are not tried there.
        assertEquals("32 1", translator.translate("abcab a"));
        assertEquals("Xc", new LookupTranslator(new String[][]{{"ab", "X"}, {"abcd", "Y"}}).translate("abc"));
        assertEquals("2", new LookupTranslator(new String[][]{{"a", "1"}, {"a", "2"}}).translate("a"));
        assertEquals("abc", new LookupTranslator().translate("abc"));
    }

    @Test
    public void unicodeEscaperEscapesOutside32To127() {
        assertEquals("\\u00E9\\uD83D\\uDE00", new UnicodeEscaper().translate("é😀"));
        assertEquals(" ~\u007f\\u001F\\u0080\\u000A", new UnicodeEscaper().translate(" ~\u007f\u001f\u0080\n"));
    }

    @Test
    public void escapeModeTrimsAndEscapesByItsFlags() {
        assertEquals("say \\\"\\u00E9\\\" \\\\", EscapeMode.NONE.escape("  say \"é\" \\ "));
        assertEquals("say \"é\"", EscapeMode.ALL.escape(" say \"é\" "));
        assertEquals("\\u00E9", new EscapeMode(false, true).escapeTrimmed(" é "));
        assertEquals("é", new EscapeMode(true, false).escapeTrimmed(" é "));
        assertEquals("\\u00E9", EscapeMode.trimAndEscape(" é "));
        int[] released = new int[1];
        Resource resource = () -> released[0]++;
        assertSame(resource, EscapeMode.ALL.closeUnlessKept(resource));
        assertEquals(0, released[0]);
        assertSame(resource, EscapeMode.NONE.closeUnlessKept(resource));
        assertEquals(1, released[0]);
        assertNull(EscapeMode.NONE.closeUnlessKept(null));
    }

    @Test
    public void charSeqUtilMatchesAndSearchesAnyCharSequence() {
        StringBuilder text = new StringBuilder("xHello");
        assertTrue(CharSeqUtil.regionMatches2(text, true, 1, "hELLO", 5));
        assertFalse(CharSeqUtil.regionMatches2(text, false, 1, "hELLO", 5));
        assertTrue(CharSeqUtil.regionMatches2("xHello", false, 1, "Hel", 3));
        assertFalse(CharSeqUtil.regionMatches2(text, false, 4, "llo", 3));
        assertFalse(CharSeqUtil.regionMatches2(text, false, -1, "x", 1));
        assertEquals(4, CharSeqUtil.indexOf2(text, "l", 4));
        assertEquals(3, CharSeqUtil.indexOf2(new StringBuffer("xHello"), "l", 0));
        assertEquals(4, CharSeqUtil.indexOf2(CharBuffer.wrap("xHello"), "lo", 0));
        assertEquals(-1, CharSeqUtil.indexOf2("xHello", "h", 0));
    }

    @Test
    public void stringExtensionsSearchAndReplace() {
        assertTrue(StringExtensionsKt.containsText(new StringBuilder("bind: getsockname failed (EBADF)")));
        assertFalse(StringExtensionsKt.containsText("getsockname ok"));
        assertEquals("a--b--c", StringExtensionsKt.replaceAll("a.b.c", ".", "--"));
        String text = "abc";
        assertSame(text, StringExtensionsKt.replaceAll(text, "x", "y"));
        assertEquals("-a-b-", StringExtensionsKt.replaceAll("ab", "", "-"));
        assertEquals(3, StringExtensionsKt.indexOfDot("a.b.c", 2, 0));
        assertEquals(1, StringExtensionsKt.indexOfDot("a.b.c", 2, 2));
    }

    @Test
    public void identityStringAppenderWritesClassAtHash() {
        Object object = new Object();
        StringBuffer buffer = new StringBuffer("x=");
        IdentityStringAppender.appendIdentity(buffer, object);
        assertEquals("x=java.lang.Object@" + Integer.toHexString(System.identityHashCode(object)), buffer.toString());
        assertEquals("object", assertThrows(NullPointerException.class, () -> IdentityStringAppender.appendIdentity(buffer, null)).getMessage());
    }

    @Test
    public void formatCacheKeepsOneFormatPerPatternZoneAndLocale() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            FormatCache<Format> cache = new FormatCache<Format>() {
            };
            Format utc = cache.getFormat("yyyy-MM-dd HH:mm", Locale.US);
            assertEquals("1970-01-01 00:00", utc.format(new Date(0)));
            assertSame(utc, cache.getFormat("yyyy-MM-dd HH:mm", Locale.US));
            assertNotSame(utc, cache.getFormat("yyyy-MM-dd", Locale.US));
            assertNotSame(utc, cache.getFormat("yyyy-MM-dd HH:mm", Locale.GERMANY));
            assertSame(cache.getFormat("yyyy", null), cache.getFormat("yyyy", Locale.getDefault()));
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
            Format east = cache.getFormat("yyyy-MM-dd HH:mm", Locale.US);
            assertNotSame(utc, east);
            assertEquals("1970-01-01 08:00", east.format(0L));
            assertEquals(new Date(0), east.parseObject("1970-01-01 08:00"));
            assertThrows(NullPointerException.class, () -> cache.getFormat(null, Locale.US));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void uhdFilterKeeps4kEpisodesThatAreNotDvHevcOrDolby() {
        for (String kept : new String[]{"第01集 4K", "Ep1 4k", "2160P", "Hevc 4K"}) {
            assertEquals(kept, true, UhdFilter.INSTANCE.apply(new Episode(kept)));
        }
        for (String dropped : new String[]{"1080P", "4K DV", "4k dv", "4K HEVC", "4K hevc", "4K 杜比"}) {
            assertEquals(dropped, false, UhdFilter.INSTANCE.apply(new Episode(dropped)));
        }
    }
}
