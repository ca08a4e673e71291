/*
 * Startup response holding init settings and an open-screen advert.
 */
package com.fenvinia.app.ui.launcher.model

class InitResp {
    var initInfo: InitInfo? = null
    var advert: OpenScreenInfo? = null
}
