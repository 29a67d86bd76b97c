/*
 * Runtime-retained method annotation with a required string array, beans, that reflection can read
 * while the program runs.
 */
package hone.hanwha.JSonSimpleAdaptor.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BEAN_DEF {
	public String[] beans();
}
