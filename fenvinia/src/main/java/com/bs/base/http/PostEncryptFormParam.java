package com.bs.base.http;

import rxhttp.wrapper.param.FormParam;

/**
 * The form POST behind RxHttp.postEncryptForm. No encryption scheme is given anywhere in the app,
 * so the form is sent as FormParam sends it.
 */
public class PostEncryptFormParam extends FormParam {

    public PostEncryptFormParam(String url) {
        super(url);
    }
}
