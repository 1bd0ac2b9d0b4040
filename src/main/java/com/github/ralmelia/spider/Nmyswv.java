/*
 * Scrapes one video site for a Spider host. init sets the site base and two play endpoints from a
 * JSON extend string. homeContent, categoryContent and searchContent fetch HTML pages and turn the
 * selected elements into list items, detailContent builds one VideoDetail with its play sources,
 * and playerContent turns an episode id into a play URL. Every selector, key, template and header
 * comes from the shared short table, and each page request carries the map from buildParams.
 * playerContent tries playApi for unprefixed paths, then parseApi, and when parseApi is empty it
 * resets instance state, sets running, starts a DispatchTask and polls running for up to 20000 ms
 * before reading currentUrl. The static accessors taking an Object cast it to Nmyswv and act only
 * when a helper's gate value passes a sign test; otherwise they return null or false, or do
 * nothing.
 */
package com.github.ralmelia.spider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.crawler.SpiderDebug;
import com.github.ralmelia.parser.CodeHelper;
import com.github.ralmelia.parser.ReflectiveCastHelper;
import com.github.ralmelia.parser.CollectionCastHelper;
import com.github.ralmelia.parser.StringDecodeHelper;
import com.github.ralmelia.parser.ParserGateTwo;
import com.github.ralmelia.parser.SpiderCastHelper;
import com.github.ralmelia.parser.ParserGateThree;
import com.github.ralmelia.parser.ParserGateFour;
import com.github.ralmelia.parser.CodecUtils;
import com.github.ralmelia.parser.AppUtils;
import com.github.ralmelia.parser.StreamUtils;
import com.github.ralmelia.parser.BuilderUtils;
import com.github.ralmelia.parser.TextHelper;
import com.github.ralmelia.parser.ParserGateSeven;
import com.github.ralmelia.parser.ParserGateEight;
import com.github.ralmelia.parser.SpiderCallHelper;
import com.github.ralmelia.parser.CryptoKeyHelper;
import com.github.ralmelia.spider.merge.VideoDetail;
import com.github.ralmelia.spider.merge.KeyValue;
import com.github.ralmelia.spider.merge.PlayResult;
import com.github.ralmelia.spider.merge.CryptoHelper;
import com.github.ralmelia.spider.merge.DialogHelper;
import com.github.ralmelia.spider.merge.MediaHelper;
import com.github.ralmelia.spider.merge.FileHelper;
import com.github.ralmelia.spider.merge.MergeDecodeHelper;
import com.github.ralmelia.spider.merge.ListAddHelper;
import com.github.ralmelia.spider.merge.JsonHelper;
import com.github.ralmelia.spider.merge.WebViewJsonHelper;
import com.github.ralmelia.spider.merge.NetStreamHelper;
import com.github.ralmelia.spider.merge.PrefsKeyHelper;
import com.github.ralmelia.spider.merge.SwitchHelper;
import com.github.ralmelia.spider.merge.RecordHelper;
import com.github.ralmelia.spider.merge.MergeStringHelper;
import com.github.ralmelia.spider.merge.MergeHelpers;
import com.github.ralmelia.spider.merge.MergeDialogHelpers;
import com.github.ralmelia.spider.merge.DispatchTask;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Static state (host, parseApi, playApi, config) is shared by all instances and is rewritten by
 * init and homeContent. Per-instance fields (currentUrl, running, path, playId, vodId, params,
 * pageCount, pageTotal) are reset in playerContent before a DispatchTask is started with this
 * instance. NmyswvPageClient and NmyswvViewRelease are also built around this instance.
 */
