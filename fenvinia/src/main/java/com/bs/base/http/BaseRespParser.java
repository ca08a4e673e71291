/*
 * Turns an HTTP response into a T in two steps: it parses the JSON envelope, checks its code, then
 * parses the envelope's data string against the requested type.
 */
package com.bs.base.http;

import com.alibaba.fastjson.JSON;
import com.bs.base.utils.AppManager;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

public class BaseRespParser<T> extends AbstractParser<T> {
    protected BaseRespParser() {
    }

    public BaseRespParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(Response response) throws IOException {
        RxLogUtil.logResp(response);
        String respBodyStr = response.body().string();
        Logger.d("原始出参:\n" + respBodyStr);
        // Data is kept as text at this step so it can be parsed again against mType once the code
        // is checked.
        BaseResp<T> baseResp = (BaseResp) JSON.parseObject(respBodyStr, BaseResp.class);
        // Code 401 logs the user out before throwing, so the caller gets a login-expired error.
        if (baseResp.code == 401) {
            AppManager.getAppManager().onLoginOut();
            throw new ParseException(String.valueOf(baseResp.code), "登录失效请重新登录", response);
        } else if (baseResp.code != 200) {
            throw new ParseException(String.valueOf(baseResp.code), baseResp.msg, response);
        } else {
            // Null or empty data is replaced with an empty JSON object before the final parse.
            if (baseResp.data == null || baseResp.data.isEmpty()) {
                baseResp.data = "{}";
            }
            return JSON.parseObject(baseResp.data, this.mType);
        }
    }
}
