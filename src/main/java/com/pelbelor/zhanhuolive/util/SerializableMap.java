/*
 * Wraps a map of selected goods so that it can travel in an Intent as a Serializable extra.
 */
package com.pelbelor.zhanhuolive.util;

import com.pelbelor.zhanhuolive.bean.LiveRoomSelectGoodsBean;
import java.io.Serializable;
import java.util.Map;

/**
 * 用 Intent 传递已选商品 Map
 */
public class SerializableMap implements Serializable {

    /**
     * The map and its values must themselves be serializable when the wrapper is written, or
     * serialization fails.
     */
    private Map<Long, LiveRoomSelectGoodsBean> map;

    public Map<Long, LiveRoomSelectGoodsBean> getMap() {
        return map;
    }

    public void setMap(Map<Long, LiveRoomSelectGoodsBean> map) {
        this.map = map;
    }
}