public class Nmyswv extends Spider {
    /**
     * Starts empty and is replaced only by init. playerContent takes the WebView branch instead of
     * a parse request whenever parseApiOf reports this as empty.
     */
    private static String parseApi = "";
    /**
     * Assigned in homeContent from PatternAccess.filterJson(). It stays null until the first
     * homeContent call, and it keeps its previous value when the JSON fails to parse.
     */
    public static JSONObject config;
    // Encoded string table, read through the decode helpers by offset, length and key.
    private static final short[] shorts = {2366, 2338, 2338, 2342, 2341, 2412, 2425, 2425, 2359, 2342, 2367, 2424, 2357,
            2360, 2363, 2357, 2361, 2363, 2424, 2357, 2361, 2363, 2425, 2337, 2355, 2356, 2357, 2362, 2361, 2339, 2354,
            2425, 2363, 2405, 2339, 2414, 2424, 2342, 2366, 2342, 2409, 2339, 2340, 2362, 2411, 2662, 2682, 2682, 2686,
            2685, 2612, 2593, 2593, 2681, 2681, 2681, 2592, 2681, 2681, 2665, 2676, 2592, 2669, 2656, 2103, 2102, 2093,
            2097, 2096, 2103, 2110, 1900, 1866, 1884, 1867, 1812, 1912, 1886, 1884, 1879, 1869, 470, 500, 481, 498, 503,
            503, 506, 436, 430, 437, 427, 443, 435, 460, 498, 501, 511, 500, 492, 488, 443, 469, 463, 443, 426, 427,
            437, 427, 416, 443, 460, 498, 501, 429, 431, 416, 443, 483, 429, 431, 434, 443, 474, 491, 491, 503, 510,
            460, 510, 505, 464, 498, 495, 436, 430, 424, 428, 437, 424, 429, 443, 435, 464, 467, 463, 470, 471, 439,
            443, 503, 498, 496, 510, 443, 476, 510, 504, 496, 500, 434, 443, 472, 499, 489, 500, 502, 510, 436, 426,
            425, 429, 437, 427, 437, 427, 437, 427, 443, 456, 506, 509, 506, 489, 498, 436, 430, 424, 428, 437, 424,
            429, 443, 478, 511, 508, 436, 426, 425, 429, 437, 427, 437, 427, 437, 427, 2727, 2693, 2704, 2691, 2694,
            2694, 2699, 2757, 2783, 2756, 2778, 2762, 2754, 2749, 2691, 2692, 2702, 2693, 2717, 2713, 2762, 2724, 2750,
            2762, 2779, 2778, 2756, 2778, 2769, 2762, 2749, 2691, 2692, 2780, 2782, 2769, 2762, 2706, 2780, 2782, 2755,
            2762, 2731, 2714, 2714, 2694, 2703, 2749, 2703, 2696, 2721, 2691, 2718, 2757, 2783, 2777, 2781, 2756, 2777,
            2780, 2762, 2754, 2721, 2722, 2750, 2727, 2726, 2758, 2762, 2694, 2691, 2689, 2703, 2762, 2733, 2703, 2697,
            2689, 2693, 2755, 2762, 2729, 2690, 2712, 2693, 2695, 2703, 2757, 2779, 2776, 2780, 2756, 2778, 2756, 2778,
            2756, 2778, 2762, 2745, 2699, 2700, 2699, 2712, 2691, 2757, 2783, 2777, 2781, 2756, 2777, 2780, 2762, 2735,
            2702, 2701, 2757, 2779, 2776, 2780, 2756, 2778, 2756, 2778, 2756, 2778, 869, 874, 871, 885, 885, 2192, 2188,
            2184, 2203, 501, 486, 497, 501, 2197, 2190, 1776, 1773, 1760, 2441, 2512, 2505, 2498, 2443, 2506, 2511,
            2517, 2514, 2443, 2511, 2498, 2443, 2435, 2517, 2443, 2518, 2497, 2443, 2435, 2517, 2443, 2505, 2516, 2498,
            2499, 2516, 2443, 2443, 2500, 2527, 2443, 2435, 2517, 2443, 2501, 2506, 2503, 2517, 2517, 2443, 2454, 2443,
            2527, 2499, 2503, 2516, 2443, 2435, 2517, 2443, 2506, 2499, 2514, 2514, 2499, 2516, 2443, 2443, 2503, 2516,
            2499, 2503, 2443, 2435, 2517, 2443, 2506, 2503, 2504, 2497, 2443, 2440, 2510, 2514, 2507, 2506, 1977, 2045,
            2032, 2031, 1975, 2037, 2044, 2047, 2029, 1990, 1961, 1965, 1990, 1961, 1963, 1977, 1959, 1977, 2028, 2037,
            1977, 1959, 1977, 2037, 2032, 1977, 1959, 1977, 2040, 312, 377, 359, 377, 304, 308, 318, 3147, 3146, 3163,
            2800, 1530, 1504, 1527, 1524, 1393, 1388, 1393, 1385, 1376, 1058, 1123, 1058, 1084, 1058, 1124, 1133, 1132,
            1142, 1058, 1680, 1780, 1709, 1763, 1766, 1788, 1787, 1709, 1717, 1748, 1780, 1709, 1785, 1760, 1771, 1744,
            1766, 1771, 1709, 1717, 1709, 1709, 1699, 1709, 1785, 1760, 1771, 1744, 1761, 1774, 1762, 1770, 1709, 1717,
            1709, 1709, 1699, 1709, 1785, 1760, 1771, 1744, 1791, 1766, 1772, 1709, 1717, 1709, 1709, 1699, 1709, 1785,
            1760, 1771, 1744, 1791, 1763, 1774, 1782, 1744, 1769, 1789, 1760, 1762, 1709, 1717, 1709, 1755, 1760, 1764,
            1770, 1761, 1709, 1699, 1709, 1785, 1760, 1771, 1744, 1791, 1763, 1774, 1782, 1744, 1786, 1789, 1763, 1709,
            1717, 1709, 28140, 29896, 1707, 1767, 1787, 1787, 1791, 1709, 1778, 1746, 1778, 2405, 2337, 2348, 2355,
            2411, 2359, 2348, 2338, 2405, 2427, 2405, 2337, 2348, 2355, 2411, 2339, 2336, 2347, 2405, 2427, 2405, 2349,
            2420, 1971, 2039, 2042, 2021, 1981, 2047, 2038, 2037, 1971, 1965, 1971, 2042, 2046, 2036, 296, 297, 312,
            1122, 1062, 1067, 1076, 1132, 1057, 1069, 1068, 1078, 1063, 1068, 1078, 1053, 1138, 1139, 1122, 1148, 1122,
            1079, 1070, 1122, 1148, 1122, 1062, 1067, 1076, 1132, 1064, 1064, 1067, 1063, 1286, 1361, 1360, 1366, 2965,
            2968, 2951, 3039, 2973, 2964, 2967, 3036, 2946, 2974, 2947, 2949, 3025, 3023, 3025, 2965, 2968, 2951, 3039,
            2965, 2990, 2955, 2990, 2952, 3019, 2969, 2960, 2946, 3033, 2946, 2945, 2960, 2975, 3019, 2962, 2974, 2975,
            2949, 2960, 2968, 2975, 2946, 3033, 17866, 25829, 3019, 3032, 3032, 2294, 2303, 2302, 2276, 2224, 2222,
            2224, 2289, 2669, 2656, 2687, 2599, 2661, 2668, 2671, 2596, 2682, 2662, 2683, 2685, 2601, 2615, 2601, 2669,
            2656, 2687, 2599, 2669, 2646, 2675, 2646, 2672, 2611, 2657, 2664, 2682, 2593, 2682, 2681, 2664, 2663, 2611,
            2666, 2662, 2663, 2685, 2664, 2656, 2663, 2682, 2593, 21629, 17652, 2611, 2592, 2592, 2678, 2683, 2660,
            2620, 2686, 2679, 2676, 2623, 2657, 2685, 2656, 2662, 2610, 2604, 2610, 2678, 2683, 2660, 2620, 2678, 2637,
            2664, 2637, 2667, 2600, 2682, 2675, 2657, 2618, 2657, 2658, 2675, 2684, 2600, 2673, 2685, 2684, 2662, 2675,
            2683, 2684, 2657, 2618, 20974, 25862, 2600, 2619, 2619, 583, 586, 597, 525, 591, 582, 581, 526, 592, 588,
            593, 599, 515, 541, 515, 583, 586, 597, 525, 583, 636, 601, 636, 602, 537, 587, 578, 592, 523, 592, 595,
            578, 589, 537, 576, 588, 589, 599, 578, 586, 589, 592, 523, 25815, 26515, 26581, -26665, 537, 522, 522,
            3046, 3051, 3060, 2988, 3040, 3054, 3053, 3041, 3049, 3037, 3049, 3063, 2988, 3041, 3054, 3047, 3043, 3056,
            2978, 3004, 2978, 3046, 3051, 3060, 2988, 3057, 3053, 3067, 3040, 3053, 3066, 2978, 3004, 2978, 3050, 2992,
            2978, 3004, 2978, 3057, 3058, 3043, 3052, 2981, 2984, 2999, 3055, 2994, 2990, 3000, 2996, 2995, 2989, 24896,
            24787, 31570, -30718, 29131, 22803, 2061, 2136, 2113, 2061, 2067, 2061, 2113, 2116, 2061, 2067, 2061, 2124,
            2571, 873, 883, 868, 871, -1717, -1703, 3103, -594, 1352, 1383, 1343, -27120, -31892, 1388, 1640, 1593,
            1596, 1595, 1584, 1636, 1331, 1378, 1383, 1376, 1387, 1340, 1078, 1127, 1122, 1125, 1134, 1080, 1403, 1403,
            1403, 2488, 28983, 23411, 1780, 29214, -28947, 21836, 1316, 29964, -30326, 2770, 20827, 27864, 507, 433,
            438, 444, 445, 416, 391, 428, 428, 495, 391, 443, 439, 438, 504, 486, 504, 436, 433, 504, 486, 504, 441,
            502, 442, 391, 441, 1519, 1519, 1454, 1505, 1453, 1424, 1454, 1519, 1521, 1519, 1446, 1442, 1448, 1310,
            1311, 1294, 1169, 1246, 1170, 1199, 1169, 1545, 1555, 1540, 1543, 1149, 1144, 1079, 1147, 1094, 1144, 1598,
            1571, 1598, 1574, 1583, 1524, 1461, 1530, 1462, 1419, 1461, 1524, 1514, 1524, 1458, 1467, 1466, 1440, 1157,
            1183, 1154, 1171, 1187, 1156, 1178, 2506, 2523, 2504, 2505, 2527, 2543, 2504, 2518, 2423, 2406, 2421, 2420,
            2402, 2386, 2421, 2411, 2378, 2356, 2418, 2367, 1910, 1903, 1892, 1837, 1904, 1900, 1889, 1913, 1837, 1897,
            1892, 1837, 1884, 1892, 1835, 1837, 1907, 1906, 1891, 1837, 1832, 1884, 1892, 1835, 1833, 1837, 1902, 1909,
            1901, 1837, 1884, 1892, 1835, 3254, 3247, 3236, 3309, 3248, 3244, 3233, 3257, 3309, 3241, 3236, 3309, 3228,
            3236, 3307, 3309, 3251, 3250, 3235, 3309, 3228, 3236, 3307, 3309, 3246, 3253, 3245, 3309, 3304, 3228, 3236,
            3307, 3305, 2491, 2487, 2485, 2441, 2480, 2468, 2489, 2491, 2539, 2545, 2558, 2552, 2556, 2537, 2559, 2545,
            2541, 1761, 1773, 1775, 1747, 1785, 1790, 1760, 1713, 1707, 1700, 1698, 1702, 1715, 1701, 1707, 1719, 2437,
            2437, 2437, 880, 776, 967, 404, 492, 404, 492, 404, 492, 1043, 1028, 1053, 2204, 2242, 2180, 2249, 2914,
            2901, 2902, 2901, 2882, 2901, 2882, 1022, 988, 969, 986, 991, 991, 978, 924, 902, 925, 899, 915, 923, 996,
            986, 989, 983, 988, 964, 960, 915, 1021, 999, 915, 898, 899, 925, 899, 904, 915, 996, 986, 989, 901, 903,
            904, 915, 971, 901, 903, 922, 915, 1010, 963, 963, 991, 982, 996, 982, 977, 1016, 986, 967, 924, 902, 896,
            900, 925, 896, 901, 915, 923, 1016, 1019, 999, 1022, 1023, 927, 915, 991, 986, 984, 982, 915, 1012, 982,
            976, 984, 988, 922, 915, 1008, 987, 961, 988, 990, 982, 924, 898, 897, 901, 925, 899, 925, 899, 925, 899,
            915, 992, 978, 981, 978, 961, 986, 924, 902, 896, 900, 925, 896, 901, 915, 1014, 983, 980, 924, 898, 897,
            901, 925, 899, 925, 899, 925, 899, 847, 873, 895, 872, 823, 859, 893, 895, 884, 878, 2308, 2323, 2304, 2386,
            2311, 2304, 2334, 2383, 2451, 2436, 2455, 2501, 2448, 2455, 2441, 2520, 2498, 2509, 2507, 2511, 2522, 2508,
            2498, 2526, 1685, 1201, 1204, 1203, 1208, 1941, 1930, 1927, 1926, 1932, 1987, 1936, 1937, 1920, 2014, 1985,
            1995, 1997, 1993, 2012, 1994, 1985, 791, 849, 854, 860, 861, 832, 790, 840, 848, 840, 775, 853, 773, 846,
            855, 860, 789, 843, 861, 857, 842, 859, 848, 798, 847, 860, 773, 1152, 1177, 1243, 1177, 1180, 1158, 1153,
            1194, 1221, 1220, 1237, 1227, 1237, 1177, 1180, 1237, 1227, 1237, 1172, 1089, 1093, 1103, 1391, 1390, 1407,
            795, 2901, 2895, 2904, 2907, 2038, 2027, 2038, 2030, 2023, 2629, 2564, 2629, 2651, 2629, 2563, 2570, 2571,
            2577};
    /**
     * Static initializers run in textual order, so shorts is already assigned when this decode
     * runs. Moving these two fields above the table would hand the decoder a null array. init may
     * later replace the value, and playerContent prefixes unprefixed play paths with it.
     */
    private static String playApi = StringDecodeHelper.decode(getShorts(), 0, 45, 2390);
    /**
     * Base for every request: homeContent fetches it bare, while detailContent, playerContent and
     * searchContent append an id or a path to it. init can replace it from the extend JSON.
     */
    private static String host = MediaHelper.decode(getShorts(), 45, 19, 2574);
    /**
     * Raw extend text kept from init and read back through extendOf when init parses it.
     */
    private String extend;
    /**
     * volatile, so a write from any thread is visible to the polling loop in playerContent, which
     * reads this through currentUrlOf once the wait ends.
     */
    volatile String currentUrl;
    /**
     * Null until setupWebView creates the view and stores it here.
     */
    protected WebView webView;
    /**
     * playerContent sets this true just before starting the DispatchTask, then polls it. The wait
     * ends only when it reads false or when 20000 ms of sleeps have passed.
     */
    protected volatile boolean running;
    /**
     * Reset to 0 in playerContent before each WebView dispatch.
     */
    protected int pageCount;
    /**
     * Set in playerContent to a parsed index minus one. If the cleaned text parses as 5, this
     * becomes 4.
     */
    protected int pageTotal;
    /**
     * path, playId and vodId start as the empty string. playerContent resets path and playId, and
     * stores the extracted play path in vodId, before each dispatch.
     */
    String path;
    String playId;
    private String vodId;
    /**
     * Replaced with a fresh empty map on each WebView dispatch in playerContent. This is separate
     * from the header map that buildParams returns.
     */
    Map<String, String> params;

