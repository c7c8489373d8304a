/*
 * Read-only contract for a range given by start and end indices.
 */
package com.sdk.poibase;

public interface IndexRange {

    int getStartIndex();

    int getEndIndex();
}
