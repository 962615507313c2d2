package com.norlatec.ss;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.bdd3dfs.bd";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pt_360";
  public static final int VERSION_CODE = 501;
  public static final String VERSION_NAME = "5.0.0";
}
