/*
 * Extends the base response with an isCheck selection flag, false until set.
 */
package com.belveren.perrys.model;

import com.belveren.perrys.model.response.BaseReponse;

public class CheckAble extends BaseReponse {
    public boolean isCheck=false;
}
