package com.veltedex.dxl.test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeSet;

public class Tools {

    /** The map's keys in ascending order (MainActivity.randmap walks the map by them). */
    public ArrayList<Integer> getintfrommap(HashMap<Integer, Integer> map) {
        return new ArrayList<>(new TreeSet<>(map.keySet()));
    }
}
