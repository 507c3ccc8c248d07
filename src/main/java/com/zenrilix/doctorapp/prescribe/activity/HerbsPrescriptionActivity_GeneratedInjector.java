/*
 * Declares one method that injects a HerbsPrescriptionActivity instance.
 */
package com.zenrilix.doctorapp.prescribe.activity;

public interface HerbsPrescriptionActivity_GeneratedInjector {
  void injectHerbsPrescriptionActivity(HerbsPrescriptionActivity herbsPrescriptionActivity);
}
