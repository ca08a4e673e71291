/*
 * Wraps a PostEncryptFormParam as an RxHttpFormParam by passing it to the parent constructor.
 */
package rxhttp;

import com.bs.base.http.PostEncryptFormParam;

public class RxHttpPostEncryptFormParam extends RxHttpFormParam {
    public RxHttpPostEncryptFormParam(PostEncryptFormParam param) {
        super(param);
    }
}
