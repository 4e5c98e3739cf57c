package com.calvotix.vip.app.recognize;

/**
 * How the user last logged in, stored as its type number. Null means no login is remembered.
 */
public enum RecognizeLastLoginType {
    Null(0),
    WECHAT(1),
    QQ(2),
    PHONE(3);

    private final int type;

    RecognizeLastLoginType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
