package com.fenvinia.app.util

import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd

/**
 * The players' media engine (the class passed to Jzvd.setUp). It plays through the platform
 * MediaPlayer, which Jiaozi's JZMediaSystem drives: preparing, start/pause/seek, the surface and
 * the callbacks back into the player.
 */
class JZMediaExo(jzvd: Jzvd) : JZMediaSystem(jzvd)
