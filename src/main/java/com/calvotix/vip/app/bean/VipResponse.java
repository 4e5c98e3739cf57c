/*
 * Models a JSON payload that Gson decodes into a tree of objects, with each field matched by the
 * key in its @SerializedName annotation. The top level holds one group object, review entries,
 * question-and-answer entries, a user summary and buyer tips, and each of these is described by a
 * nested static class. ProductGroupListBean holds two lists of PackageBean. Inside PackageBean,
 * selector and paymentMethod have no annotation, so Gson matches them by their Java names and
 * otherwise leaves their initial values. Every class implements Serializable, so a decoded tree
 * can go through Java serialization as a whole.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Each top-level field stays null when its key is missing. The list fields are then null rather
 * than empty, so callers must null-check before iterating.
 */
public class VipResponse implements Serializable {
    /**
     * productGroupList is a single object, not a list, even though its key ends in List; its two
     * arrays sit inside it under the keys voice and package.
     */
    @SerializedName("productGroupList")
    private ProductGroupListBean productGroupList;
    /**
     * Gson decodes each List field into a list of its nested bean type; a JSON object or scalar
     * where an array is expected makes the whole parse throw.
     */
    @SerializedName("productEvaluate")
    private List<ProductEvaluateBean> productEvaluate;
    @SerializedName("productQuestion")
    private List<ProductQuestionBean> productQuestion;
    /**
     * user is typed as UserBean, a smaller record than UserInfoData: it has no nickname, gender or
     * token fields, and it adds an is_ad key.
     */
    @SerializedName("user")
    private UserBean user;
    @SerializedName("buyerTip")
    private List<BuyerTipBean> buyerTip;

    /**
     * The getters return the stored references directly, so changes made to a returned list or
     * bean change this response object too.
     */
    public ProductGroupListBean getProductGroupList() {
        return productGroupList;
    }

    public void setProductGroupList(ProductGroupListBean productGroupList) {
        this.productGroupList = productGroupList;
    }

    public List<ProductEvaluateBean> getProductEvaluate() {
        return productEvaluate;
    }

    public void setProductEvaluate(List<ProductEvaluateBean> productEvaluate) {
        this.productEvaluate = productEvaluate;
    }

    public List<ProductQuestionBean> getProductQuestion() {
        return productQuestion;
    }

