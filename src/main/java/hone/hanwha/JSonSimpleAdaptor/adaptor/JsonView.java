package hone.hanwha.JSonSimpleAdaptor.adaptor;

import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;
import org.springframework.web.servlet.view.AbstractView;

/**
 * 1.	JASP -> JSON출력하기 위해서 Spring의 View Resolver로 설정하고 Controllers 받아온 결과값을 JSON 결과로 만든다.
 * 2.  지원기능 : UTF-8HTTP Header지원
 */
public class JsonView extends AbstractView{
	// View 초기 설정
	public  JsonView() {
		setContentType("text/x-json; charset=UTF-8");				
	}

	@SuppressWarnings("unchecked")		   	
	@Override
	protected void renderMergedOutputModel(Map model, HttpServletRequest request, HttpServletResponse response)
			throws Exception {		 
		// 1. Controller로부터 받은 ModelAndView 에대한  Result 세트를 다시 JSON객체로 변환한다.
		JSONObject SumData = new JSONObject(); 
		// org.json drops a key whose value is null, so a missing model part is left out of the
		// output.
		SumData.put("txHeader",model.get("txHeader"));
		SumData.put("txData",model.get("txData"));
		SumData.put("txResult",model.get("txResult"));
		// 2. 기본 인코딩은 UTF-8이며, txHeader에 encoding 값이 있으면 그 값을 사용한다.
		String headerEncoding="UTF-8";
		// When present, txHeader must be a JSONObject or the cast throws. Its encoding must be a
		// charset name Java knows, because the writer below uses it.
		if(model.get("txHeader") != null && ((JSONObject)model.get("txHeader")).opt("encoding") != null)  headerEncoding=((JSONObject)model.get("txHeader")).get("encoding").toString(); 
		// This replaces the constructor's content type, so the declared charset matches the bytes
		// actually written.
		response.setContentType("text/x-json; charset=" + headerEncoding);
		response.setHeader("Cache-Control", "no-cache");
		PrintWriter pout = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), headerEncoding), true); // JSON으로 사용한다.
		logger.debug("ModelAndView  txHeader"+model.get("txHeader"));
		logger.debug("ModelAndView  txData"+model.get("txData"));
		logger.debug("ModelAndView  txResult"+model.get("txResult"));
		logger.debug("ModelAndView  Result"+SumData);
		// write does not trigger the writer's autoflush, so the explicit flush is what sends the
		// body.
		pout.write(SumData.toString());
		pout.flush();
		pout.close();
	}
}
