package com.pelbelor.zhanhuolive.net.exception;

/**
 * A failed request: the server's answer when its code is not "1", or the network error.
 */
public class ResultException extends RuntimeException {
    private final String errCode;
    private final String errMsg;

    public ResultException(String errCode, String errMsg) {
        super(errMsg);
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
