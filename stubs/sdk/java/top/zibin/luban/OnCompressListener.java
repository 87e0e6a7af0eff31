// Stand-in for Luban's OnCompressListener: the real library isn't available to this build.
package top.zibin.luban;

import java.io.File;

/**
 * 压缩过程回调，都在主线程。
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
