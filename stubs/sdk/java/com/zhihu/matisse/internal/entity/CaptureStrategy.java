// Stand-in for Matisse's CaptureStrategy: the real library isn't available to this build.
package com.zhihu.matisse.internal.entity;

/**
 * 拍照存放方式：是否存到公共目录，以及 FileProvider 的 authority。
 */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
