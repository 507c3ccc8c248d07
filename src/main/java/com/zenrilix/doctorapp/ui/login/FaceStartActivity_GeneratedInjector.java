/*
 * Declares the Hilt hook that injects dependencies into FaceStartActivity.
 */
package com.zenrilix.doctorapp.ui.login;

public interface FaceStartActivity_GeneratedInjector {
  void injectFaceStartActivity(FaceStartActivity faceStartActivity);
}
