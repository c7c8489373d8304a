/*
 * A final class whose only member is a private constructor, so nothing can instantiate it.
 */
package com.didi.sdk.business.pay.api;

public final class PayUtil {
  
  private PayUtil() {
  }
}
