// Stand-in for Xiaomi MiPush's MiPushCommandMessage: the real SDK isn't available to this build.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.List;

/**
 * 一条命令（如 "register"）的执行结果：resultCode 0 为成功，注册成功时第一个参数是注册 id。
 */
public class MiPushCommandMessage implements Serializable {
    private final String mCommand;
    private final List<String> mArguments;
    private final long mResultCode;
    private final String mReason;

    public MiPushCommandMessage(String command, List<String> arguments, long resultCode, String reason) {
        mCommand = command;
        mArguments = arguments;
        mResultCode = resultCode;
        mReason = reason;
    }

    public String getCommand() {
        return mCommand;
    }

    public List<String> getCommandArguments() {
        return mArguments;
    }

    public long getResultCode() {
        return mResultCode;
    }

    public String getReason() {
        return mReason;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + mCommand + ", arguments=" + mArguments
                + ", resultCode=" + mResultCode + ", reason=" + mReason + "}";
    }
}
