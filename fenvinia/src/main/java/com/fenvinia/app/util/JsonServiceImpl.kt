/*
 * Lets ARouter turn objects into JSON and back with fastjson: object2Json writes an object, and
 * json2Object and parseObject read one back by Class or by generic Type.
 */
package com.fenvinia.app.util

import android.content.Context
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.fastjson.JSON
import java.lang.reflect.Type

/**
 * ARouter 的对象序列化（withObject 传参、注入对象参数），用 fastjson。
 * Registered as the provider at /service/json (ARouter$$Providers$$app, ARouter$$Group$$service).
 */
class JsonServiceImpl : SerializationService {

    /**
     * Nothing to set up, because fastjson needs no context.
     */
    override fun init(context: Context?) {}

    override fun <T> json2Object(input: String?, clazz: Class<T>?): T? {
        return JSON.parseObject(input, clazz)
    }

    override fun object2Json(instance: Any?): String {
        return JSON.toJSONString(instance)
    }

    override fun <T> parseObject(input: String?, clazz: Type?): T? {
        return JSON.parseObject(input, clazz)
    }
}
