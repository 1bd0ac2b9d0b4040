/*
 * Runnable that tears down the spider's WebView and then clears the spider's webView field. Each
 * value it uses comes through a static lookup that draws a seed from a gate class and returns
 * either the real value or null. Each lookup is a switch loop whose state is XORed with 0x661
 * before every switch: a passed seed test leads to the case that returns the value, a failed one
 * to the case that returns null. WebView calls must run on the thread that owns the view, so this
 * runnable belongs on the main thread.
 */
package com.github.ralmelia.spider;

import android.annotation.TargetApi;
import android.webkit.WebView;

import com.github.ralmelia.parser.CodecUtils;
import com.github.ralmelia.parser.CryptoKeyHelper;
import com.github.ralmelia.parser.ParserGateFour;
import com.github.ralmelia.parser.ParserGateTwo;
import com.github.ralmelia.parser.StreamUtils;
import com.github.ralmelia.parser.StringDecodeHelper;
import com.github.ralmelia.parser.ParserHelperOne;
import com.github.ralmelia.spider.merge.SeedSource;
import com.github.ralmelia.spider.SpiderGateNine;
import com.github.ralmelia.spider.merge.WebViewJsonHelper;

class NmyswvViewRelease implements Runnable {

    final Nmyswv spider;

    /**
     * run reads this whole array (offset 0, length 11) through the string decoder.
     */
    private static final short[] shorts = {2238, 2237, 2224, 2218, 2219, 2277, 2237, 2227, 2238, 2225, 2228};

    /**
     * The first state is 49. A non-negative seed leads to printing the decoded float; any other
     * seed returns straight away.
     */
    NmyswvViewRelease(Nmyswv nmyswv) {
        // Stored before the seed loop, so the spider is kept whichever way the loop exits.
        spider = nmyswv;
        // State-machine control flow; the branch taken depends on the seed value
        int _SEED_ = SeedSource.nextSeed();
        // 1616 is 0x650, and 0x650 XOR 0x661 = 0x031 = 49, so the first switch lands on case 49.
        int _STATE_ = 1616;
        while (true) {
            switch (_STATE_ ^= 0x661) {
                case    14: break;
                case    49: {
                    // 1709 is 0x6AD, and 0x6AD XOR 0x661 = 0x0CC = 204, the print-and-return case.
                    if (_SEED_ >= 0) { _STATE_ = 1709; continue; }
                    break;
                }
                case    204: {
                    System.out.println(Float.valueOf(StringDecodeHelper.hexXorDecode("WlsZmN73e4pqNBMC143inGthzZ3XF")));
                    return;
                }
                case    239: return;
                default: continue;
            }
            // A failed seed test reaches here: 1678 is 0x68E, and 0x68E XOR 0x661 = 0x0EF = 239,
            // the plain return.
            _STATE_ = 1678;
        }
    }

    /**
     * A seed of zero or below returns the spider's view; any other seed returns null. Each call
     * draws a new seed.
     */
    public static WebView getWebView(Object obj) {
        // ParserGateTwo.nextSeed always returns -1, which passes the test below, so the view is
        // returned. The cast throws ClassCastException for anything but a Nmyswv, and a null obj
        // throws NullPointerException at the field read.
        int _SEED_ = ParserGateTwo.nextSeed();
        int _STATE_ = 1616;
        while (true) {
            switch (_STATE_ ^= 0x661) {
                case    14: break;
                case    49: {
                    // Zero passes here, unlike getSpider, which needs a strictly negative seed.
                    if (_SEED_ <= 0) { _STATE_ = 1709; continue; }
                    break;
                }
                case    204: {
                    return ((Nmyswv) obj).webView;
                }
                case    239: {
                    WebView webView = null;
                    // 1740 XOR 0x6DD = 17, which sets 1771; 1771 XOR 0x6DD = 54, which returns the
                    // null local.
                    int _INNER_ = 1740;
                    while (true) {
                        switch (_INNER_ ^= 0x6dd) {
                            case 17: { _INNER_ = 1771; continue; }
                            case    54: return webView;
                            default: continue;
                        }
                    }
                }
                default: continue;
            }
            _STATE_ = 1678;
        }
    }

