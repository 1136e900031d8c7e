package com.baidu.lbsapi.tools;

/** Stand-in for the Baidu panorama SDK's CoordinateConverter (no registry serves that SDK): the stand-ins use one coordinate system, so points pass unchanged. */
public class CoordinateConverter {
    public enum COOR_TYPE { COOR_TYPE_GCJ02 }

    public static Point converter(COOR_TYPE type, Point p) {
        return new Point(p.x, p.y);
    }
}
