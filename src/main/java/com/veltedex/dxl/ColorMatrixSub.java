package com.veltedex.dxl;

import android.graphics.ColorMatrix;

public class ColorMatrixSub extends ColorMatrix {
    /**
     * Resets the matrix and sets a saturation matrix with custom channel weights
     * in the 3x3 color part.
     */
    @Override
    public void setSaturation(float sat) {
        reset();

        // reset() leaves the alpha row and offsets as identity. For example, sat = 0 gives every
        // row (1, 0.715, 0.072).
        float[] m = getArray();
        float invSat = 1 - sat;
        float R = 1.0f;
        float G = 0.715f*invSat;
        float B = 0.072f*invSat;

        // With sat = 1, invSat is 0 and the rows become (2,0,0), (1,1,0) and (1,0,1).
        m[ 0] = R + sat; m[ 1] = G; m[ 2] = B;
        m[ 5] = R; m[ 6] = G + sat; m[ 7] = B;
        m[10] = R; m[11] = G; m[12] = B + sat;
    }

}
