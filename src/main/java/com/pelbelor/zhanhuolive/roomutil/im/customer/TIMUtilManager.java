/*
 * Wraps a goods or order detail object in a CustomMessageData envelope and serializes it to a JSON
 * string with Gson. The four builders set client to "All" and differ only in payload type and
 * action string, where the "Local" variants tag the same payload with a separate action name.
 */
package com.pelbelor.zhanhuolive.roomutil.im.customer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class TIMUtilManager {

    public static String getGoodsInfoLocalJson(GoodsDetailInfo info) {
        CustomMessageData<GoodsDetailInfo> data = new CustomMessageData<>();
        data.setAction("goodsDetailLocal");
        data.setClient("All");
        data.setData(info);
        // The anonymous TypeToken subclass keeps the generic argument, so Gson serializes the data
        // field as GoodsDetailInfo rather than as an erased Object.
        Type type = new TypeToken<CustomMessageData<GoodsDetailInfo>>() {
        }.getType();
        return new Gson().toJson(data,type);
    }

    public static String getGoodsInfoJson(GoodsDetailInfo info) {
        CustomMessageData<GoodsDetailInfo> data = new CustomMessageData<>();
        // Same envelope as the local variant; only the action value differs, letting a receiver
        // tell the two apart.
        data.setAction("goodsDetail");
        data.setClient("All");
        data.setData(info);
        Type type = new TypeToken<CustomMessageData<GoodsDetailInfo>>() {
        }.getType();
        return new Gson().toJson(data,type);
    }
    public static final String getOrderInfoJson(OrderDetailInfo info){
        CustomMessageData<OrderDetailInfo> data = new CustomMessageData<>();
        data.setAction("shopOrdersDetail");
        data.setClient("All");
        data.setData(info);
        // A fresh Gson instance is built on each call, and nothing is shared between calls.
        Type type = new TypeToken<CustomMessageData<OrderDetailInfo>>() {
        }.getType();
        return new Gson().toJson(data,type);
    }

    public static final String getOrderInfoLocalJson(OrderDetailInfo info){
        CustomMessageData<OrderDetailInfo> data = new CustomMessageData<>();
        data.setAction("shopOrdersDetailLocal");
        data.setClient("All");
        data.setData(info);
        Type type = new TypeToken<CustomMessageData<OrderDetailInfo>>() {
        }.getType();
        return new Gson().toJson(data, type);
    }
}
