package com.baidu.mapapi.map;

import android.os.Bundle;

/** Stand-in for the Baidu map SDK's Overlay (no registry serves that SDK): something drawn on a BaiduMap. */
public abstract class Overlay {
    BaiduMap map;
    boolean visible = true;
    int zIndex;
    private Bundle extraInfo;

    void changed() {
        if (map != null) map.view.invalidate();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed();
    }

    public boolean isVisible() {
        return visible;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    /** Takes the overlay off its map; later changes to it show nowhere. */
    public void remove() {
        if (map == null) return;
        map.overlays.remove(this);
        changed();
        map = null;
    }

    public boolean isRemoved() {
        return map == null;
    }
}
