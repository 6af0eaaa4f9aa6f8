/*
 * Wraps a target object behind a dynamic proxy handler that logs each method name and then
 * forwards the call to the target. reportSizeConfigurations and isTopOfTask are shielded: a null
 * result or any exception from them becomes false. Every other call passes straight through.
 */
package unnamed;

import com.lorvaria.base.utils.LogUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * ActivityManager 代理类
 */
public class ActivityManagerHook {

    public class HookHandler implements InvocationHandler {
        public Object target;

        public HookHandler(Object target) {
            this.target = target;
        }
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String methodName = method.getName();
            LogUtils.log("HookActivityManager", StringHelper2.concatThreeStrings("invoke: ", methodName, "()"));
            if ("reportSizeConfigurations".equals(methodName)
                    || "isTopOfTask".equals(methodName)) {
                try {
                    Boolean result = (Boolean) method.invoke(target, args);
                    LogUtils.log("HookActivityManager", "reportSizeConfigurations() invoke success");
                    // A null Boolean is mapped to false so that callers unboxing to a primitive
                    // boolean never hit a NullPointerException.
                    return result == null ? false : result;
                } catch (Exception e) {
                    LogUtils.log("HookActivityManager", "reportSizeConfigurations() invoke exception: " + e);
                }
                return false;
            } else {
                try {
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflective wrapper so callers of the proxy receive the exception
                    // the target itself threw.
                    throw e.getCause();
                }
            }
        }

    }

}
