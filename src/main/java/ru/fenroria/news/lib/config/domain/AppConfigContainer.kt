package ru.fenroria.news.lib.config.domain

/**
 * The build's values the config storage reads: a debug build is always in test mode, and the test
 * region used while none is stored.
 */
class AppConfigContainer(
    val isDebugBuild: Boolean,
    val defaultTestRegion: Int
)
