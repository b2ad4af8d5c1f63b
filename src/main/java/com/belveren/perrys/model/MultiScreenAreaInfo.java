/*
 * Selectable store-name option; the two-argument constructor sets the name and the inherited
 * isCheck flag.
 */
package com.belveren.perrys.model;

public class MultiScreenAreaInfo  extends CheckAble{
    public String storeName;

    public MultiScreenAreaInfo(String storeName, boolean isCheck) {
        this.storeName = storeName;
        this.isCheck = isCheck;
    }

    public MultiScreenAreaInfo() {
    }
}
