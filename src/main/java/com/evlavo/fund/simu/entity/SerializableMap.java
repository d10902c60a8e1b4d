package com.evlavo.fund.simu.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A combination's weights (fund code to percent, as text) wrapped so that they travel in a Bundle
 * between the group pages and the combination detail and chart pages.
 */
public class SerializableMap implements Serializable {
    private HashMap<String, String> map;

    public HashMap<String, String> getMap() {
        return map;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }
}
