/*
 * Models a paged list of saved goods. The inherited code and msg sit beside data, which holds the
 * page counters and total as strings plus entries with the goods id, name, image and price.
 */
package com.belveren.perrys.model.response;

import java.util.List;

public class MyCollectionListDataHttpResponse extends BaseReponse.BaseHttpResponse {

    public MyCollectionListData data;

    public static class MyCollectionListData extends BaseReponse {
        public String current_page;
        public List<MyCollectionData> data;
        public String last_page;
        public String per_page;
        public String total;
    }

    public static class MyCollectionData extends BaseReponse {
        public String collect_id;
        public String goods_id;
        public String goods_name;
        public String original_img;
        public String shop_price;

        /**
         * The only non-string field. It starts false on every new instance and holds a per-item
         * checked state.
         */
        public boolean isChecked = false;
    }
}
