package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * How the address page shows common addresses (home, company).
 */
public class CommonAddressControlType implements Serializable {
}
