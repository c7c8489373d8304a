/*
 * A final class whose only member is a private constructor, so nothing can instantiate it.
 */
package com.didi.sdk.business.securityreport.api;

public final class SecurityReportApiUtil {
  
  private SecurityReportApiUtil() {
  }

}
