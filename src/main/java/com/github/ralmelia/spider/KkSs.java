/*
 * requestWebsites has an empty body, so calls to it do nothing.
 */
package com.github.ralmelia.spider;

import java.util.List;

// Stands in for another spider whose code is not here.
public class KkSs {

    public void requestWebsites(String[] websites, List dates, String titles) {
    }
}
