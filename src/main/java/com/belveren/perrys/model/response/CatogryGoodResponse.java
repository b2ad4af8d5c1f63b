/*
 * Models a paged list of goods in a category. The inherited code and msg sit beside data, which
 * holds the page counters and total as strings plus goods entries with id, name, image and several
 * price and commission values.
 */
package com.belveren.perrys.model.response;

import java.util.List;

public class CatogryGoodResponse extends BaseReponse.BaseHttpResponse {
    public CatogryGoodDataList data;

    public static class CatogryGoodDataList extends BaseReponse {
        public String current_page;
        public List<CatogryGoodData> data;
        public String last_page;
        public String per_page;
        public String total;
    }

    /**
     * All three prices and commission are kept as strings. Callers must parse them before doing
     * any arithmetic.
     */
    public static class CatogryGoodData extends BaseReponse {
        public String commission;
        public String goods_id;
        public String goods_name;
        public String market_price;
        public String original_img;
        public String shop_price;
        public String supplier_price;
    }
}
