package hone.hanwha.CustomAnnotaion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 1. 이 클래스는 Annotaion Method Level 에서 사용할수 있도록 엘레먼트 타입을 설정한다.
 */
//Annotation의 Retention을 설정 RetentionPolicy.RUNTIME은 Annotation을 JVM이 런타임상에 참조 할수 있다.
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface CustomAnnotationDefinition {
	/**
	 * txId and Description have no default, so every use must set them; methodName and
	 * methodParaMeter may be left out and then read as empty strings.
	 */
	public String txId();
	public String methodName() default "";
	public String methodParaMeter() default "";
	public String Description();
}