    /**
     * Every String field starts as the same empty string from TextHelper.empty() rather than null,
     * so the accessors return a usable value before playerContent runs.
     */
    public Nmyswv() {
        String empty = TextHelper.empty();
        this.currentUrl = empty;
        this.webView = null;
        this.running = false;
        this.pageCount = 0;
        this.pageTotal = 0;
        this.path = empty;
        this.playId = empty;
        this.vodId = empty;
        this.params = new HashMap<>();
        // Only prints a decoded hex string when the gate value is zero or below. No field depends
        // on it.
        int gate = StreamUtils.gateValue();
        if (gate <= 0) {
            String text = CodecUtils.decodeHexString("I0hC59b2aw80tfCngiKAvN4p8ce");
            System.out.println(text);
        }
    }

    /**
     * Compiles the regex, finds its first match in text, and returns capture group 1 trimmed. When
     * nothing matches, it returns the fixed string at table offset 64 (length 7) rather than null.
     * Any exception while compiling, matching or reading the group is logged and becomes null
     * instead. Callers in playerContent therefore see three outcomes: a match, the fallback
     * string, or null.
     */
    private static String matchGroup(String text, String regex) {
        try {
            Matcher matcher = RegexAccess.matcher(PatternAccess.compile(regex), text);
            boolean found = TextHelper.find(matcher);
            if (found) {
                return DetailAccess.trim(MatchAccess.group(matcher, 1));
            }
            return PrefsKeyHelper.decode(getShorts(), 64, 7, 2137);
        } catch (Exception e) {
            logError(e);
            return null;
        }
    }

    /**
     * Android requires WebView calls on the thread that created the view. This posts
     * NmyswvViewRelease to the main looper rather than running it on the calling thread, so it
     * returns before the runnable runs.
     */
    private void runOnMainLooper() {
        Looper mainLooper = MergeDialogHelpers.mainLooper();
        Handler handler = new Handler(mainLooper);
        NmyswvViewRelease runnable = new NmyswvViewRelease(this);
        RegexAccess.post(handler, runnable);
    }

    /**
     * Builds a new header map on every call from one key (offset 71, length 10) and one value
     * (offset 81, length 125). Callers never share a map, so changing one request's headers cannot
     * leak into another.
     */
    private HashMap<String, String> buildParams() {
        short[] data = getShorts();
        String key = StringDecodeHelper.decode(data, 71, 10, 1849);
        data = getShorts();
        String value = StringDecodeHelper.decode(data, 81, 125, 411);
        return HeaderAccess.headersOf(key, value);
    }

