package com.github.ralmelia.spider;

import com.github.ralmelia.crawler.Spider;

// Stands in for another spider whose code is not here; the calls made on it are Spider's own.
public class Ali extends Spider {
}