    /**
     * A negative seed returns the held spider; zero or above returns null. Each call draws a new
     * seed.
     */
    public static Nmyswv getSpider(Object obj) {
        // CryptoKeyHelper.nextSeed always returns -1, which is below zero, so the held spider is
        // returned; the cast and null rules are as in getWebView.
        int _SEED_ = CryptoKeyHelper.nextSeed();
        int _STATE_ = 1616;
        while (true) {
            switch (_STATE_ ^= 0x661) {
                case    14: break;
                case    49: {
                    if (_SEED_ < 0) { _STATE_ = 1709; continue; }
                    break;
                }
                case    204: {
                    return ((NmyswvViewRelease) obj).spider;
                }
                case    239: {
                    Nmyswv nmyswv = null;
                    int _INNER_ = 1740;
                    while (true) {
                        switch (_INNER_ ^= 0x6dd) {
                            case 17: { _INNER_ = 1771; continue; }
                            case    54: return nmyswv;
                            default: continue;
                        }
                    }
                }
                default: continue;
            }
            _STATE_ = 1678;
        }
    }

    /**
     * A seed of zero or below returns the array; otherwise null.
     */
    public static short[] getShorts() {
        // WebViewJsonHelper.nextSeed decides the result; above zero, the caller gets null instead
        // of the array.
        int _SEED_ = WebViewJsonHelper.nextSeed();
        int _STATE_ = 1616;
        while (true) {
            switch (_STATE_ ^= 0x661) {
                case    14: break;
                case    49: {
                    if (_SEED_ <= 0) { _STATE_ = 1709; continue; }
                    break;
                }
                case    204: {
                    return shorts;
                }
                case    239: {
                    short[] sh = null;
                    int _INNER_ = 1740;
                    while (true) {
                        switch (_INNER_ ^= 0x6dd) {
                            case 17: { _INNER_ = 1771; continue; }
                            case    54: return sh;
                            default: continue;
                        }
                    }
                }
                default: continue;
            }
            _STATE_ = 1678;
        }
    }

    /**
     * Every step looks the view up again, each time drawing fresh seeds, instead of reusing the
     * one checked for null.
     */
    @Override
    @TargetApi(19)
    public void run() {
        // With both shown seeds at -1, getSpider returns the held spider and getWebView its
        // current view; if that field is already null, run stops at the check below.
        WebView view = getWebView(getSpider(this));
        // Stops when the lookup yields null, leaving the spider's field as it was.
        if (view == null) return;
        ViewCleaner.releaseView(view);
        ParserHelperOne.clearHistory(getWebView(getSpider(this)));
        // ParserGateFour.configureView only calls clearCache, and true drops the disk cache as
        // well as the memory cache.
        ParserGateFour.configureView(getWebView(getSpider(this)), true);
        // The URL is the whole 11-entry shorts array passed through StringDecodeHelper.decode; a
        // null from getShorts reaches the decoder unchanged.
        StreamUtils.loadUrl(getWebView(getSpider(this)), StringDecodeHelper.decode(getShorts(), 0, 11, 2271));
        SpiderGateFive.closeView(getWebView(getSpider(this)));
        SpiderGateFive.pauseView(getWebView(getSpider(this)));
        SpiderGateNine.restoreView(getWebView(getSpider(this)));
        // Child views are removed before destroy, in the same order as the count-4 callback in
        // NmyswvPageClient.
        ParserGateTwo.detachView(getWebView(getSpider(this)));
        // A destroyed WebView must not be used, so no call on the view follows this one.
        CodecUtils.destroyWebView(getWebView(getSpider(this)));
        // Clears the field so later lookups find no view.
        getSpider(this).webView = null;
    }
}