    /**
     * Returns the view only when the gate value is zero or below, otherwise null. setupWebView
     * applies every setting after creation through this accessor. Passing an object that is not a
     * Nmyswv throws ClassCastException.
     */
    public static WebView webViewOf(Object obj) {
        int gate = ParserGateTwo.gateValue();
        if (gate <= 0) {
            return ((Nmyswv) obj).webView;
        }
        return null;
    }

    /**
     * Returns playApi only for a positive gate value, otherwise null. init passes this as the
     * optString fallback, and playerContent concatenates it with the play path.
     */
    public static String playApiOf() {
        int gate = ParserGateFour.gateValue();
        if (gate > 0) {
            return playApi;
        }
        return null;
    }

    /**
     * Gate value zero or above yields a fresh map from buildParams, otherwise null. Every page
     * request and every PlayResult header in this class goes through here.
     */
    public static HashMap buildParamsOf(Object obj) {
        int gate = MatchAccess.gateValue();
        if (gate >= 0) {
            return ((Nmyswv) obj).buildParams();
        }
        return null;
    }

    /**
     * Returns the instance's params map for a gate value of zero or below, otherwise null.
     */
    public static Map paramsOf(Object obj) {
        int gate = RecordHelper.gateValue();
        if (gate <= 0) {
            return ((Nmyswv) obj).params;
        }
        return null;
    }

    /**
     * Posts the release runnable only for a negative gate value; for zero or above this does
     * nothing. categoryContent, detailContent, homeContent, searchContent and the WebView branch
     * of playerContent all call it first.
     */
    public static void runOnMainLooperOf(Object obj) {
        int gate = ThreadAccess.gateValue();
        if (gate < 0) {
            ((Nmyswv) obj).runOnMainLooper();
        }
    }

    /**
     * A positive gate value makes this return false, which ends the playerContent wait loop on its
     * first check.
     */
    public static boolean runningOf(Object obj) {
        int gate = ParserGateTwo.gateValue();
        if (gate <= 0) {
            return ((Nmyswv) obj).running;
        }
        return false;
    }

    /**
     * Positive gate value returns currentUrl, otherwise null. playerContent uses the result as the
     * final URL after the WebView wait.
     */
    public static String currentUrlOf(Object obj) {
        int gate = ParserGateFour.gateValue();
        if (gate > 0) {
            return ((Nmyswv) obj).currentUrl;
        }
        return null;
    }

    /**
     * Casts both arguments to String and delegates to matchGroup when the gate value is zero or
     * above, otherwise returns null without matching.
     */
    public static String matchGroupOf(Object text, Object regex) {
        int gate = MergeDecodeHelper.gateValue();
        if (gate >= 0) {
            return matchGroup((String) text, (String) regex);
        }
        return null;
    }

    /**
     * Positive gate value returns playId, otherwise null.
     */
    public static String playIdOf(Object obj) {
        int gate = MapAccess.gateValue();
        if (gate > 0) {
            return ((Nmyswv) obj).playId;
        }
        return null;
    }

    /**
     * Positive gate value returns vodId, the play path stored by playerContent, otherwise null.
     */
    public static String vodIdOf(Object obj) {
        int gate = StringDecodeHelper.gateValue();
        if (gate > 0) {
            return ((Nmyswv) obj).vodId;
        }
        return null;
    }

    /**
     * Gate value zero or above returns the static parseApi, otherwise null. A null result here
     * also counts as empty in the playerContent check.
     */
    public static String parseApiOf() {
        int gate = FileHelper.gateValue();
        if (gate >= 0) {
            return parseApi;
        }
        return null;
    }

    /**
     * Builds a new WebView from the application context and stores it on spider before any setting
     * is applied. All settings are applied before the client is attached and before the load, so
     * the first page already uses the JavaScript, storage, window and user-agent choices made
     * here.
     */
    public static void setupWebView(Nmyswv spider, String url) {
        // Fails before a view is created, so a null spider never leaves a half-built WebView
        // behind.
        StringCheck.requireNonNull(spider);
        // The assignment inside the argument stores the new view on spider.webView first. Every
        // following line reads it back through webViewOf.
        NetStreamHelper.setJsEnabled(ViewAccess.settings(spider.webView = new WebView(AppUtils.getAppContext())),
                true);
        ParserGateThree.setDomStorageEnabled(ViewAccess.settings(webViewOf(spider)), true);
        SpiderCastHelper.setAllowFileAccess(ViewAccess.settings(webViewOf(spider)), true);
        FileHelper.setContentAccess(ViewAccess.settings(webViewOf(spider)), true);
        NetStreamHelper.setLoadWithOverviewMode(ViewAccess.settings(webViewOf(spider)), true);
        MatchAccess.setSupportMultipleWindows(ViewAccess.settings(webViewOf(spider)), true);
        WebViewJsonHelper.setLoadsImages(ViewAccess.settings(webViewOf(spider)), true);
        FileHelper.setUseWideViewPort(ViewAccess.settings(webViewOf(spider)), true);
        RecordHelper.setJavaScriptCanOpenWindowsAutomatically(ViewAccess.settings(webViewOf(spider)), true);
        MediaHelper.setDatabaseEnabled(ViewAccess.settings(webViewOf(spider)), true);
        WebViewJsonHelper.setBuiltInZoomControls(ViewAccess.settings(webViewOf(spider)), true);
        // The user agent comes from table offset 206 (length 125), a different entry from the
        // header value built in buildParams.
        ParserGateSeven.setUserAgentString(ViewAccess.settings(webViewOf(spider)),
                StringDecodeHelper.decode(getShorts(), 206, 125, 2794));
        // The client is attached before loadUrl, so the first page load already goes through
        // NmyswvPageClient.
        ThreadAccess.setWebViewClient(webViewOf(spider), new NmyswvPageClient(spider));
        MergeDialogHelpers.setVerticalScrollBarEnabled(webViewOf(spider), false);
        ParserGateFour.setHorizontalScrollBarEnabled(webViewOf(spider), false);
        // Loads only after the client and settings are in place. The resume and resumeTimers calls
        // that follow restart the view and its timers once loading starts.
        StreamUtils.loadUrl(webViewOf(spider), url);
        ReflectiveCastHelper.resumeWebView(webViewOf(spider));
        MergeStringHelper.resumeTimers(webViewOf(spider));
        // Only prints a value parsed from a hex-decoded string when the gate passes. Nothing here
        // affects the view.
        int gate = MediaHelper.gateValue();
        if (gate >= 0) {
            Float value = Float.valueOf(StringDecodeHelper.hexXorDecode("H8Kubx2RH0TYh0FMM6KyYrRlVuH"));
            System.out.println(value);
        }
    }

    /**
     * Casts to Throwable and logs only when the gate value is zero or below. Passing a
     * non-Throwable object would throw ClassCastException on that path.
     */
    public static void logError(Object ex) {
        int gate = NetStreamHelper.gateValue();
        if (gate <= 0) {
            SpiderDebug.log((Throwable) ex);
        }
    }

    /**
     * Returns the static host for a gate value of zero or below, otherwise null, which every URL
     * built in this class then starts with.
     */
    public static String hostName() {
        int gate = ParserGateTwo.gateValue();
        if (gate <= 0) {
            return host;
        }
        return null;
    }

