/*
 * Gathers names for stored preference sets and the keys saved in them, integer message-type codes,
 * navigation and chat marker strings, and action strings for message entries. Every field is
 * implicitly public static final because it is declared in an interface.
 */
package com.pelbelor.zhanhuolive.common;

public interface SpConmmon {
    /**
     * Renaming any of these strings leaves values saved under the old name unread by code using
     * the new one.
     */
    String SP_CONFIGS_NAME = "zhanhuo_configs";
    String SP_CONFIGS_SYS_LABEL = "sys_label";
    String SP_CONFIGS_SYS_LINK = "sys_link";
    String SP_CONFIGS_BROADCAST = "sys_broadcast";
    String SP_CONFIGS_AREA = "area";
    String SP_CONFIGS_USER_INFO = "user_info_configs";

    String SP_USER_NAME = "zhanhuo_user";
    String IS_RESET_MESSAGE_TYPE = "isResetMessageType";

    String SP_LIVE_CONFIGS_NAME = "zhanhuo_live_configs";

    String SP_FIRST_OPEN = "sys_first_open";

    String IM_USER_ID = "IMUserId";
    String IM_USERNAME = "ImUserName";
    String IM_PASSWORD = "ImPassword";

    /**
     * These three codes are spaced 1000 apart and are all different, so they can serve as switch
     * cases without clashing.
     */
    int NOTICE_TYPE = 2000;
    int EXPR_TYPE = 3000;
    int PUSH_TYPE = 4000;
    String NEWS_INTO = "newsInto";
    String INTO_CHAT_LAYOUT = "intoChatLayout";
    String CHAT_INFO = "chatInfo";
    String GOODS_DETAIL_INTO = "goodsDetailInto";
    String GOODS_DETAIL_MESSAGE = "goodsDetailMessage";
    String ORDER_DETAIL_INTO = "orderDetailInto";
    String ORDER_DETAIL_MESSAGE = "orderDetailMessage";
    /**
     * The four action strings differ from one another, so a single string comparison selects the
     * action.
     */
    String STICK = "stick";  //置顶
    String NOT_STICK = "notStick";  //取消置顶
    String READ = "read";  //标记已读
    String DELETE = "delete"; //删除
    String EGGS_DATA = "eggs_data"; // 彩蛋要展示的图片
    String EGGS_DATA_STATUS = "eggs_data_status"; //彩蛋是否显示过


}
