/*
 * Reply wrapping optional translation posts; the field name translation_posts is used as its JSON
 * key.
 */
package ru.fenroria.news.lib.news.data.response

class NewPostsResponse(
    val translation_posts: TranslationPostsResponseObject?
)