    /**
     * Returns path for a gate value of zero or below, otherwise null.
     */
    public static String pathOf(Object obj) {
        int gate = ResultAccess.gateValue();
        if (gate <= 0) {
            return ((Nmyswv) obj).path;
        }
        return null;
    }

    /**
     * Negative gate values only: zero or above returns null. init then hands that null to the
     * JSONObject constructor, and any resulting exception is caught and logged there.
     */
    public static String extendOf(Object obj) {
        int gate = SpiderCallHelper.gateValue();
        if (gate < 0) {
            return ((Nmyswv) obj).extend;
        }
        return null;
    }

    /**
     * Builds one category page URL from host plus a formatted path, fetches and parses it, and
     * turns each selected item with a non-empty name into a list entry. Only the first page is
     * passed through PatternAccess.arrange. The extend map passed in by the caller is changed in
     * place, since missing keys are added to it.
     */
    public String categoryContent(String tid, String pg, boolean filter, HashMap<String, String> extend) {
        Object type = tid;
        runOnMainLooperOf(this);
        ArrayList list = new ArrayList<>();
        // Each of the four blocks below adds an empty string for a key that is absent or mapped to
        // null. This guarantees the later reads and the format arguments are never null.
        String firstKey = StringDecodeHelper.decode(getShorts(), 331, 5, 774);
        Object firstValue = MapAccess.get(extend, firstKey);
        String empty = TextHelper.empty();
        if (firstValue == null) {
            CryptoHelper.put(extend, firstKey, empty);
        }
        String secondKey = StringDecodeHelper.decode(getShorts(), 336, 4, 2281);
        Object secondValue = MapAccess.get(extend, secondKey);
        if (secondValue == null) {
            CryptoHelper.put(extend, secondKey, empty);
        }
        String thirdKey = StringDecodeHelper.decode(getShorts(), 340, 4, 404);
        Object thirdValue = MapAccess.get(extend, thirdKey);
        if (thirdValue == null) {
            CryptoHelper.put(extend, thirdKey, empty);
        }
        String fourthKey = SpiderCastHelper.decode(getShorts(), 344, 2, 2295);
        Object fourthValue = MapAccess.get(extend, fourthKey);
        if (fourthValue == null) {
            CryptoHelper.put(extend, fourthKey, empty);
        }
        String fourth = (String) MapAccess.get(extend, fourthKey);
        String second = (String) MapAccess.get(extend, secondKey);
        // Only this third value is passed through CodeHelper.encode before formatting; fourth and
        // second are used as stored.
        String third = CodeHelper.encode((String) MapAccess.get(extend, thirdKey));
        StringBuilder builder = new StringBuilder();
        BuilderUtils.append(builder, hostName());
        String typeKey = FileHelper.decode(getShorts(), 346, 3, 1668);
        // When extend holds the type key, its value replaces tid as the first format argument.
        // Otherwise tid is used.
        boolean hasType = MergeHelpers.containsKey(extend, typeKey);
        if (hasType) {
            type = MapAccess.get(extend, typeKey);
        }
        // The template at offset 349 (length 77) receives exactly five arguments in this order:
        // type, pg, fourth, second, third. Reordering them changes which placeholder each value
        // fills.
        BuilderUtils.append(builder, FormatAccess.format(StringDecodeHelper.decode(getShorts(), 349, 77, 2470),
                new Object[]{type, pg, fourth, second, third}));
        // Sends the built URL with the buildParams headers, parses the response into a document,
        // and iterates over the elements matched by the list selector at offset 426.
        Iterator iterator = JsonHelper.iteratorOf(ParserGateThree.select(WebViewJsonHelper.parseResult(
                SpiderCastHelper.requestString(PrefsKeyHelper.build(builder), null, null, buildParamsOf(this))),
                AppUtils.decode(getShorts(), 426, 29, 1945)));
        while (ParserGateThree.hasNext(iterator)) {
            Element item = (Element) ParserGateThree.next(iterator);
            String pic = ResultAccess.attr(ParserGateThree.select(item, StringDecodeHelper.decode(getShorts(), 455, 7, 345)),
                    StringDecodeHelper.decode(getShorts(), 462, 3, 3128));
            // The same selector yields both the id and the name, read from two different
            // attributes of the matched element.
            String linkSelector = StringDecodeHelper.decode(getShorts(), 465, 1, 2705);
            String vodId = ResultAccess.attr(ParserGateThree.select(item, linkSelector),
                    WebViewJsonHelper.decode(getShorts(), 466, 4, 1426));
            String name = ResultAccess.attr(ParserGateThree.select(item, linkSelector),
                    StringDecodeHelper.decode(getShorts(), 470, 5, 1285));
            // Items whose name attribute is empty are skipped entirely, even when they have an id
            // or a picture.
            boolean noName = PrefsKeyHelper.isEmpty(name);
            if (noName) {
                continue;
            }
            FileHelper.addVod(vodId, name, pic, CryptoKeyHelper.text(ParserGateThree.select(item,
                    StringDecodeHelper.decode(getShorts(), 475, 10, 1026))), list);
        }
        // pg is compared with the one-character string at offset 485, and only a match triggers
        // PatternAccess.arrange on the collected list.
        boolean firstPage = SwitchHelper.textEquals(pg, SpiderCastHelper.decode(getShorts(), 485, 1, 1697));
        if (firstPage) {
            PatternAccess.arrange(list);
        }
        return FileHelper.result(list);
    }

    /**
     * Returns the shared array itself, not a copy, for a gate value of zero or below, otherwise
     * null. Every decode call in this class receives this result as its table.
     */
    public static short[] getShorts() {
        int gate = JsonHelper.gateValue();
        if (gate <= 0) {
            return shorts;
        }
        return null;
    }

