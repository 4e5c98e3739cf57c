// Stand-in for the MSA OAID SDK's IIdentifierListener (com.bun.miitmdid, not served): receives the device ids.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
