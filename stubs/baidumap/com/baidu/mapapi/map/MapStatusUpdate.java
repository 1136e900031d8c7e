package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's MapStatusUpdate (no registry serves that SDK): a change of the map status. */
public class MapStatusUpdate {
    interface Change {
        MapStatus apply(MapStatus status, int width, int height);
    }

    final Change change;

    MapStatusUpdate(Change change) {
        this.change = change;
    }
}
