/*
 * Holds the goods, store, table and coupon ids for a reservation as plain strings. It extends the
 * response base class, so it is Serializable like the response models.
 */
package com.belveren.perrys.model.request;

import com.belveren.perrys.model.response.BaseReponse;

public class ReservationParams extends BaseReponse {
    public String goods_id;
    public String store_id;
    public String table_id;
    public String coupon_id;
}