    /**
     * Fetches host plus the first id and reads the name, picture, description, four info lines and
     * play sources into one VideoDetail, returned as JSON. Only ids.get(0) is used; further ids
     * are ignored.
     */
    public String detailContent(List<String> ids) {
        boolean empty = StreamUtils.isEmpty(ids);
        // An empty id list returns the fixed 100-character string at offset 486 without sending
        // any request.
        if (empty) {
            return StringDecodeHelper.decode(getShorts(), 486, 100, 1679);
        }
        runOnMainLooperOf(this);
        Document doc = WebViewJsonHelper.parseResult(SpiderCastHelper.requestString(SpiderCallHelper.concat(hostName(),
                (String) CryptoKeyHelper.get(ids, 0)), null, null, buildParamsOf(this)));
        String name = CryptoKeyHelper.text(ParserGateThree.select(doc,
                CollectionCastHelper.decode(getShorts(), 586, 23, 2373)));
        String pic = ResultAccess.attr(ParserGateThree.select(doc,
                StringDecodeHelper.decode(getShorts(), 609, 14, 1939)),
                StringDecodeHelper.decode(getShorts(), 623, 3, 347));
        String content = CryptoKeyHelper.text(ParserGateThree.select(doc,
                StringDecodeHelper.decode(getShorts(), 626, 31, 1090)));
        // The description, and later the first info line, are each printed after the same
        // four-character prefix through a stream that MediaHelper.stdoutOrNull supplies.
        PrintStream stream = MediaHelper.stdoutOrNull();
        StringBuilder builder = new StringBuilder();
        String logPrefix = StringDecodeHelper.decode(getShorts(), 657, 4, 1381);
        BuilderUtils.append(builder, logPrefix);
        BuilderUtils.append(builder, content);
        MediaHelper.printLine(stream, PrefsKeyHelper.build(builder));
        // firstInfo is selected inside this element set, while secondInfo, thirdInfo and director
        // each come from their own document-level selection. All four read the link selector from
        // offset 709.
        Elements infoList = ParserGateThree.select(doc,
                ReflectiveCastHelper.decode(getShorts(), 661, 48, 3057));
        String linkSelector = StringDecodeHelper.decode(getShorts(), 709, 8, 2192);
        String firstInfo = CryptoKeyHelper.text(RegexAccess.select(infoList, linkSelector));
        PrintStream stream1 = MediaHelper.stdoutOrNull();
        StringBuilder builder1 = new StringBuilder();
        BuilderUtils.append(builder1, logPrefix);
        BuilderUtils.append(builder1, firstInfo);
        MediaHelper.printLine(stream1, PrefsKeyHelper.build(builder1));
        String secondInfo = CryptoKeyHelper.text(RegexAccess.select(ParserGateThree.select(doc,
                StringDecodeHelper.decode(getShorts(), 717, 48, 2569)), linkSelector));
        String thirdInfo = CryptoKeyHelper.text(RegexAccess.select(ParserGateThree.select(doc,
                StringDecodeHelper.decode(getShorts(), 765, 48, 2578)), linkSelector));
        String director = CryptoKeyHelper.text(RegexAccess.select(ParserGateThree.select(doc,
                StringDecodeHelper.decode(getShorts(), 813, 50, 547)), linkSelector));
        VideoDetail vod = new VideoDetail();
        SpiderCastHelper.setDetailId(vod, (String) CryptoKeyHelper.get(ids, 0));
        CodecUtils.setPic(vod, pic);
        ParserGateSeven.setVodName(vod, name);
        // The three info strings are applied to the same vod in the order first, third, second.
        JsonHelper.applyDetail(vod, firstInfo);
        JsonHelper.applyDetail(vod, thirdInfo);
        JsonHelper.applyDetail(vod, secondInfo);
        CodecUtils.setVodDirector(vod, director);
        AppUtils.setContent(vod, CryptoHelper.cleanText(content));
        // LinkedHashMap keeps insertion order. The play-from keys and URL lists joined at the end
        // therefore line up position by position, since both are read from this one map.
        LinkedHashMap playUrlMap = new LinkedHashMap<>();
        Elements sources = ParserGateThree.select(doc, StringDecodeHelper.decode(getShorts(), 863, 43, 2946));
        Elements playLists = ParserGateThree.select(doc, MediaHelper.decode(getShorts(), 906, 10, 3009));
        // limit is the source count, or 1 when there are none. With 0 sources the loop still runs
        // once, with a null source and the default name from offset 916. With 3 sources it runs
        // for i = 0, 1, 2 and expects playLists to hold at least that many elements.
        int sourceCount = ViewAccess.size(sources);
        boolean hasSources = true;
        int limit;
        if (sourceCount > 0) {
            limit = ViewAccess.size(sources);
        } else {
            limit = 1;
        }
        int sourceCount2 = ViewAccess.size(sources);
        if (sourceCount2 <= 0) {
            hasSources = false;
        }
        for (int i = 0; i < limit; i++) {
            Element source;
            if (hasSources) {
                source = (Element) ParserGateFour.get(sources, i);
            } else {
                source = null;
            }
            String sourceName;
            if (hasSources) {
                sourceName = CryptoKeyHelper.elementText(source);
            } else {
                sourceName = StringDecodeHelper.decode(getShorts(), 916, 4, 1517);
            }
            // A source whose name contains the two-character marker at offset 920 is dropped
            // before its episodes are read.
            boolean skip = MatchAccess.contains(sourceName, StringDecodeHelper.decode(getShorts(), 920, 2, 1973));
            if (skip) {
                continue;
            }
            Elements episodes = ParserGateThree.select((Element) ParserGateFour.get(playLists, i),
                    StringDecodeHelper.decode(getShorts(), 922, 12, 2093));
            ArrayList urls = new ArrayList<>();
            // Each episode becomes one entry: its text, the one-character separator from offset
            // 934, then the attribute named at offset 935.
            for (int j = 0; j < ViewAccess.size(episodes); j++) {
                Element episode = (Element) ParserGateFour.get(episodes, j);
                StringBuilder episodeBuilder = new StringBuilder();
                BuilderUtils.append(episodeBuilder, CryptoKeyHelper.elementText(episode));
                BuilderUtils.append(episodeBuilder, StringDecodeHelper.decode(getShorts(), 934, 1, 2607));
                BuilderUtils.append(episodeBuilder, PrefsKeyHelper.attr(episode,
                        StringDecodeHelper.decode(getShorts(), 935, 4, 769)));
                ListAddHelper.add(urls, PrefsKeyHelper.build(episodeBuilder));
            }
            // A source with no episode entries adds nothing to the map.
            if (SpiderCastHelper.listSize(urls) <= 0) {
                continue;
            }
            MergeHelpers.reorder(urls);
            if (SpiderCastHelper.listSize(urls) <= 0) {
                continue;
            }
            MergeHelpers.reorder(urls);
            // The source name is cleaned by one replace, then by a plain replace and a regex
            // replaceAll that both remove text. The result is the play-from key.
            String cleaned = SwitchHelper.replace(sourceName, StringDecodeHelper.decode(getShorts(), 939, 2, 1617),
                    StringDecodeHelper.decode(getShorts(), 941, 1, 3109));
            String emptyText = TextHelper.empty();
            String playFrom = FileHelper.replaceAllString(SwitchHelper.replace(cleaned,
                    StringDecodeHelper.decode(getShorts(), 942, 1, 679), emptyText),
                    ReflectiveCastHelper.decode(getShorts(), 943, 3, 1300), emptyText);
            // When the cleaned name contains the marker, or there were no source elements, the
            // same URL list is stored under two suffixed keys first, and then under the name with
            // a third suffix. Repeating a key overwrites its value but keeps its first position in
            // the map.
            boolean marked = MatchAccess.contains(playFrom, StringDecodeHelper.decode(getShorts(), 946, 2, 2248));
            String separator = StringDecodeHelper.decode(getShorts(), 948, 1, 1359);
            if (marked || !hasSources) {
                SpiderCastHelper.mapPut(playUrlMap, SpiderCallHelper.concat(playFrom,
                        StringDecodeHelper.decode(getShorts(), 949, 6, 1621)),
                        CollectionCastHelper.joinText(separator, urls));
                SpiderCastHelper.mapPut(playUrlMap, SpiderCallHelper.concat(playFrom,
                        StringDecodeHelper.decode(getShorts(), 955, 6, 1294)),
                        CollectionCastHelper.joinText(separator, urls));
                playFrom = SpiderCallHelper.concat(playFrom, PrefsKeyHelper.decode(getShorts(), 961, 6, 1035));
            }
            SpiderCastHelper.mapPut(playUrlMap, playFrom, CollectionCastHelper.joinText(separator, urls));
        }
        // Play-from and play-URL fields are set only when at least one source survived. Otherwise
        // the JSON carries neither field.
        int mapSize = TaskAccess.size(playUrlMap);
        if (mapSize > 0) {
            Set playFromKeys = SwitchHelper.keySet(playUrlMap);
            String joiner = WebViewJsonHelper.decode(getShorts(), 967, 3, 1375);
            JsonHelper.setVodPlayFrom(vod, CollectionCastHelper.joinText(joiner, playFromKeys));
            CryptoKeyHelper.setVodPlayUrl(vod, CollectionCastHelper.joinText(joiner, CryptoHelper.values(playUrlMap)));
        }
        return SwitchHelper.toJson(vod);
    }

