// Stand-in for Tencent LiteAV's TXLiveConstants: the real SDK's native code can't load here, so the
// live stand-ins below use these values among themselves.
package com.tencent.rtmp;

/**
 * 推流/播放用到的常量。事件码取自 app 里 switch/if 判断的数字。
 */
public class TXLiveConstants {

    /** 推流开始（app 收到后当作网络恢复处理） */
    public static final int PUSH_EVT_PUSH_BEGIN = 1002;
    /** 已连上服务器，开始拉流 */
    public static final int PLAY_EVT_RTMP_STREAM_BEGIN = 2002;
    /** 播放开始 */
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;

    /** 事件 Bundle 里的说明文字 */
    public static final String EVT_DESCRIPTION = "EVT_MSG";
    /** onNetStatus Bundle 里的网速（kb/s） */
    public static final String NET_STATUS_NET_SPEED = "NET_SPEED";

    public static final int PAUSE_FLAG_PAUSE_VIDEO = 1;
    public static final int PAUSE_FLAG_PAUSE_AUDIO = 2;

    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;

    public static final int VIDEO_QUALITY_STANDARD_DEFINITION = 1;
    public static final int VIDEO_QUALITY_HIGH_DEFINITION = 2;
    public static final int VIDEO_QUALITY_SUPER_DEFINITION = 3;
}
