/*
 * Serializable holder for a store's id, name, phone number, detailed address and city name. Two
 * constructors fill the fields: one takes the id first, the other omits it.
 */
package com.belveren.perrys.model;

import java.io.Serializable;

public class StoreAddressInfo implements Serializable {
    public String storeId;
    public String storeName;
    public String phoneNum;
    public String detailAddress;
    public String ownerCityName;

    public StoreAddressInfo(String storeId, String storeName, String phoneNum, String detailAddress,String ownerCityName) {
        this.storeName = storeName;
        this.phoneNum = phoneNum;
        this.detailAddress = detailAddress;
        this.ownerCityName = ownerCityName;
        this.storeId=storeId;
    }

    /**
     * Leaves storeId null; use the five-argument form when the id is needed.
     */
    public StoreAddressInfo(String storeName, String phoneNum, String detailAddress, String ownerCityName) {
        this.storeName = storeName;
        this.phoneNum = phoneNum;
        this.detailAddress = detailAddress;
        this.ownerCityName = ownerCityName;
    }
    public StoreAddressInfo() {
    }
}