    /**
     * Fetches the site root once. It adds four fixed category pairs decoded from the table, loads
     * config, collects the selected items as list entries, and returns them with the categories
     * and FormatAccess.filters().
     */
    public String homeContent(boolean filter) {
        runOnMainLooperOf(this);
        ArrayList list = new ArrayList<>();
        ArrayList classes = new ArrayList<>();
        Document doc = WebViewJsonHelper.parseResult(SpiderCastHelper.requestString(hostName(), null, null,
                buildParamsOf(this)));
        // The category ids and names are fixed table entries, not read from the fetched page, so
        // the category list is the same for every page content.
        ListAddHelper.add(classes, new KeyValue(StringDecodeHelper.decode(getShorts(), 970, 1, 2441),
                ParserGateEight.decode(getShorts(), 971, 2, 1026)));
        ListAddHelper.add(classes, new KeyValue(StringDecodeHelper.decode(getShorts(), 973, 1, 1734),
                StreamUtils.decode(getShorts(), 974, 3, 1835)));
        ListAddHelper.add(classes, new KeyValue(StringDecodeHelper.decode(getShorts(), 977, 1, 1303),
                StringDecodeHelper.decode(getShorts(), 978, 2, 3056)));
        ListAddHelper.add(classes, new KeyValue(StringDecodeHelper.decode(getShorts(), 980, 1, 2790),
                StringDecodeHelper.decode(getShorts(), 981, 2, 1011)));
        // A JSONException is only printed, so a bad filter string leaves config as it was and the
        // home list is still returned.
        try {
            config = new JSONObject(PatternAccess.filterJson());
        } catch (JSONException e) {
            ListAddHelper.printStackTrace(e);
        }
        Iterator iterator = JsonHelper.iteratorOf(ParserGateThree.select(doc,
                AppUtils.decode(getShorts(), 983, 27, 472)));
        while (ParserGateThree.hasNext(iterator)) {
            Element item = (Element) ParserGateThree.next(iterator);
            String pic = ResultAccess.attr(ParserGateThree.select(item,
                    StringDecodeHelper.decode(getShorts(), 1010, 13, 1487)),
                    StringDecodeHelper.decode(getShorts(), 1023, 3, 1389));
            // Arguments in order: the id attribute, the name attribute, the picture, and the
            // remark text from the selector at offset 1046.
            FileHelper.addVod(ResultAccess.attr(ParserGateThree.select(item,
                    StringDecodeHelper.decode(getShorts(), 1026, 5, 1264)),
                    SpiderCastHelper.decode(getShorts(), 1031, 4, 1633)),
                    ResultAccess.attr(ParserGateThree.select(item,
                    StringDecodeHelper.decode(getShorts(), 1035, 6, 1049)),
                    StringDecodeHelper.decode(getShorts(), 1041, 5, 1610)), pic,
                    CryptoKeyHelper.text(ParserGateThree.select(item,
                    StringDecodeHelper.decode(getShorts(), 1046, 13, 1492))), list);
        }
        PatternAccess.arrange(list);
        return ResultAccess.result(classes, list, FormatAccess.filters());
    }

    /**
     * Stores extend first so extendOf can read it. A null or empty extend skips the JSON step.
     * Each optString uses the field's current value as its fallback, so a JSON object missing any
     * of the three keys leaves that field unchanged. A parse failure is logged and leaves all
     * three fields unchanged.
     */
    @Override
    public void init(Context context, String extend) {
        this.extend = extend;
        if (extend != null) {
            boolean empty = ParserGateFour.isEmpty(extend);
            if (!empty) {
                try {
                    JSONObject object = new JSONObject(extendOf(this));
                    host = FormatAccess.optString(object,
                            StringDecodeHelper.decode(getShorts(), 1059, 7, 1270), hostName());
                    parseApi = FormatAccess.optString(object,
                            StreamUtils.decode(getShorts(), 1066, 8, 2490), parseApiOf());
                    playApi = FormatAccess.optString(object,
                            StringDecodeHelper.decode(getShorts(), 1074, 12, 2311), playApiOf());
                } catch (Exception e) {
                    logError(e);
                }
            }
        }
        // The parent init runs after host, parseApi and playApi have been updated, whether or not
        // the JSON step succeeded.
        super.init(context);
        int gate = CryptoHelper.gateValue();
        if (gate >= 0) {
            // Prints a number parsed from a hex-decoded string when the gate passes. No field
            // depends on it.
            long value = Long.parseLong(CodecUtils.decodeHexString("feK1"));
            System.out.println(value);
        }
    }

