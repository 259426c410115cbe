/*
 * Builds the presenter or model that a base class declares in its type arguments, using
 * reflection.
 */
package com.example.link.yuejiajia.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericUtil {
    /**
     * Creates an instance of the index-th type argument of o's superclass (BaseActivity<P, M>: 0 is
     * the presenter, 1 the model). A raw superclass gives null. Constructor errors are rethrown.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getGenericInstance(Object o, int index) {
        // Only the direct superclass is read, so o's class must itself extend the generic base
        // with concrete arguments; a further subclass sees a non-generic superclass and gets null.
        Type type = o.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        // A type variable or a generic argument such as List<String> is not a Class, so it gives
        // null as well.
        if (index >= args.length || !(args[index] instanceof Class)) {
            return null;
        }
        try {
            // Needs a no-argument constructor; a non-public one is found but fails in newInstance
            // and is rethrown.
            return (T) ((Class<?>) args[index]).getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            // Unwrapped so that the constructor's own exception becomes the cause.
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
