/*
 * Model of a custom sound entry with a name, an optional icon resource, a type, a selection flag
 * and a list of adjustable child parameters. Every setter returns this, so an entry can be built
 * in one chained expression such as new AddCustomSound().setName(n).setType(1).setSelect(true). No
 * field carries a SerializedName key.
 */
package com.calvotix.vip.app.bean;

import java.util.List;

public class AddCustomSound {
    private String name;
    /**
     * This is an Integer so an entry can have no icon, in which case getIcon returns null.
     */
    private Integer icon;
    private int type;
    private List<CustomChildVoice> childVoice;

    /**
     * Selection starts as false until setSelect is called.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public AddCustomSound setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    public String getName() {
        return name;
    }

    public AddCustomSound setName(String name) {
        this.name = name;
        return this;
    }

    public Integer getIcon() {
        return icon;
    }

    public AddCustomSound setIcon(Integer icon) {
        this.icon = icon;
        return this;
    }

    public int getType() {
        return type;
    }

    public AddCustomSound setType(int type) {
        this.type = type;
        return this;
    }

    public List<CustomChildVoice> getChildVoice() {
        return childVoice;
    }

    public AddCustomSound setChildVoice(List<CustomChildVoice> childVoice) {
        this.childVoice = childVoice;
        return this;
    }

    /**
     * One adjustable parameter: a key, its current value and its min and max bounds. The setters
     * store values exactly as given, so nothing here keeps childValue between minValue and
     * maxValue.
     */
    public static class CustomChildVoice {
        String childName;
        int minValue;
        int maxValue;
        int childKey;
        int childValue;

        public String getChildName() {
            return childName;
        }

        public CustomChildVoice setChildName(String childName) {
            this.childName = childName;
            return this;
        }

        public int getMinValue() {
            return minValue;
        }

        public CustomChildVoice setMinValue(int minValue) {
            this.minValue = minValue;
            return this;
        }

        public int getMaxValue() {
            return maxValue;
        }

        public CustomChildVoice setMaxValue(int maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public int getChildKey() {
            return childKey;
        }

        public CustomChildVoice setChildKey(int childKey) {
            this.childKey = childKey;
            return this;
        }

        public int getChildValue() {
            return childValue;
        }

        public CustomChildVoice setChildValue(int childValue) {
            this.childValue = childValue;
            return this;
        }
    }
}
