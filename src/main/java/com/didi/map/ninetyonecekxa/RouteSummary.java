/*
 * Plain mutable record of a route's duration, name, summary and description.
 */
package com.didi.map.ninetyonecekxa;

/**
 * 路线摘要.
 */
public class RouteSummary {
    public long duration;
    public String routeName;
    public String summary;
    public String description;
}
