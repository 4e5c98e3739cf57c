// Stand-in for AndroidAOP's AndroidAopJoinPoint (com.flyjingfish.android_aop_annotation): runs the
// wrapped method through the InvokeMethod the woven code hands in. When the original method
// (name and argument classes) carries @SingleClick, a call within its interval of the last call that
// ran for the same target is dropped.
package com.flyjingfish.android_aop_annotation;

import android.os.SystemClock;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;
import com.flyjingfish.android_aop_core.annotations.SingleClick;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.coroutines.Continuation;

public class AndroidAopJoinPoint {
    private final Class<?> targetClass;
    private final String originalMethodName;
    private final String targetMethodName;
    private final Map<Object, Long> lastRun = new WeakHashMap<>();
    private boolean init;
    private Object target;
    private Object[] args;
    private Class<?>[] argClasses = new Class<?>[0];
    private String[] paramNames;
    private String[] cutMatchClassNames;
    private Class<?> returnClass;
    private InvokeMethod invokeMethod;
    private Long singleClickInterval;

    public AndroidAopJoinPoint(Class<?> targetClass, String originalMethodName, String targetMethodName) {
        this.targetClass = targetClass;
        this.originalMethodName = originalMethodName;
        this.targetMethodName = targetMethodName;
    }

    public boolean isInit() {
        return init;
    }

    public void setTarget(Object target) {
        this.target = target;
    }

    public void setArgs(Object[] args) {
        this.args = args;
    }

    public void setCutMatchClassNames(String[] cutMatchClassNames) {
        this.cutMatchClassNames = cutMatchClassNames;
    }

    public void setArgClasses(Class<?>[] argClasses) {
        this.argClasses = argClasses;
    }

    public void setParamNames(String[] paramNames) {
        this.paramNames = paramNames;
    }

    public void setReturnClass(Class<?> returnClass) {
        this.returnClass = returnClass;
    }

    public void setInvokeMethod(InvokeMethod invokeMethod) {
        this.invokeMethod = invokeMethod;
        init = true;
    }

    public Object joinPointExecute(Continuation<?> continuation) {
        long interval = singleClickInterval();
        if (interval > 0) {
            long now = SystemClock.elapsedRealtime();
            synchronized (lastRun) {
                Long last = lastRun.get(target);
                if (last != null && now - last < interval) return null;
                lastRun.put(target, now);
            }
        }
        // Here @SingleClick is checked directly, and cutMatchClassNames and the continuation go
        // unused. The library's join point instead runs the aspect classes matched to the method
        // around this call.
        return invokeMethod.invoke(target, args);
    }

    /** The @SingleClick interval on the original method, 0 when it has none. */
    private synchronized long singleClickInterval() {
        if (singleClickInterval == null) {
            long value = 0;
            try {
                Method method = targetClass.getDeclaredMethod(originalMethodName, argClasses);
                SingleClick singleClick = method.getAnnotation(SingleClick.class);
                if (singleClick != null) value = singleClick.value();
            } catch (NoSuchMethodException ignored) {
                // no such method: nothing to filter
            }
            singleClickInterval = value;
        }
        return singleClickInterval;
    }
}
