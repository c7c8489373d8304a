/*
 * Public fields with Java serialization; fields never set stay 0, false or null.
 */
package com.kf.universal.open.param;

import java.io.Serializable;

/**
 * The order that a pay flow is for.
 */
public class UniversalPayParams implements Serializable {
    public int bid;
    public String oid;
    public int orderStatus;
    public String carLevel;
    public int source;
    public boolean isPrepay;
}
