// Stand-in for the JS bridge SDK's annotations (com.bytedance.sdk.bridge.annotation): the name of a
// bridge method's param in the page's call.
package com.bytedance.sdk.bridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BridgeParam {
    String value();

    String defaultString() default "";
}
