/*
 * A final class whose only member is a private constructor, so nothing can instantiate it.
 */
package com.didi.sdk.business.passport.api;

public final class PassportUtil {
  
  private PassportUtil() {
  }

}
