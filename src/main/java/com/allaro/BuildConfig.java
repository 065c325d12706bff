package com.allaro;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sampleschool.my";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 20707;
  public static final String VERSION_NAME = "2.7.7-my";
  public static final String BUILD_APK_NAME = "com.sampleschool.my-2.7.7-productionRelease";
  public static final String BUILD_TIME = "2025/08/22 - 17:20";
  public static final String BASE_URL = "http://api.portal.example/v3/rest/";
  public static final String BASE_URL2 = "https://api.portal.example/v3/rest/";
}
