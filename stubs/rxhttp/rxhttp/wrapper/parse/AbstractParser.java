/* Stand-in for RxHttp (rxhttp.wrapper.parse): only what the app calls. */
package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * A parser that knows the type it produces (mType). The no-arg constructor reads it from the
 * type argument a subclass gives its superclass, e.g. {@code object : BaseRespParser<UserInfo>() {}}.
 */
public abstract class AbstractParser<T> implements Parser<T> {
    protected Type mType;

    protected AbstractParser() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException(getClass().getName() + " must give its superclass a type argument");
        }
        Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        if (type instanceof TypeVariable) {
            throw new IllegalStateException(getClass().getName() + " must give its superclass a concrete type argument");
        }
        mType = type;
    }

    public AbstractParser(Type type) {
        mType = type;
    }
}
