/*
 * Stand-in for the web application that serves JsonCommon.jDo; it is not part of the library.
 * It runs JsonView and IjsonAdaptor as such an application would: a Spring MVC DispatcherServlet
 * on embedded Jetty, context path /hwisa, answering with the txHeader, txData and txResult it
 * was sent.
 */
package hwisa;

import java.net.InetSocketAddress;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.springframework.web.context.support.GenericWebApplicationContext;
import org.springframework.web.servlet.DispatcherServlet;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.Controller;

import hone.hanwha.JSonSimpleAdaptor.adaptor.IjsonAdaptor;
import hone.hanwha.JSonSimpleAdaptor.adaptor.JsonView;

public class JsonCommonServer implements Controller, IjsonAdaptor {
	public Object convert(HttpServletRequest request) throws Exception {
		return new JSONObject(new JSONTokener(request.getInputStream()));
	}

	public Class getModelName() {
		return JSONObject.class;
	}

	public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response) throws Exception {
		JSONObject in = (JSONObject) convert(request);
		ModelAndView mav = new ModelAndView(new JsonView());
		mav.addObject("txHeader", in.opt("txHeader"));
		mav.addObject("txData", in.opt("txData"));
		mav.addObject("txResult", in.opt("txResult"));
		return mav;
	}

	/** Starts the stand-in on localhost at the given port, 0 for a free one. */
	public static Server start(int port) throws Exception {
		GenericWebApplicationContext context = new GenericWebApplicationContext();
		context.registerBean("/common/cmn/JsonCommon.jDo", JsonCommonServer.class);
		ServletContextHandler handler = new ServletContextHandler();
		handler.setContextPath("/hwisa");
		handler.addServlet(new ServletHolder(new DispatcherServlet(context)), "/");
		Server server = new Server(new InetSocketAddress("localhost", port));
		server.setHandler(handler);
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("JsonCommon.jDo stand-in: " + server.getURI() + "/common/cmn/JsonCommon.jDo");
		server.join();
	}
}
