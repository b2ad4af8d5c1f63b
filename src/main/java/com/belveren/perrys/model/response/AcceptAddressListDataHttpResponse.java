/*
 * Models a paged list of delivery addresses. The code and msg fields come from BaseHttpResponse,
 * and data holds the page counters and total as strings along with the list of address entries.
 */
package com.belveren.perrys.model.response;

import java.util.List;

public class AcceptAddressListDataHttpResponse extends BaseReponse.BaseHttpResponse {

    public AcceptAddressListData data;

    public static class AcceptAddressListData extends BaseReponse {
        public String current_page;
        public List<AcceptAddressData> data;
        public String last_page;
        public String per_page;
        public String total;
    }

    /**
     * Each region level (province, city, district) is stored both as a name and as an id.
     * is_default is a string, not a boolean, so callers must compare its text.
     */
    public static class AcceptAddressData extends BaseReponse {
        public String address;
        public String address_id;
        public String city;
        public String city_id;
        public String consignee;
        public String district;
        public String district_id;
        public String is_default;
        public String label;
        public String mobile;
        public String province;
        public String province_id;
    }
}
