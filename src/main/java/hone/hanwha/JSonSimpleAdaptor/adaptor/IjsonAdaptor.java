/*
 * Converts a servlet request into a model object and reports that model's class.
 */
package hone.hanwha.JSonSimpleAdaptor.adaptor;

import javax.servlet.http.HttpServletRequest;

public interface IjsonAdaptor {
	public abstract Object convert(HttpServletRequest request) throws Exception;
	public abstract Class getModelName();
}
