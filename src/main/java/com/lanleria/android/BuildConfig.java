package com.lanleria.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanleria.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyongbao";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.0.4";
  // Fields from build type: release
  public static final String BASE_URL = "http://www.bagserve.example/luggage-app/";
  public static final String DATA_PATH = "Bagserve";
  public static final boolean DEV_MODE = false;
}
