/*
 * Holds the data for a coupon dialog: image strings, an end time and a show flag kept as raw
 * Strings, and a list of purchase options. Gson fills the fields from JSON by their
 * @SerializedName keys. Both classes implement Serializable, so a whole instance, options
 * included, can be written through Java serialization. Boxed Integer fields read as null when
 * their key is absent, and only paymentMethod starts with a value.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Writing an instance with Java serialization reaches the nested lists and their elements, so
 * ListBean must stay Serializable for that to succeed.
 */
public class IndexDialogCouponBean implements Serializable {
    @SerializedName("images")
    private List<String> images;
    /**
     * Kept as the raw String from the JSON; nothing here parses it into a date or time, so any
     * format check is up to the caller.
     */
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("list")
    private List<ListBean> list;
    /**
     * A String rather than a boolean, so the text the server sends is stored unchanged and callers
     * must compare it themselves.
     */
    @SerializedName("index_dialog_show")
    private String indexDialogShow;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getIndexDialogShow() {
        return indexDialogShow;
    }

    public void setIndexDialogShow(String indexDialogShow) {
        this.indexDialogShow = indexDialogShow;
    }

    /**
     * One purchase option, carrying paired price, description and monthly average fields per
     * payment channel, such as price and wechat_price.
     */
    public static class ListBean implements Serializable {
        @SerializedName("id")
        private Integer id;
        @SerializedName("name")
        private String name;
        @SerializedName("group")
        private Integer group;
        @SerializedName("type")
        private Integer type;
        /**
         * The base prices are Integer while new_price, show_price and their wechat variants are
         * Strings, so amounts arrive in two forms and nothing here converts between them.
         */
        @SerializedName("origin_price")
        private Integer originPrice;
        @SerializedName("price")
        private Integer price;
        @SerializedName("wechat_price")
        private Integer wechatPrice;
        @SerializedName("price_unit")
        private String priceUnit;
        @SerializedName("desc")
        private String desc;
        @SerializedName("wechat_desc")
        private String wechatDesc;
        @SerializedName("intro")
        private String intro;
        @SerializedName("tip")
        private String tip;
        /**
         * Boxed like the other numeric fields, so a missing key leaves it null rather than 0.
         */
        @SerializedName("advance_changer_duration")
        private Integer advanceChangerDuration;
        @SerializedName("is_cycle")
        private Integer isCycle;
        /**
         * Read from pay_method, which is a different key from the paymentMethod field below, so
         * the two values are independent.
         */
        @SerializedName("pay_method")
        private Integer payMethod;
        @SerializedName("priority_pay_method")
        private Integer priorityPayMethod;
        /**
         * The monthly average prices are Strings that sit beside price and wechat_price; nothing
         * here derives one from the other.
         */
        @SerializedName("alipay_month_avg_price")
        private String alipayMonthAvgPrice;
        @SerializedName("wechat_month_avg_price")
        private String wechatMonthAvgPrice;
        @SerializedName("price_unit_desc")
        private String priceUnitDesc;
        @SerializedName("new_price")
        private String newPrice;
        /**
         * new_wechat_price pairs with new_price the way wechat_price pairs with price.
         */
        @SerializedName("new_wechat_price")
        private String newWechatPrice;

        @SerializedName("show_desc")
        private String showDesc;
        private Integer paymentMethod = 2;

        @SerializedName("show_price")
        private String showPrice;
        @SerializedName("show_wechat_price")
        private String showWechatPrice;
        /**
         * Another boxed Integer; with no key it is null, so a comparison such as selector == 1
         * would throw on unboxing.
         */
        @SerializedName("selector")
        private Integer selector;

        public String getShowWechatPrice() {
            return showWechatPrice;
        }

        public void setShowWechatPrice(String showWechatPrice) {
            this.showWechatPrice = showWechatPrice;
        }

        public String getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(String showPrice) {
            this.showPrice = showPrice;
        }

        public String getShowDesc() {
            return showDesc;
        }

        public void setShowDesc(String showDesc) {
            this.showDesc = showDesc;
        }


        public Integer getSelector() {
            return selector;
        }

        public void setSelector(Integer selector) {
            this.selector = selector;
        }

        /**
         * Returns 2 unless the JSON or a setter changed it; setPaymentMethod accepts null, and
         * later unboxing would then throw.
         */
        public Integer getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(Integer paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getGroup() {
            return group;
        }

        public void setGroup(Integer group) {
            this.group = group;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getOriginPrice() {
            return originPrice;
        }

        public void setOriginPrice(Integer originPrice) {
            this.originPrice = originPrice;
        }

        public Integer getPrice() {
            return price;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public Integer getWechatPrice() {
            return wechatPrice;
        }

        public void setWechatPrice(Integer wechatPrice) {
            this.wechatPrice = wechatPrice;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getWechatDesc() {
            return wechatDesc;
        }

        public void setWechatDesc(String wechatDesc) {
            this.wechatDesc = wechatDesc;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public Integer getAdvanceChangerDuration() {
            return advanceChangerDuration;
        }

        public void setAdvanceChangerDuration(Integer advanceChangerDuration) {
            this.advanceChangerDuration = advanceChangerDuration;
        }

        public Integer getIsCycle() {
            return isCycle;
        }

        public void setIsCycle(Integer isCycle) {
            this.isCycle = isCycle;
        }

        public Integer getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(Integer payMethod) {
            this.payMethod = payMethod;
        }

        public Integer getPriorityPayMethod() {
            return priorityPayMethod;
        }

        public void setPriorityPayMethod(Integer priorityPayMethod) {
            this.priorityPayMethod = priorityPayMethod;
        }

        public String getAlipayMonthAvgPrice() {
            return alipayMonthAvgPrice;
        }

        public void setAlipayMonthAvgPrice(String alipayMonthAvgPrice) {
            this.alipayMonthAvgPrice = alipayMonthAvgPrice;
        }

        public String getWechatMonthAvgPrice() {
            return wechatMonthAvgPrice;
        }

        public void setWechatMonthAvgPrice(String wechatMonthAvgPrice) {
            this.wechatMonthAvgPrice = wechatMonthAvgPrice;
        }

        public String getPriceUnitDesc() {
            return priceUnitDesc;
        }

        public void setPriceUnitDesc(String priceUnitDesc) {
            this.priceUnitDesc = priceUnitDesc;
        }

        public String getNewPrice() {
            return newPrice;
        }

        public void setNewPrice(String newPrice) {
            this.newPrice = newPrice;
        }

        /**
         * Like every setter in this class, the paired setter stores the value as given, with no
         * check or conversion.
         */
        public String getNewWechatPrice() {
            return newWechatPrice;
        }

        public void setNewWechatPrice(String newWechatPrice) {
            this.newWechatPrice = newWechatPrice;
        }
    }
}
