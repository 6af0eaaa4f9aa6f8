/*
 * Builds reflective ParameterizedType descriptions of a response wrapper from the first generic
 * interface that a response class implements. resolveBeanType gives ResponseBean<T> from that
 * interface's first type argument. resolveResponseType gives ResponseBean<List<X>>, with X worked
 * out by DimensionParser. Both fall back to ResponseBean<Object> when the first interface is not
 * parameterized.
 */
package unnamed;

import com.xmiles.tool.network.core.ParameterizedTypeImpl;
import com.xmiles.tool.network.core.ResponseBean;
import com.xmiles.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class ResponseTypeResolver implements TypeResolver {

    /**
     * Unlike resolveBeanType, the element class is not read straight from the type arguments. It
     * is resolved through DimensionParser, and the result is always wrapped in a List.
     */
    public <T> ParameterizedType resolveResponseType(IResponse<T> response) {
        ParameterizedType parameterizedType;
        // Only the first generic interface is examined, so a class implementing several interfaces
        // must list the parameterized one first to avoid the Object fallback.
        if (response.getClass().getGenericInterfaces().length > 0 && response.getClass().getGenericInterfaces()[0] instanceof ParameterizedType) {
            // Two index pairs, (0,0) and (1,0), are passed to the raw-class resolver together with
            // a count of 2.
            ArrayList<IntPair> types = new ArrayList<>();
            types.add(new IntPair(0, 0));
            types.add(new IntPair(1, 0));

            Class<?> dataClass = null;
            Class<?> aClass = response.getClass();
            if (aClass != null &&
                    (aClass.getGenericInterfaces() != null && aClass.getGenericInterfaces().length > 0) &&
                    !types.isEmpty()) {
                Type[] genericSuperclasses = aClass.getGenericInterfaces();
                if (genericSuperclasses.length > 0) {
                    if (types.isEmpty()) {
                        throw new IllegalArgumentException(StringDecryptor.decrypt(""));
                    }

                    // the pairs must be indexed in order
                    IntPair first = types.get(0);
                    // Each pair's first value must equal its position in the list. (0,0),(1,0)
                    // passes, while an order such as (1,0),(0,0) throws IllegalArgumentException.
                    for (int i = 0, size = types.size(); i < size; i++) {
                        if (i != types.get(i).first) {
                            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
                        }
                    }

                    // Start resolving it.
                    IntPair index = types.get(0);
                    dataClass = DimensionParser.resolveRawClass(
                            genericSuperclasses[0],
                            0, types.size(),
                            false, types
                    );
                }
            }

            // List
            ParameterizedTypeImpl priceType = new ParameterizedTypeImpl(List.class,
                    new Class<?>[]{dataClass});

            // ResponseBean<List<...>>
            parameterizedType = new ParameterizedTypeImpl(ResponseBean.class,
                    new Type[]{priceType});

        } else {
            // ResponseBean<Object>
            parameterizedType = new ParameterizedTypeImpl(ResponseBean.class,
                    new Type[]{Object.class});
        }
        return parameterizedType;
    }

    /**
     * For a class whose first interface is IResponse<User>, this yields ResponseBean<User>.
     */
    public <T> ParameterizedType resolveBeanType(IResponse<T> response) {
        ParameterizedType parameterizedType;
        Type[] genericSuperclasses = response.getClass().getGenericInterfaces();
        if (genericSuperclasses.length > 0 && genericSuperclasses[0] instanceof ParameterizedType) {
            // Precondition: the first type argument must be a plain Class. A parameterized
            // argument such as List<String> fails this cast with ClassCastException.
            Class<?> aClass = (Class<?>) ((ParameterizedType) genericSuperclasses[0]).getActualTypeArguments()[0];

            // ResponseBean<T>
            parameterizedType = new ParameterizedTypeImpl(ResponseBean.class,
                    new Type[]{aClass});
        } else {
            // ResponseBean<Object>
            parameterizedType = new ParameterizedTypeImpl(ResponseBean.class,
                    new Type[]{Object.class});
        }
        return parameterizedType;
    }
}
