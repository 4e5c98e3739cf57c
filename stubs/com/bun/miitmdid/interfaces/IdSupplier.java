// Stand-in for the MSA OAID SDK's IdSupplier (com.bun.miitmdid, not served): the device ids and their state.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    boolean isSupportRequestOAIDPermission();

    String getOAID();
}
