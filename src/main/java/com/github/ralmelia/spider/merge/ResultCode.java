/*
 * Marker interface with no members, which result code types implement.
 */
package com.github.ralmelia.spider.merge;

public interface ResultCode {
}
