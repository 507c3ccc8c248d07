/*
 * Contract for items that expose a target string through getTarget.
 */
package com.zenrilix.doctorapp.ui.main.patientList.IndexBar.bean;

public interface IIndexTargetInterface {
    public String getTarget();
}