    public void setProductQuestion(List<ProductQuestionBean> productQuestion) {
        this.productQuestion = productQuestion;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<BuyerTipBean> getBuyerTip() {
        return buyerTip;
    }

    public void setBuyerTip(List<BuyerTipBean> buyerTip) {
        this.buyerTip = buyerTip;
    }

    /**
     * Holds the two product arrays; both use the same PackageBean shape, so code that handles one
     * list can handle the other unchanged.
     */
    public static class ProductGroupListBean implements Serializable {
        @SerializedName("voice")
        private List<PackageBean> voice;
        @SerializedName("package")
        private List<PackageBean> packageX;

        /**
         * These accessors are named after the field, not the JSON key, so searching for getPackage
         * will not find them.
         */
        public List<PackageBean> getPackageX() {
            return packageX;
        }

        public void setPackageX(List<PackageBean> packageX) {
            this.packageX = packageX;
        }

        public List<PackageBean> getVoice() {
            return voice;
        }

        public void setVoice(List<PackageBean> voice) {
            this.voice = voice;
        }

        /**
         * One priced item. Gson creates it through its implicit no-argument constructor, which
         * runs the field initializers, so selector and paymentMethod start at 0 and 2 when the
         * JSON has no key with those names.
         */
        public static class PackageBean implements Serializable {

            private int selector=0;
            /**
             * Also unannotated and starting at 2; it is a separate field from the server-bound
             * payMethod and priorityPayMethod further down, and setting one never changes the
             * others.
             */
            private Integer paymentMethod =2;
            /**
             * The show_* strings are stored apart from the numeric price fields below; nothing in
             * this class derives one from the other, so each must come from the JSON itself.
             */
            @SerializedName("show_price")
            private String showPrice;
            @SerializedName("show_desc")
            private String showDesc;
            @SerializedName("show_wechat_price")
            private String showWechatPrice;
            @SerializedName("id")
            private Integer id;
            @SerializedName("name")
            private String name;
            @SerializedName("group")
            private Integer group;
            @SerializedName("type")
            private Integer type;
            /**
             * originPrice, price and wechatPrice are Integers, while the show_*, new_* and
             * month-average prices are Strings. A JSON number with a fraction, such as 9.9, in an
             * Integer field makes Gson throw instead of rounding.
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
            @SerializedName("advance_changer_duration")
            private Integer advanceChangerDuration;
            /**
             * An Integer, not a boolean, so a JSON boolean here fails to decode; an absent key
             * leaves null.
             */
            @SerializedName("is_cycle")
            private Integer isCycle;
            /**
             * payMethod and priorityPayMethod are both read from server keys and are independent
             * of each other; this class never picks between them.
             */
            @SerializedName("pay_method")
            private Integer payMethod;
            @SerializedName("priority_pay_method")
            private Integer priorityPayMethod;
            /**
             * The two month-average prices are kept as strings under separate keys, one per
             * payment channel, with no conversion or comparison here.
             */
            @SerializedName("alipay_month_avg_price")
            private String alipayMonthAvgPrice;
            @SerializedName("wechat_month_avg_price")
            private String wechatMonthAvgPrice;
            @SerializedName("price_unit_desc")
            private String priceUnitDesc;
            /**
             * newPrice and newWechatPrice are strings independent of price and wechatPrice;
             * setting one pair leaves the other pair unchanged.
             */
            @SerializedName("new_price")
            private String newPrice;
            @SerializedName("new_wechat_price")
            private String newWechatPrice;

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

            /**
             * The accessors here do no validation: setSelector accepts any int and
             * setPaymentMethod accepts null.
             */
            public int getSelector() {
                return selector;
            }

            public void setSelector(int selector) {
                this.selector = selector;
            }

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

            public String getNewWechatPrice() {
                return newWechatPrice;
            }

            public void setNewWechatPrice(String newWechatPrice) {
                this.newWechatPrice = newWechatPrice;
            }
        }
    }

    /**
     * One review entry; starNum is a boxed Integer with no range check, so whatever number the
     * JSON carries, or null, is stored as is.
     */
    public static class ProductEvaluateBean implements Serializable {
        @SerializedName("full_avatar")
        private String fullAvatar;
        @SerializedName("username")
        private String username;
        @SerializedName("content")
        private String content;
        @SerializedName("star_num")
        private Integer starNum;
        @SerializedName("evaluate_time")
        private String evaluateTime;

        public String getFullAvatar() {
            return fullAvatar;
        }

        public void setFullAvatar(String fullAvatar) {
            this.fullAvatar = fullAvatar;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Returns null when star_num was absent, so callers that need an int must handle that case
         * before unboxing.
         */
        public Integer getStarNum() {
            return starNum;
        }

        public void setStarNum(Integer starNum) {
            this.starNum = starNum;
        }

        public String getEvaluateTime() {
            return evaluateTime;
        }

        public void setEvaluateTime(String evaluateTime) {
            this.evaluateTime = evaluateTime;
        }
    }

    /**
     * A question paired with its answer in one object. Each side has its own avatar and text key,
     * so a missing key leaves only that side null.
     */
    public static class ProductQuestionBean implements Serializable {
        @SerializedName("full_question_avatar")
        private String fullQuestionAvatar;
        @SerializedName("full_answer_avatar")
        private String fullAnswerAvatar;
        @SerializedName("question_content")
        private String questionContent;
        @SerializedName("answer_content")
        private String answerContent;

        public String getFullQuestionAvatar() {
            return fullQuestionAvatar;
        }

        public void setFullQuestionAvatar(String fullQuestionAvatar) {
            this.fullQuestionAvatar = fullQuestionAvatar;
        }

        public String getFullAnswerAvatar() {
            return fullAnswerAvatar;
        }

        public void setFullAnswerAvatar(String fullAnswerAvatar) {
            this.fullAnswerAvatar = fullAnswerAvatar;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }
    }

    /**
     * A user summary nested in this response. It shares several keys with UserInfoData (id,
     * username, full_avatar, mobile, the *_time fields, advance_changer_duration,
     * member_level_label), but the two classes are unrelated types, so values must be copied field
     * by field to move between them.
     */
    public static class UserBean implements Serializable {
        @SerializedName("id")
        private Integer id;
        @SerializedName("username")
        private String username;
        @SerializedName("full_avatar")
        private String fullAvatar;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("change_voice_time")
        private String changeVoiceTime;
        @SerializedName("float_window_time")
        private String floatWindowTime;
        @SerializedName("voice_package_time")
        private String voicePackageTime;
        @SerializedName("advance_changer_duration")
        private Integer advanceChangerDuration;
        @SerializedName("join_time")
        private String joinTime;
        @SerializedName("member_level_label")
        private String memberLevelLabel;
        /**
         * An Integer flag with no counterpart in UserInfoData; it is null when the key is absent.
         */
        @SerializedName("is_ad")
        private Integer isAd;

        public String getFullAvatar() {
            return fullAvatar;
        }

        public void setFullAvatar(String fullAvatar) {
            this.fullAvatar = fullAvatar;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getChangeVoiceTime() {
            return changeVoiceTime;
        }

        public void setChangeVoiceTime(String changeVoiceTime) {
            this.changeVoiceTime = changeVoiceTime;
        }

        public String getFloatWindowTime() {
            return floatWindowTime;
        }

        public void setFloatWindowTime(String floatWindowTime) {
            this.floatWindowTime = floatWindowTime;
        }

        public String getVoicePackageTime() {
            return voicePackageTime;
        }

        public void setVoicePackageTime(String voicePackageTime) {
            this.voicePackageTime = voicePackageTime;
        }

        public Integer getAdvanceChangerDuration() {
            return advanceChangerDuration;
        }

        public void setAdvanceChangerDuration(Integer advanceChangerDuration) {
            this.advanceChangerDuration = advanceChangerDuration;
        }

        public String getJoinTime() {
            return joinTime;
        }

        public void setJoinTime(String joinTime) {
            this.joinTime = joinTime;
        }

        public String getMemberLevelLabel() {
            return memberLevelLabel;
        }

        public void setMemberLevelLabel(String memberLevelLabel) {
            this.memberLevelLabel = memberLevelLabel;
        }

        /**
         * Returns the boxed value, so a comparison that unboxes it throws NullPointerException
         * when is_ad was missing.
         */
        public Integer getIsAd() {
            return isAd;
        }

        public void setIsAd(Integer isAd) {
            this.isAd = isAd;
        }
    }

    /**
     * A short notice entry whose four fields, time included, are all plain strings taken from the
     * JSON without parsing.
     */
    public static class BuyerTipBean implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("product")
        private String product;
        @SerializedName("time")
        private String time;
        /**
         * Bound to the key avatar, not full_avatar as in the other beans in this response, so JSON
         * using one key name will not fill the other.
         */
        @SerializedName("avatar")
        private String avatar;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

}
