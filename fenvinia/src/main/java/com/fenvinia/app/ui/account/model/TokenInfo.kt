/*
 * Holds the nullable access token string returned by the backend.
 */
package com.fenvinia.app.ui.account.model

/**
 * 后端返回的token
 */
class TokenInfo {
    var access_token: String? = null
}
