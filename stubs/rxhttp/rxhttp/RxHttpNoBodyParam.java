/* Stand-in for the rxhttp.RxHttpNoBodyParam class rxhttp-compiler generates for this app: only what the app calls. */
package rxhttp;

import rxhttp.wrapper.param.NoBodyParam;

/**
 * A GET request; add puts a parameter in the query.
 */
public class RxHttpNoBodyParam extends RxHttp<NoBodyParam, RxHttpNoBodyParam> {

    public RxHttpNoBodyParam(NoBodyParam param) {
        super(param);
    }

    public RxHttpNoBodyParam add(String key, Object value) {
        param.add(key, value);
        return this;
    }
}