    /**
     * Reads a one-based line index and an episode index from id, fetches host plus id, and pulls
     * that episode's path out of the page data. It resolves the path through playApi, then
     * parseApi, then a WebView dispatch, and returns a PlayResult as JSON with the buildParams
     * headers.
     */
    public String playerContent(String flag, String id, List<String> vipFlags) {
        MediaHelper.ensureReady();
        String page = SpiderCastHelper.requestString(SpiderCallHelper.concat(hostName(), id), null, null,
                buildParamsOf(this));
        // Both indexes are one-based, since they are used minus one below. A regex that yields the
        // fallback string or null is passed straight to parseInt.
        int lineIndex = ParserGateThree.parseInt(matchGroupOf(id, StringDecodeHelper.decode(getShorts(), 1086, 33, 1792)));
        int episodeIndex = ParserGateThree.parseInt(matchGroupOf(id,
                StringDecodeHelper.decode(getShorts(), 1119, 33, 3264)));
        // The result of this match is discarded, so the line has no effect on the returned value.
        matchGroupOf(page, StringDecodeHelper.decode(getShorts(), 1152, 17, 2518));
        String playData = matchGroupOf(page, StringDecodeHelper.decode(getShorts(), 1169, 16, 1676));
        boolean multiLine = MatchAccess.contains(playData, CollectionCastHelper.decode(getShorts(), 1185, 3, 2465));
        String pairSeparator = StringDecodeHelper.decode(getShorts(), 1188, 2, 812);
        String itemSeparator = FileHelper.decode(getShorts(), 1190, 1, 996);
        String playPath;
        if (multiLine) {
            String[] lines = MergeHelpers.split(playData, WebViewJsonHelper.decode(getShorts(), 1191, 6, 456));
            playPath = MergeHelpers.split(MergeHelpers.split(lines[lineIndex - 1], itemSeparator)[episodeIndex - 1],
                    pairSeparator)[1];
        } else {
            playPath = MergeHelpers.split(MergeHelpers.split(playData, itemSeparator)[episodeIndex - 1],
                    pairSeparator)[1];
        }
        // A path starting with the three-character prefix at offset 1197 skips the playApi request
        // and goes straight to the parseApi or WebView step.
        boolean prefixed = StringCheck.startsWith(playPath, PrefsKeyHelper.decode(getShorts(), 1197, 3, 1143));
        String escapeMarker = StringDecodeHelper.decode(getShorts(), 1200, 4, 2289);
        String urlHeaderKey = StringDecodeHelper.decode(getShorts(), 1204, 7, 2864);
        String headerValue = StringDecodeHelper.decode(getShorts(), 1211, 125, 947);
        String headerKey = StreamUtils.decode(getShorts(), 1336, 10, 794);
        String playUrl = TextHelper.empty();
        // The playApi request sends two headers: a fixed header value, and the request URL itself
        // under a second key. A failed request leaves response as the still-empty playUrl, so the
        // marker check fails and control falls through.
        if (!prefixed) {
            String apiUrl = SpiderCallHelper.concat(playApiOf(), playPath);
            String response;
            try {
                HashMap headers = new HashMap<>();
                CryptoHelper.put(headers, headerKey, headerValue);
                CryptoHelper.put(headers, urlHeaderKey, apiUrl);
                response = SpiderCastHelper.requestString(apiUrl, null, null, headers);
            } catch (Exception e) {
                response = playUrl;
            }
            // Only a response containing the marker at offset 1346 returns from here, either with
            // the matched URL or with a blank URL flagged by markParse. Any other response falls
            // through to the parseApi or WebView step.
            boolean hasUrl = MatchAccess.contains(response, StringDecodeHelper.decode(getShorts(), 1346, 8, 2418));
            if (hasUrl) {
                String matched = matchGroupOf(response, StringDecodeHelper.decode(getShorts(), 1354, 16, 2533));
                boolean blank = ParserGateTwo.isBlank(matched);
                if (!blank) {
                    playUrl = matched;
                } else {
                    boolean stillBlank = ParserGateTwo.isBlank(matched);
                    if (stillBlank) {
                        PlayResult result = new PlayResult();
                        ResultAccess.setUrl(result, matched);
                        CodeHelper.markParse(result);
                        return CryptoHelper.toJson(result);
                    }
                }
                PlayResult result = new PlayResult();
                // URLs containing the four-character escape marker are unescaped before being
                // stored in the result.
                boolean escaped = MatchAccess.contains(playUrl, escapeMarker);
                if (escaped) {
                    playUrl = HeaderAccess.unescape(playUrl);
                }
                ResultAccess.setUrl(result, playUrl);
                JsonHelper.setHeader(result, buildParamsOf(this));
                return CryptoHelper.toJson(result);
            }
        }
        // When parseApi is set, its response is matched with the regex at offset 1375, and that
        // match, possibly null, becomes the final URL without any WebView.
        boolean noParseApi = ParserGateFour.isEmpty(parseApiOf());
        String finalUrl;
        if (!noParseApi) {
            String parseUrl = SpiderCallHelper.concat(parseApiOf(), playPath);
            finalUrl = matchGroupOf(SpiderCastHelper.requestString(parseUrl, null, null,
                    ParserGateFour.headersOf(headerKey, headerValue, urlHeaderKey, parseUrl)),
                    ParserGateEight.decode(getShorts(), 1375, 17, 2019));
        } else {
            // flag must contain the separator at offset 1370, because element 1 of the split is
            // read, and that part later gives pageTotal. playUrl is always still the empty string
            // at this point, since every branch that assigns it also returns. currentUrl, path and
            // playId are therefore cleared here.
            String indexText = MergeHelpers.split(flag, StringDecodeHelper.decode(getShorts(), 1370, 1, 1704))[1];
            this.vodId = playPath;
            this.currentUrl = playUrl;
            runOnMainLooperOf(this);
            this.currentUrl = playUrl;
            int waited = 0;
            this.pageCount = 0;
            this.path = playUrl;
            this.playId = playUrl;
            this.params = new HashMap<>();
            // The marker at offset 1371 is replaced with the empty string before parsing. If the
            // remaining text parses as 5, pageTotal becomes 4.
            this.pageTotal = ParserGateThree.parseInt(SwitchHelper.replace(indexText,
                    StringDecodeHelper.decode(getShorts(), 1371, 4, 1245), playUrl)) - 1;
            // running is set before the task is started. If the task cleared it first and this
            // line ran afterwards, the loop would spin for the full timeout.
            this.running = true;
            TaskAccess.execute(new DispatchTask(this, SpiderCallHelper.concat(hostName(), id), 1));
            // Wait while the page is running, for at most 20000 ms.
            while (runningOf(this)) {
                waited += 10;
                ThreadAccess.sleep(10L);
                if (waited > 20000) {
                    break;
                }
            }
            finalUrl = currentUrlOf(this);
        }
        // Shared exit for the parseApi and WebView branches: unescape when the marker is present,
        // then attach the buildParams headers.
        PlayResult result = new PlayResult();
        boolean escaped = MatchAccess.contains(finalUrl, escapeMarker);
        if (escaped) {
            finalUrl = HeaderAccess.unescape(finalUrl);
        }
        ResultAccess.setUrl(result, finalUrl);
        JsonHelper.setHeader(result, buildParamsOf(this));
        return CryptoHelper.toJson(result);
    }

    /**
     * Builds the search URL from host, the fixed path at offset 1392 and key appended as given. It
     * fetches and parses the page, then keeps each matched element that has a non-empty name.
     */
    public String searchContent(String key, boolean quick) {
        MediaHelper.ensureReady();
        runOnMainLooperOf(this);
        ArrayList out = new ArrayList<>();
        Iterator iter = JsonHelper.iteratorOf(ParserGateThree.select(WebViewJsonHelper.parseResult(SpiderCastHelper.requestString(
                SpiderCallHelper.concat(SpiderCallHelper.concat(hostName(),
                StringDecodeHelper.decode(getShorts(), 1392, 27, 824)), key), null, null, buildParamsOf(this))),
                StringDecodeHelper.decode(getShorts(), 1419, 19, 1269)));
        while (ParserGateThree.hasNext(iter)) {
            Element it = (Element) ParserGateThree.next(iter);
            // Each iterated element is checked for null before its picture, id and name are read.
            StringCheck.requireNonNull(it);
            // SpiderCallHelper.selectFirst takes the selector first and the element second, the
            // reverse of the ParserGateThree.select calls used elsewhere.
            String pic = PrefsKeyHelper.attr(SpiderCallHelper.selectFirst(StringDecodeHelper.decode(getShorts(),
                    1438, 3, 1064), it), ReflectiveCastHelper.decode(getShorts(), 1441, 3, 1308));
            String linkSelector = CodecUtils.decode(getShorts(), 1444, 1, 890);
            String vodId = PrefsKeyHelper.attr(SpiderCallHelper.selectFirst(linkSelector, it),
                    StringDecodeHelper.decode(getShorts(), 1445, 4, 2877));
            String name = PrefsKeyHelper.attr(SpiderCallHelper.selectFirst(linkSelector, it),
                    StringDecodeHelper.decode(getShorts(), 1449, 5, 1922));
            // Results with an empty name attribute are skipped, as in categoryContent.
            boolean noName = PrefsKeyHelper.isEmpty(name);
            if (noName) {
                continue;
            }
            FileHelper.addVod(vodId, name, pic, CryptoKeyHelper.text(ParserGateThree.select(it,
                    StringDecodeHelper.decode(getShorts(), 1454, 9, 2661))), out);
        }
        // Returns every collected item unsorted: unlike the home and first category pages, no
        // PatternAccess.arrange call is made here.
        return FileHelper.result(out);
    }
}
