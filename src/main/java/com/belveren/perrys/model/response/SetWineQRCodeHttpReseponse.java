/*
 * Maps the reply for a wine QR code: a URL together with a store name and a table.
 */
package com.belveren.perrys.model.response;

public class SetWineQRCodeHttpReseponse extends BaseReponse.BaseHttpResponse {
	public SetWineQRCodeData data;
	
	
	public static class SetWineQRCodeData extends BaseReponse{
		public String url;
		public String store_name;
		public String table;
	}
}
