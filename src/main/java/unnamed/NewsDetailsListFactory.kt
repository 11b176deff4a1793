/*
 * Turns one news item into the ordered item list of a detail screen and a photo gallery drawn from
 * that list. create rejects placeholders, then buildItems appends the main items, a divider and
 * the link block, and inserts a TitleBlock after the last marker. assignIndexes walks the finished
 * list to gather and renumber photos. The shortText flag only changes how posts are rendered.
 */
package unnamed

class NewsDetailsListFactory(
    private val shortText: Boolean
) : RequestFactory {

    /**
     * Adds one ad before the post at index 1, 5, 9 and so on (index % 4 == 1), so with six posts
     * ads precede the second and sixth; nothing is added when ads are disabled.
     */
    private fun addAdIfNeeded(index: Int, list: ArrayList<ContentBlock>, preferences: PreferencesFacade) {
        val after = 1
        val step = 4
        if (!preferences.isAdsDisabled() && index != 0 && (index % step) == after) {
            list.add(AdItem(1))
        }
    }

    private fun addLinks(news: NewsDetails, list: ArrayList<Any>) {
        buildLinkBlock(news)?.let { list.add(it) }
    }

    /**
     * The append order here is the on-screen order; disclaimer flags are checked independently, so
     * several can appear, always in the order shown.
     */
    private fun addMainItems(list: ArrayList<Any>, news: NewsDetails, order: Order, preferences: PreferencesFacade) {
        list.add(buildHeader(news))
        list.addAll(buildParagraphs(news, preferences))
        list.addAll(news.detailsList)
        list.addAll(buildBlocks(news, order, preferences))
        list.addAll(buildMedia(news))

        if (news.isBaa) {
            list.add(DisclaimerBlock(baa = true))
        }
        if (news.isContraindications) {
            list.add(DisclaimerBlock(contraindications = true))
        }
        if (news.isCreditRisks) {
            list.add(DisclaimerBlock(risks = true))
        }
        if (news.isFinancialRisks) {
            list.add(DisclaimerBlock(warning = true))
        }

        if (news.sourceAndAuthors.isNotEmpty()) {
            list.add(SourceBlock(news.sourceAndAuthors))
        }

        list.add(buildFooter(news))

    }

    // puts the title right after the last marker item of the list
    private fun insertAfterMarker(s: String, list: MutableList<Any>) {

        // Scans the whole list so md ends on the last marker, not the first: with markers at 2 and
        // 5 the title goes to index 6, and with no marker nothing is inserted.
        var md = -1
        for (i in list.indices) {
            val p = list[i]
            if (p is InsertionMarker) {
                md = i
            }
        }
        if (md != -1 && md < list.size) {
            list.add(md + 1, TitleBlock(s))
        }
    }

    private fun buildMedia(news: NewsDetails): List<ContentBlock> {
        // With no cards nothing is returned, not even the closing CardsFooterBlock; otherwise each
        // card yields its header and then its blocks.
        if (news.cardList.isEmpty()) return emptyList()
        val list = ArrayList<ContentBlock>()
        news.cardList.forEach {
            list.add(CardHeaderBlock(it.title, it.subtitle))
            list.addAll(it.blocks)
        }
        list.add(CardsFooterBlock())
        return list
    }

    private fun buildFooter(news: NewsDetails): FooterItem {
        // joinToString uses its default comma-and-space separator, so authors A and B give "A, B".
        val authors = if (news.authors.isNotEmpty()) news.authors.joinToString {
            it
        } else ""
        return FooterItem(
            authors = authors,
            publishAt = news.publishAt,
            commentsCount = news.commentsCount,
            categories = news.tags,
            votes = PollVotes(news.votes, "", news.updateTimeStamp)
        )
    }

    /**
     * Gathers photos in list order from poll answers, single photos, photo pairs and galleries,
     * then sets every position to its gallery index; a pair followed by a three-photo gallery gets
     * 0 to 4. Photos taken from the list are renumbered in place, while poll answers are copied
     * into new objects.
     */
    private fun assignIndexes(list: List<Any>?): List<GalleryPhoto> {
        val gallery = ArrayList<GalleryPhoto>()
        if (!list.isNullOrEmpty()) {
            for (item in list) {
                when (item) {
                    is ImagesPollItem -> item.answers.forEach { obj ->
                        gallery.add(
                            GalleryPhoto(obj.imageUrl, "", "", obj.imageWidth, obj.imageHeight, obj.position)
                        )
                    }
                    is GalleryPhoto -> gallery.add(item)
                    is DoublePhotoItem -> gallery.addAll(listOf(item.firstPhoto, item.secondPhoto))
                    is PhotoGalleryItem -> gallery.addAll(item.photos)
                }
            }
        }
        for (i in gallery.indices) {
            gallery[i].position = i
        }
        return gallery
    }

    private fun buildHeader(news: NewsDetails): DetailsHeaderItem {
        return DetailsHeaderItem(
            title = news.title,
            commentsCount = news.commentsCount,
            viewsCount = news.viewsCount,
            publishAt = news.publishAt,
            subheader = cleanText(news.subheader),
            formats = news.formats,
            rubrics = news.rubrics,
            themes = news.themes
        )
    }

    private fun buildParagraphs(news: NewsDetails, preferences: PreferencesFacade): List<ContentBlock> {
        return try {
            // Leads are emitted only for region id 478 with a non-empty lead list; a null entry
            // makes !! throw, and the catch then drops every lead, not just that one.
            if (news.leadList.isEmpty() || preferences.getRegionId() != 478) {
                emptyList()
            } else {
                val res = ArrayList<ContentBlock>()
                (news.leadList as List<ParagraphItem?>).forEach {
                    res.add(LeadBlock(it!!.text))
                }
                res
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun buildLinkBlock(news: NewsDetails): LinkedNewsBlock? {
        if (news.links.isEmpty()) return null
        val list = ArrayList<NewsLink>()
        news.links.forEach { link ->
            list.add(NewsLink(cleanText(link.title), link.url))
        }
        return LinkedNewsBlock("", list)
    }

    private fun buildBlocks(news: NewsDetails, order: Order, preferences: PreferencesFacade): List<ContentBlock> {
        if (news.posts.isEmpty()) {
            return emptyList()
        }
        // In reversed order the started flag is inverted, while long keeps the unmodified value.
        val isStarted = if (order == Order.REVERSED) !news.isStarted else news.isStarted
        val list = ArrayList<ContentBlock>()
        list.add(PostsHeaderBlock(long = news.isStarted, started = isStarted))

        // Each post becomes a PostBlock with its text as both title and text. In shortText mode
        // the caption becomes the id and no CaptionBlock is added; otherwise the id is empty and a
        // non-empty caption follows the post's blocks.
        if (order == Order.DEFAULT) {
            news.posts
                .withIndex().forEach forEach@{
                if (shortText) {
                    addAdIfNeeded(it.index, list, preferences)
                    list.add(PostBlock(title = it.value.text, text = it.value.text, id = it.value.caption))
                    list.addAll(it.value.blocks)
                    return@forEach
                }
                addAdIfNeeded(it.index, list, preferences)
                list.add(PostBlock(title = it.value.text, text = it.value.text, id = ""))
                list.addAll(it.value.blocks)
                if (it.value.caption.isNotEmpty()) {
                    list.add(CaptionBlock(it.value.caption))
                }
            }
        } else {
            var i = news.posts.size - 1
            while (i >= 0) {
                if (shortText) {
                    // The ad index counts posts already emitted, not the source index: with six
                    // posts, i = 4 gives 1, so ad spacing matches the default order.
                    addAdIfNeeded(news.posts.size - 1 - i, list, preferences)
                    list.add(
                        PostBlock(
                            title = news.posts[i].text,
                            text = news.posts[i].text,
                            id = news.posts[i].caption
                        )
                    )
                    list.addAll(news.posts[i].blocks)
                } else {
                    addAdIfNeeded(news.posts.size - 1 - i, list, preferences)
                    list.add(PostBlock(title = news.posts[i].text, text = news.posts[i].text, id = ""))
                    list.addAll(news.posts[i].blocks)
                    if (news.posts[i].caption.isNotEmpty()) {
                        list.add(CaptionBlock(news.posts[i].caption))
                    }
                }
                i--
            }
        }
        return list
    }

    private fun cleanText(s: String?): String {
        // CR and LF are replaced separately, so a CRLF pair becomes two spaces.
        if (s == null || s.isEmpty()) return ""
        // "&nbsp;" is replaced before "&nbsp" so the semicolon does not remain behind.
        return s.replace("\r", " ")
            .replace("\n", " ")
            .replace("&nbsp;", " ")
            .replace("&nbsp", " ")
    }

    private fun buildItems(
        news: NewsDetails?,
        order: Order,
        adsHandler: ResultListener<Any>,
        preferences: PreferencesFacade
    ): List<Any> {
        if (news == null) {
            return emptyList()
        }
        val list = ArrayList<Any>()
        addMainItems(list, news, order, preferences)
        list.add(DividerItem())
        addLinks(news, list)
        // Runs on the complete list after the divider and links are added, so the insertion shifts
        // only the items after the last marker.
        insertAfterMarker(news.title, list)

        // The handler receives this same mutable list, not a copy, and only for non-commercial
        // news without posts.
        if (!news.isCommercial && news.posts.isEmpty()) {
            adsHandler.onResult(list)
        }
        return list
    }

    override fun create(
        newsDetailsContainer: NewsContainer,
        order: Order,
        adsHandler: ResultListener<Any>,
        preferencesFacade: PreferencesFacade
    ): DetailsContent {
        with(newsDetailsContainer.news) {
            // A placeholder aborts with an IllegalStateException that has no message.
            if (isPlaceholder) {
                throw IllegalStateException()
            }
            val list = buildItems(this, order, adsHandler, preferencesFacade)
            // The gallery is built from the finished list, so its renumbering also changes photos
            // held by the returned list.
            return DetailsContent(this, list, assignIndexes(list))
        }
    }

}
