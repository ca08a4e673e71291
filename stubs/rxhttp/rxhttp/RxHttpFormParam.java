/* Stand-in for the rxhttp.RxHttpFormParam class rxhttp-compiler generates for this app: only what the app calls. */
package rxhttp;

import rxhttp.wrapper.param.FormParam;

/**
 * A form POST; add puts a field in the body, addFile makes the body multipart.
 */
public class RxHttpFormParam extends RxHttp<FormParam, RxHttpFormParam> {

    public RxHttpFormParam(FormParam param) {
        super(param);
    }

    public RxHttpFormParam add(String key, Object value) {
        param.add(key, value);
        return this;
    }

    public RxHttpFormParam addFile(String key, String path) {
        param.addFile(key, path);
        return this;
    }
}
