package com.inmobi.uisettingsmodule;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.inmobi.uisettingsmodule";
  public static final String BUILD_TYPE = "release";
}
