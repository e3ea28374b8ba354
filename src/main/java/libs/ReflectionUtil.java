/*
 * Invokes a method by name through reflection after disabling access checks. getDeclaredMethod
 * searches only the target's own runtime class, so an inherited method raises
 * NoSuchMethodException.
 */
package libs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectionUtil {
  public static Object invokeMethod(Object target, String methodName, Class[] parameterTypes, Object[] args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    final Method method = target.getClass().getDeclaredMethod(methodName, parameterTypes);
    method.setAccessible(true);
    return method.invoke(target, args);
  }
}
