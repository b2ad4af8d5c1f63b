/*
 * Selectable theme option holding an int image id and a title, with the inherited isCheck flag set
 * by the full constructor.
 */
package com.belveren.perrys.model;

public class MultiScreenThemeData extends CheckAble{
    public int imgId;
    public String title;

    public MultiScreenThemeData(int imgId, String title, boolean isCheck) {
        this.imgId = imgId;
        this.title = title;
        this.isCheck = isCheck;
    }

    public MultiScreenThemeData() {
    }
}
