/*
 * Stores key-value data in the private "sp_data" preferences of BaseApplication. Primitive getters
 * take a default. Beans are saved as JSON text and parsed back into the requested class. Every
 * write uses apply, which updates memory at once and the disk later. The preferences object is
 * fetched on each access; the framework caches it per file name.
 */
package com.bs.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.bs.base.base.BaseApplication

/*SharedPreferences 存取，对象以 JSON 文本保存*/
object SPUtil {

    private const val FILE_NAME = "sp_data"

    private val sp: SharedPreferences
        get() = BaseApplication.baseApplication.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * The elvis only satisfies the nullable platform type; a missing key already yields def.
     */
    fun getString(key: String, def: String): String = sp.getString(key, def) ?: def

    //null 删除该键
    fun putString(key: String, value: String?) {
        sp.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)

    fun putBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    fun getInt(key: String, def: Int): Int = sp.getInt(key, def)

    fun putInt(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }

    fun getFloat(key: String, def: Float): Float = sp.getFloat(key, def)

    fun putFloat(key: String, value: Float) {
        sp.edit().putFloat(key, value).apply()
    }

    /**
     * The stored object, or null when nothing (or unreadable JSON) is stored under the key.
     */
    fun <T> getBean(key: String, clazz: Class<T>): T? {
        val json = sp.getString(key, null) ?: return null
        return try {
            // Example: after putBean("user", u), getBean("user", User::class.java) parses the
            // saved JSON into a new User. Unreadable text gives null instead.
            JSON.parseObject(json, clazz)
        } catch (e: JSONException) {
            null
        }
    }

    //保存对象（含列表）；null 删除该键
    fun putBean(key: String, bean: Any?) {
        if (bean == null) {
            remove(key)
        } else {
            putString(key, JSON.toJSONString(bean))
        }
    }

    /**
     * The stored list as a new mutable list; empty when nothing (or unreadable JSON) is stored.
     */
    fun <T> getListBean(key: String, clazz: Class<T>): MutableList<T> {
        val json = sp.getString(key, null) ?: return mutableListOf()
        return try {
            // parseArray can yield null; that also becomes an empty list, so callers can add to
            // the result directly.
            JSON.parseArray(json, clazz)?.toMutableList() ?: mutableListOf()
        } catch (e: JSONException) {
            mutableListOf()
        }
    }

    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }
}
