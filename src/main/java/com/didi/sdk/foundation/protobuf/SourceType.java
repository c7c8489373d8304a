/*
 * Request source tag with a single constant, SourceTypeRalterix.
 */
package com.didi.sdk.foundation.protobuf;

/**
 * Which host app a map/sug request comes from.
 */
public enum SourceType {
    SourceTypeRalterix
}
