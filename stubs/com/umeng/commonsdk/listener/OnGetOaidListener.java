// Stand-in for Umeng common's OAID listener (com.umeng.umsdk:common cannot run on the JVM): receives the OAID.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
