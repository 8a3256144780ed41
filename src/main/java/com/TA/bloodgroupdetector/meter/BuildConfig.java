package com.TA.bloodgroupdetector.meter;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
