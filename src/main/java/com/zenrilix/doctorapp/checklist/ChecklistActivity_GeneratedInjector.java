/*
 * Declares one method, injectChecklistActivity, which takes the ChecklistActivity to perform
 * injection on.
 */
package com.zenrilix.doctorapp.checklist;

public interface ChecklistActivity_GeneratedInjector {
  void injectChecklistActivity(ChecklistActivity checklistActivity);
}
