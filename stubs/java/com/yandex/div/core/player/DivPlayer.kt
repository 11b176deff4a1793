// Stand-in for DivKit's com.yandex.div.core.player.DivPlayer (DivKit is not served here): the player of a DivKit
// video. Written from the calls of the DivKit copies in package unnamed, which only hand it on; it plays nothing.
package com.yandex.div.core.player

interface DivPlayer
