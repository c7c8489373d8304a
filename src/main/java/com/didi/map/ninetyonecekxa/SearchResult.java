package com.didi.map.ninetyonecekxa;

/**
 * One result of a route search.
 */
public class SearchResult {
}
