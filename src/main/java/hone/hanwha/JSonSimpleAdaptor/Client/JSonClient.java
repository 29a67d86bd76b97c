/*
 * Posts one JSON envelope holding txData, txHeader and txResult objects to an HTTP endpoint and
 * parses the reply body as a JSON object. RemoteCallJSon takes the three parts from the caller and
 * returns the parsed reply. If the request or the parsing throws, it returns the empty JSONObject
 * it started with. main feeds it fixed sample values, while test builds the same sample inline and
 * prints the reply. Each call builds its own client and shuts it down in finally, so calls share
 * no state.
 */
package hone.hanwha.JSonSimpleAdaptor.Client;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClientBuilder;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 1.	테스트용 Json Client 소스이다.
 */
public class JSonClient {
private final Logger logger = LoggerFactory.getLogger(this.getClass());
	public JSONObject RemoteCallJSon(String EndPointUrl,JSONObject txHeader,JSONObject txData,JSONObject txResult) throws Exception
	{ 
		HttpClient httpClient = HttpClientBuilder.create().build();
		JSONObject output=new JSONObject();
		try {
			HttpPost request = new HttpPost(EndPointUrl);
			JSONObject ClientData =new JSONObject();
			ClientData.put("txData",txData);
			ClientData.put("txHeader",txHeader);
			ClientData.put("txResult",txResult);
			// The request body is always encoded as UTF-8, whatever encoding value txHeader
			// carries.
			StringEntity params =new StringEntity(ClientData.toString(), "UTF-8");
			request.addHeader("content-type", "application/json");
			request.setEntity(params);
			HttpResponse response = httpClient.execute(request);
			// The reply is read in the charset its Content-Type declares, UTF-8 where it declares none.
			ContentType contentType = ContentType.get(response.getEntity());
			// For example, a reply declaring "application/json; charset=EUC-KR" is decoded as
			// EUC-KR, while "application/json" alone falls back to UTF-8.
			Charset charset = contentType == null || contentType.getCharset() == null ? StandardCharsets.UTF_8 : contentType.getCharset();
			BufferedReader rd = new BufferedReader(
			new InputStreamReader(response.getEntity().getContent(), charset));
			StringBuffer result = new StringBuffer();
			String line = "";
			// readLine strips line breaks, so the lines are joined with nothing between them; JSON
			// still parses because raw newlines may only appear as whitespace.
			while ((line = rd.readLine()) != null) {
				result.append(line);
			}
			output = new JSONObject(result.toString());
			logger.debug("Recevied Out is"+output.toString());
			return output;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// This runs even after the return above, so the connection manager is shut down on
			// success as well as on failure.
			httpClient.getConnectionManager().shutdown();
		}
		return output;
	}
	public static void main(String[] args){
		JSonClient js=new JSonClient();
		try{
			String  EndPointUrl="http://localhost:8080/hwisa/common/cmn/JsonCommon.jDo";
			JSONObject txHeader=new JSONObject();
			JSONObject txData=new JSONObject();
			JSONObject txResult=new JSONObject();
			txHeader.put("txId","IF_SALE_INQ");
			txHeader.put("salesDt","20150320");
			txHeader.put("encoding","utf-8");
			txResult.put("resultDateTime","1111");
			txData.put("posVer","난 천재야 ");
			js.RemoteCallJSon(EndPointUrl,txHeader,txData,txResult);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public static void test() {
		HttpClient httpClient = HttpClientBuilder.create().build();
		JSONObject output=new JSONObject();
		try {
			HttpPost request = new HttpPost("http://localhost:8080/hwisa/common/cmn/JsonCommon.jDo");
			JSONObject ClientData =new JSONObject();
			JSONObject txHeader=new JSONObject();
			JSONObject txData=new JSONObject();
			JSONObject txResult=new JSONObject();
			txHeader.put("txId","IF_SALE_INQ");
			txHeader.put("salesDt","20150320");
			txHeader.put("encoding","utf-8");
			txResult.put("resultDateTime","1111");
			txData.put("posVer","난 천재야 ");
			
			ClientData.put("txData",txData);
			ClientData.put("txHeader",txHeader);
			ClientData.put("txResult",txResult);
			StringEntity params =new StringEntity(ClientData.toString(), "UTF-8");
			request.addHeader("content-type", "application/json");
			
			
			request.setEntity(params);
			HttpResponse response = httpClient.execute(request);
			BufferedReader rd = new BufferedReader(
			new InputStreamReader(response.getEntity().getContent(), StandardCharsets.UTF_8));
			StringBuffer result = new StringBuffer();
			String line = "";
			while ((line = rd.readLine()) != null) {
				result.append(line);
			}
			output = new JSONObject(result.toString());
			System.out.println("================"+output.toString());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}
}
