/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.zenrilix.common;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.zenrilix.common";
  public static final String BUILD_TYPE = "debug";
  // Field from build type: debug
  public static final int ENVIRONMENT = Integer.getInteger("zenrilix.environment", 3);
}
