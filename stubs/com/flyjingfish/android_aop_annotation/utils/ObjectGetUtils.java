// Stand-in for AndroidAOP's ObjectGetUtils (com.flyjingfish.android_aop_annotation): one join point
// per woven method, kept for reuse by its key.
package com.flyjingfish.android_aop_annotation.utils;

import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;

import java.util.HashMap;
import java.util.Map;

public final class ObjectGetUtils {
    private static final Map<String, AndroidAopJoinPoint> JOIN_POINTS = new HashMap<>();

    private ObjectGetUtils() {
    }

    public static synchronized AndroidAopJoinPoint getAndroidAopJoinPoint(String key, Class<?> targetClass, Object target,
                                                                        String originalMethodName, String targetMethodName, boolean isSuspend) {
        AndroidAopJoinPoint joinPoint = JOIN_POINTS.get(key);
        if (joinPoint == null) {
            joinPoint = new AndroidAopJoinPoint(targetClass, originalMethodName, targetMethodName);
            JOIN_POINTS.put(key, joinPoint);
        }
        return joinPoint;
    }
}
