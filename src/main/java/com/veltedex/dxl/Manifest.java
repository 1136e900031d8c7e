package com.veltedex.dxl;

/**
 * Both permission names begin with the application id com.veltedex.dxl.aep.
 */
public final class Manifest {

  public static final class permission {
    public static final String C2D_MESSAGE = "com.veltedex.dxl.aep.permission.C2D_MESSAGE";

    public static final String JPUSH_MESSAGE = "com.veltedex.dxl.aep.permission.JPUSH_MESSAGE";
  }
}
