/*
 * Maps a reply whose data is a list of tag strings.
 */
package com.belveren.perrys.model.response;

import java.util.List;

public class VipServiceTagListDataResponse extends BaseReponse.BaseHttpResponse {
	public List<String> data;
}
