/*
 * A replacement of Genius-Android's kit-reflect Reflector (net.qiujuer.genius, not served), written
 * from its one caller in this tree (BaseDbRepository, which reads its subclass's model type).
 */
package net.qiujuer.genius.kit.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

public final class Reflector {

    private Reflector() {
    }

    /**
     * The type arguments that subclass gives to the type parameters of base, which must be one
     * of its superclasses. For "class A extends Base&lt;String&gt;" this is {String.class}; type
     * variables passed through intermediate classes are followed. A parameter that stays
     * unbound is returned as its TypeVariable.
     */
    public static <T> Type[] getActualTypeArguments(Class<T> base, Class<? extends T> subclass) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> current = subclass;
        while (current != null && current != base) {
            Type superType = current.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) superType;
                Class<?> raw = (Class<?>) parameterized.getRawType();
                TypeVariable<?>[] variables = raw.getTypeParameters();
                Type[] arguments = parameterized.getActualTypeArguments();
                for (int i = 0; i < variables.length; i++) {
                    Type argument = arguments[i];
                    if (argument instanceof TypeVariable && bound.containsKey(argument)) {
                        argument = bound.get(argument);
                    }
                    bound.put(variables[i], argument);
                }
                current = raw;
            } else {
                current = (Class<?>) superType;
            }
        }
        if (current == null) {
            throw new IllegalArgumentException(subclass + " does not extend " + base);
        }
        TypeVariable<Class<T>>[] parameters = base.getTypeParameters();
        Type[] result = new Type[parameters.length];
        for (int i = 0; i < parameters.length; i++) {
            Type type = bound.get(parameters[i]);
            result[i] = type == null ? parameters[i] : type;
        }
        return result;
    }
}
