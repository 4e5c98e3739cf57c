/*
 * Public-field request body: ip, SDK token, adxId and one AdImpInfo per slot with its position,
 * bid floor and ad count.
 */
package com.calvotix.vip.app.bean;

import java.util.List;

public class BidRequest {
    public String ip;
    public String sdkToken;
    public String adxId;
    public List<AdImpInfo> adImpInfos;

    public static class AdImpInfo {
        public long posId;
        public int cpmBidFloor;
        public int adCount;
    }
}
