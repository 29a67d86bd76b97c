/*
 * Checks JSonClient.RemoteCallJSon end to end: one test has JsonCommonServer echo back three JSON
 * parts sent in EUC-KR, and the other calls a port with no listener and expects an empty reply
 * rather than an exception.
 */
package hone.hanwha.JSonSimpleAdaptor.Client;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.json.JSONObject;
import org.junit.Test;

import hwisa.JsonCommonServer;

public class JSonClientTest {
	@Test
	public void getsBackWhatItSentInTheHeadersEncoding() throws Exception {
		Server server = JsonCommonServer.start(0);
		try {
			// Starting with port 0 lets the system pick a free port, so the actual port is read
			// back from the first connector.
			int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
			JSONObject txHeader = new JSONObject().put("txId", "IF_SALE_INQ").put("encoding", "EUC-KR");
			JSONObject txData = new JSONObject().put("posVer", "난 천재야 ");
			JSONObject txResult = new JSONObject().put("resultDateTime", "1111");
			JSONObject reply = new JSonClient().RemoteCallJSon("http://localhost:" + port + "/hwisa/common/cmn/JsonCommon.jDo", txHeader, txData, txResult);
			assertEquals(new JSONObject().put("txHeader", txHeader).put("txData", txData).put("txResult", txResult).toMap(), reply.toMap());
		} finally {
			server.stop();
		}
	}

	@Test
	public void givesAnEmptyObjectWhenNothingListens() throws Exception {
		int port;
		// Closing the socket frees the port, so nothing is expected to be listening there when the
		// call is made.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		JSONObject reply = new JSonClient().RemoteCallJSon("http://localhost:" + port + "/hwisa/common/cmn/JsonCommon.jDo", new JSONObject(), new JSONObject(), new JSONObject());
		assertEquals(0, reply.length());
	}
}
