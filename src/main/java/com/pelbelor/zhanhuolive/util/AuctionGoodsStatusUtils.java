/*
 * Maps an auction item's status code to its label; null or any unlisted code, such as "2", gets
 * the ended label.
 */
package com.pelbelor.zhanhuolive.util;

/**
 * 拍品状态 → 状态名称
 * 0 未开始，1 竞拍中，6 已拍中待下单，7 已拍中待付款，其他 已结束
 */
public class AuctionGoodsStatusUtils {

    public static String getStatusName(String status) {
        if ("0".equals(status)) {
            return "未开始";
        } else if ("1".equals(status)) {
            return "竞拍中";
        } else if ("6".equals(status)) {
            return "待下单";
        } else if ("7".equals(status)) {
            return "待付款";
        }
        return "已结束";
    }
}
