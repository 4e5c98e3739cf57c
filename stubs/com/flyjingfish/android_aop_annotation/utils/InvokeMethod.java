// Stand-in for AndroidAOP's InvokeMethod (com.flyjingfish.android_aop_annotation): the woven code's
// call into the original method body.
package com.flyjingfish.android_aop_annotation.utils;

public interface InvokeMethod {
    Object invoke(Object target, Object[] args);
}
