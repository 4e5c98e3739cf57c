// Stand-in for Umeng socialize's SHARE_MEDIA (not served): the sign-in/share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ
}
