// Stand-in for RxHttp's SimpleParser: parses a JSON answer with Gson into T (from the subclass's type argument).
package rxhttp.wrapper.parse;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class d_2<T> {
    private final Type type;

    /** Reads T from the subclass's generic superclass, e.g. `class P : d_2<Model>()`. */
    protected d_2() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) throw new IllegalStateException("missing type argument");
        type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public d_2(Type type) {
        this.type = type;
    }

    public T onParse(String body) {
        return new Gson().fromJson(body, type);
    }
}
