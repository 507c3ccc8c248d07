/*
 * Implemented by SingletonC, giving the root component a method that injects MyApplication.
 */
package com.zenrilix.doctorapp;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
