/*
 * Checks that JsonView writes txHeader, txData and txResult as one JSON body with Cache-Control
 * set to no-cache, leaving out any part the model lacks. The charset for the content type and the
 * body bytes comes from txHeader's encoding, or is UTF-8 when it has none.
 */
package hone.hanwha.JSonSimpleAdaptor.adaptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class JsonViewTest {
	/**
	 * Renders into a fresh mock response on each call, so the assertions see only that render's
	 * headers and bytes.
	 */
	private MockHttpServletResponse render(Map<String, Object> model) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		new JsonView().render(model, new MockHttpServletRequest("POST", "/JsonCommon.jDo"), response);
		return response;
	}

	@Test
	public void writesTheModelInTheHeadersEncoding() throws Exception {
		Map<String, Object> model = new HashMap<>();
		model.put("txHeader", new JSONObject().put("encoding", "EUC-KR").put("txId", "A"));
		model.put("txData", new JSONObject().put("item", "사과"));
		model.put("txResult", new JSONObject().put("code", "0"));
		MockHttpServletResponse response = render(model);
		assertEquals("text/x-json; charset=EUC-KR", response.getContentType());
		assertEquals("no-cache", response.getHeader("Cache-Control"));
		// The bytes are decoded with the same charset, so the Korean value only comes back intact
		// if the view encoded it as EUC-KR.
		JSONObject body = new JSONObject(new String(response.getContentAsByteArray(), "EUC-KR"));
		assertEquals("EUC-KR", body.getJSONObject("txHeader").getString("encoding"));
		assertEquals("사과", body.getJSONObject("txData").getString("item"));
		assertEquals("0", body.getJSONObject("txResult").getString("code"));
	}

	@Test
	public void defaultsToUtf8AndLeavesOutAMissingPart() throws Exception {
		Map<String, Object> model = new HashMap<>();
		model.put("txHeader", new JSONObject().put("txId", "A"));
		model.put("txData", new JSONObject().put("item", "사과"));
		MockHttpServletResponse response = render(model);
		assertEquals("text/x-json; charset=UTF-8", response.getContentType());
		JSONObject body = new JSONObject(new String(response.getContentAsByteArray(), "UTF-8"));
		assertEquals("사과", body.getJSONObject("txData").getString("item"));
		// The model has no txResult entry, so the body has no such key.
		assertFalse(body.has("txResult"));
	}
}
