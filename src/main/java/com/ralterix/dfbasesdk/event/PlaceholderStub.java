/*
 * Empty class with no fields or methods.
 */
package com.ralterix.dfbasesdk.event;

public class PlaceholderStub {
}
