package unnamed;

import com.xmiles.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;

/** Resolves the ResponseBean type a response callback expects: a list of its type argument, or the argument itself. */
public interface TypeResolver {
    <T> ParameterizedType resolveResponseType(IResponse<T> response);

    <T> ParameterizedType resolveBeanType(IResponse<T> response);
}
