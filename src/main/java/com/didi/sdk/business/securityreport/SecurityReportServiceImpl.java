/*
 * Exposes the security helper through the SecurityReportService interface and registers it for SPI
 * lookup with @ServiceProvider. Each interface method delegates one-to-one to the
 * SecurityReportHelper static method of the same purpose. A single ReportCallback, created in the
 * constructor, handles refresh, report and touch recording.
 */
package com.didi.sdk.business.securityreport;

import android.view.MotionEvent;

import com.didi.sdk.business.api.SecurityInitParams;
import com.didi.sdk.business.api.SecurityReportService;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(value = SecurityReportService.class)
public class SecurityReportServiceImpl implements SecurityReportService {
  
  /**
   * Created once per instance, so every getCallback call on this service returns the same object.
   */
  private final Callback callback;

  public SecurityReportServiceImpl() {
    callback = new ReportCallback();
  }

  @Override
  public void initSecuritySdk(SecurityInitParams params) {
    // isEnabled maps to the helper's isFormalServer flag, where true selects COM and false selects
    // UNCOM. A null params throws here, outside the helper's try/catch.
    SecurityReportHelper.initSecuritySdk(params.getApplication(), params.isEnabled());
  }

  @Override
  public void reportGrabOrderJoin(String wsgsig) {
    SecurityReportHelper.reportGrabOrderJoin(wsgsig);
  }

  @Override
  public void reportGrabOrder(String wsgsig) {
    SecurityReportHelper.reportGrabOrder(wsgsig);
  }

  @Override
  public void reportRefuseOrder(String wsgsig) {
    SecurityReportHelper.reportRefuseOrder(wsgsig);
  }

  @Override
  public void reportSpeedOrder(String wsgsig) {
    SecurityReportHelper.reportSpeedOrder(wsgsig);
  }

  @Override
  public void reportStartCharge(String wsgsig) {
    SecurityReportHelper.reportStartCharge(wsgsig);
  }

  @Override
  public void reportStopCharge(String wsgsig) {
    SecurityReportHelper.reportStopCharge(wsgsig);
  }

  @Override
  public String encryptData(String plainData) {
    return SecurityReportHelper.encryptData(plainData);
  }

  @Override
  public SecurityReportService.Callback getCallback() {
    return callback;
  }
  
  /**
   * A stateless static nested class, so it holds no reference to the enclosing service.
   */
  static class ReportCallback implements SecurityReportService.Callback {
    
    @Override
    public void refresh() {
      SecurityReportHelper.refresh();
    }

    @Override
    public void report(String wsg) {
      SecurityReportHelper.report(wsg);
    }

    @Override
    public void recordTouch(MotionEvent event) {
      SecurityReportHelper.recordTouch(event);
    }
  }
  
}
