package com.github.ralmelia.spider.merge;

public final class Strings2 {

    public static String concat(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }
}
