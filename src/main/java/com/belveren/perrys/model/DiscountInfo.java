/*
 * Serializable holder for a discount's display name, price, type code and effective time; the
 * empty constructor leaves them zero or null.
 */
package com.belveren.perrys.model;

import java.io.Serializable;

public class DiscountInfo implements Serializable {
    public String showName;
    public float discountPrice;
    public int discountType;
    public int effectiveTime;

    public DiscountInfo(String showName, float discountPrice, int discountType,int effectiveTime) {
        this.showName = showName;
        this.discountPrice = discountPrice;
        this.discountType = discountType;
        this.effectiveTime=effectiveTime;
    }

    public DiscountInfo() {
    }
}
