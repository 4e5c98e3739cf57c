/*
 * Public-field response shape with a result code, an error message, identifier strings, a hasMore
 * flag and a list of AdBid entries carrying prices and a win notice URL.
 */
package com.calvotix.vip.app.bean;

import java.util.List;

public class BidResponse {
    public String errorMsg;
    public int result;
    public String adxId;
    public String egid;
    public long llsid;
    public String cookie;
    public String extra;
    public String impAdInfo;
    public boolean hasMore;
    public List<AdBid> adBids;
    public class AdBid {
        public String materialId;
        public long creativeId;
        public int ecpm;
        public int bidEcpm;
        public String winNoticeUrl;
    }
}
