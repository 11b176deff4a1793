/*
 * Social share data with an optional image and a project id.
 */
package ru.fenroria.news.lib.news.data.response

class SocialShareResponseObject(val image: String?, val projectId: Int)
