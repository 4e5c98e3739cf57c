// Stand-in for AndroidAOP's SingleClick (com.flyjingfish.android_aop_core): on a woven method,
// a second call within value milliseconds of the last one that ran is dropped (AndroidAopJoinPoint).
package com.flyjingfish.android_aop_core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    long value() default 500;
}
