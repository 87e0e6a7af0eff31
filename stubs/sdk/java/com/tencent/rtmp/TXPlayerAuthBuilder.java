// Stand-in for Tencent LiteAV's TXPlayerAuthBuilder: the real SDK's native code can't load here.
package com.tencent.rtmp;

/**
 * 点播鉴权参数。app 只创建它而不设置任何值，所以这里是空的。
 */
public class TXPlayerAuthBuilder {
}
