/*
 * Selectable time option with time and price kept as strings, plus the inherited isCheck flag.
 */
package com.belveren.perrys.model;

public class MultiScreenTime extends CheckAble{
    public String time;
    public String price;

    public MultiScreenTime(String time,String price, boolean isCheck) {
        this.time = time;
        this.isCheck = isCheck;
        this.price=price;
    }

    public MultiScreenTime() {
    }
}
