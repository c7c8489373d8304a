/*
 * Declares a keyword search that returns a list of SearchResult entries.
 */
package com.didi.map.ninetyonecekxa;

import java.util.List;

/**
 * 路线搜索器接口.
 */
public interface RouteSearcher {
    List<SearchResult> search(String keyword);
}
