/*
 * Full article model parsed by Gson. Most fields map directly. The formats, mainPhoto, text, lead
 * and urls fields go through the custom deserializers named in their annotations, so their JSON
 * shapes are handled there. The text and lead fields become lists of body blocks, the same
 * BlockElementResponseObject type that cards use.
 */
package ru.fenroria.news.lib.news.data.response

import ru.fenroria.news.lib.news.data.response.deserializer.CategoryListDeserializer
import ru.fenroria.news.lib.news.data.response.deserializer.MainPhotoDeserializer
import ru.fenroria.news.lib.news.data.response.deserializer.NewsBlocksDeserializer
import ru.fenroria.news.lib.news.data.response.deserializer.UrlsDeserializer
import com.google.gson.annotations.JsonAdapter as DeserializeWith

/**
 * The links field nests this same type, so each related article is parsed with the full set of
 * fields and deserializers. Missing Long and Boolean keys, such as viewsCount or isCriminal, are
 * left at 0 and false.
 */
class DetailsDataResponseObject(
        val id: Long,
        val authors: List<AuthorsResponseObject>?,
        val commentsCount: Long,
        val commercialLabel: String?,
        val customUrl: String?,
        @field:DeserializeWith(CategoryListDeserializer::class) val formats: MutableList<CategoryResponseObject>,
        val header: String?,
        val headerKeywords: List<String>?,
        val isCommentsAllowed: Boolean,
        val isCommercial: Boolean,
        val isCriminal: Boolean,
        val isMatureContent: Boolean,
        val isValidated: Boolean,
        val links: List<DetailsDataResponseObject>?,
        @field:DeserializeWith(MainPhotoDeserializer::class) val mainPhoto: PhotoBlockResponseObject?,
        val posts: MutableList<PostItemResponseObject>,
        val cards: MutableList<CardItemResponseObject>,
        val publishAt: String?,
        val updatedAt: String?,
        val rubrics: List<CategoryResponseObject>?,
        val rugionCommentsUuid: String?,
        val socialShare: MutableList<SocialShareResponseObject>?,
        val sourceAndAuthors: String?,
        val subheader: String?,
        val tags: List<String>?,
        @field:DeserializeWith(NewsBlocksDeserializer::class) val text: List<BlockElementResponseObject>?,
        @field:DeserializeWith(NewsBlocksDeserializer::class) val lead: List<BlockElementResponseObject>?,
        val themes: List<CategoryResponseObject>?,
        val type: String?,
        val updatesStatus: String?,
        @field:DeserializeWith(UrlsDeserializer::class) val urls: UrlsResponseObject?,
        val viewsCount: Long,
        val votes: MutableList<VoteResponseObject>,
        val isBaa: Boolean,
        val isContraindications: Boolean,
        val isCreditRisks: Boolean,
        val isFinancialRisks: Boolean)
