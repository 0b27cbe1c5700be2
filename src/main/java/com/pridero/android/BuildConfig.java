package com.pridero.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pridero";
  public static final String APPLICATION_RELEASE_ID = "com.pridero";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "2.1";
  public static final boolean CRASH_COLLECTION_ENABLED = true;
  public static final boolean LOG_COLLECTION_ENABLED = false;
}
