/*
 * Function returning whether an Episode's name carries one of the markers 4K, 4k, 2160 or 2016P
 * and none of the excluded markers. Checks are case-sensitive, so Dv passes.
 */
package com.github.ralmelia.spider.merge;

import java.util.function.Function;

public final class UhdFilter implements Function {
    public static final UhdFilter INSTANCE = new UhdFilter();

    @Override // java.util.function.Function
    public final Object apply(Object e) {
        String name = ((Episode) e).getName();
        return (name.contains("4K") || name.contains("4k") || name.contains("2160") || name.contains("2016P")) && !name.contains("dv") && !name.contains("DV") && !name.contains("hevc") && !name.contains("HEVC") && !name.contains("杜比");
    }

    private UhdFilter() {}
}
