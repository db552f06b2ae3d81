/*
 * Stand-in for the Weex SDK's com.taobao.weex.annotation.JSMethod: marks a module method that
 * the JS bundles may call. The stand-in runs no JS, so nothing reads it at run time.
 */
package com.taobao.weex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSMethod {

    /** Whether the method runs on the UI thread, as in the SDK. */
    boolean uiThread() default true;
}
