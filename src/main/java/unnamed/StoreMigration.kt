/*
 * Implements Realm's migration hook by stepping the schema up one version at a time. Each step
 * tests the running counter for one exact value, calls e, c and related methods with named schema
 * entries and field types, then increments the counter so the next step fires in the same call.
 * The constructor's version value switches on extra calls only in steps 0 and 8. Step 10 turns
 * stored id values into text through lambdas passed to u and through migrateAnswerId, before the
 * old names go to q and r.
 */
package unnamed

import io.realm.FieldAttribute
import io.realm.RealmMigration

/**
 * Any two instances are equal whatever their version, and hashCode returns the constant 19 to
 * agree with that. version only decides whether the branches gated on 66 and 478 run.
 */
class StoreMigration(
    private val version: Int
) : RealmMigration {
    /**
     * newVersion is never read, so from any start between 0 and 15 the chain runs on to the last
     * step. Starting at 13, for example, steps 13, 14 and 15 run in that order in one call. A
     * start above 15 or below 0 matches no step and changes nothing.
     */
    override fun migrate(realm: io.realm.DynamicRealm, oldVersion: Long, newVersion: Long) {
        // Kotlin parameters are read-only, so this shadowing copy is the counter each step tests
        // and then increments. A step that did not increment it would leave every later step
        // unmatched.
        var oldVersion = oldVersion
        // Every step works on the single object Y returns here, and nothing else in the method
        // reads realm.
        val schema = realm.Y()

        // Each step upgrades the schema by one version.
        if (oldVersion == 0L) {
            schema.e("DoublePhotoStoredObject")?.a("description", String::class.java)
            // With ?. the argument is evaluated only when the receiver is non-null. So the !! on
            // PhotoStoredObject can throw only when e returns non-null for LogoStoredObject and
            // null for PhotoStoredObject.
            schema.e("LogoStoredObject")?.e("image", schema.e("PhotoStoredObject")!!)
            // Only instances built with version 66 enter this branch. The null test keeps c from
            // receiving TrafficStoredObject when e already returns an entry for that name.
            if (version == 66) {
                if (schema.e("TrafficStoredObject") == null) {
                    schema.c("TrafficStoredObject")
                        .a("color", String::class.java)
                        .a("score", String::class.java)
                        .a("link", String::class.java)
                }
            }
            oldVersion++
        }

        if (oldVersion == 1L) {
            // Plain-dot chains on c's result evaluate every argument. GifStoredObject reaches c
            // here before BlockElement's gif lookup uses e with !!, and steps 2 to 6 keep this
            // same order for their own new names.
            schema.c("GifStoredObject").a("author", String::class.java)
                .a("description", String::class.java)
                .a("source", String::class.java)
                .a("height", Int::class.javaPrimitiveType!!)
                .a("width", Int::class.javaPrimitiveType!!)
            schema.e("DigestMetaStoredObject")?.b("rubricName")

            // The entry is fetched once. If e returns null, all three b calls on it are skipped.
            val pathSchema = schema.e("PathStoredObject")
            pathSchema?.b("rubricName")
            pathSchema?.b("path")
            pathSchema?.b("type")

            schema.e("PhotoOfTheDayStoredObject")?.b("rubricName")
            schema.e("VideoOfTheDayStoredObject")?.b("rubricName")
            schema.e("BlockElement")?.e("gif", schema.e("GifStoredObject")!!)
            oldVersion++
        }
        if (oldVersion == 2L) {
            schema.c("TableStoredObject").a("tableHtml", String::class.java)
            schema.e("BlockElement")?.e("table", schema.e("TableStoredObject")!!)
            oldVersion++
        }
        if (oldVersion == 3L) {
            schema.c("DocumentStoredObject")
                .a("type", String::class.java)
                .a("description", String::class.java)
                .a("url", String::class.java)
            schema.e("BlockElement")?.e("document", schema.e("DocumentStoredObject")!!)
            oldVersion++
        }
        if (oldVersion == 4L) {
            schema.c("OpinionDisclaimerStoredObject").a("text", String::class.java)
            schema.e("BlockElement")?.e("opinionDisclaimer", schema.e("OpinionDisclaimerStoredObject")!!)
            oldVersion++
        }
        if (oldVersion == 5L) {
            schema.c("AutoStoredObject")
                    .a("imageUrl", String::class.java)
                    .a("smallImageUrl", String::class.java)
                    .a("mark", String::class.java)
                    .a("mileage", Int::class.javaPrimitiveType!!)
                    .a("model", String::class.java)
                    .a("price", Int::class.javaPrimitiveType!!)
                    .a("transmission", String::class.java)
                    .a("url", String::class.java)
                    .a("year", Int::class.javaPrimitiveType!!)
                    .a("timeStamp", Long::class.javaPrimitiveType!!)
            // VoteStoredObject receives count, name and title, the same names VoteOption takes in
            // PollVotes. NewsDetailsStoredObject then receives votes and userVote, which match
            // PollVotes' fields.
            schema.c("VoteStoredObject")
                    .a("count", Int::class.javaPrimitiveType!!)
                    .a("name", String::class.java)
                    .a("title", String::class.java)
            // If e returns null here, both calls are skipped, and the !! lookup of
            // VoteStoredObject inside them is never evaluated.
            val newsDetails = schema.e("NewsDetailsStoredObject")
            newsDetails?.c("votes", schema.e("VoteStoredObject")!!)
            newsDetails?.a("userVote", String::class.java)
            // This plain chain always evaluates its PhotoStoredObject argument, so !! throws
            // whenever e returns null for that name, unlike the guarded use in step 0.
            schema.c("AudioStoredObject")
                    .a("author", String::class.java)
                    .a("description", String::class.java)
                    .a("url", String::class.java)
                    .e("photo", schema.e("PhotoStoredObject")!!)
            schema.e("BlockElement")?.e("audio", schema.e("AudioStoredObject")!!)
            oldVersion++
        }
        if (oldVersion == 6L) {
            // Unlike the ids in steps 12 and 14, this id is passed without
            // FieldAttribute.PRIMARY_KEY.
            schema.c("FeedbackStoredObject")
                    .a("id", Long::class.javaPrimitiveType!!)
                    .a("text", String::class.java)
                    .a("title", String::class.java)
                    .a("phone", String::class.java)
                    .a("email", String::class.java)
                    .a("instagram", String::class.java)
                    .a("telegram", String::class.java)
                    .a("viber", String::class.java)
                    .a("vk", String::class.java)
                    .a("whatsApp", String::class.java)
                    .a("youtube", String::class.java)
            schema.e("BlockElement")?.e("feedback", schema.e("FeedbackStoredObject")!!)
            oldVersion++
        }
        if (oldVersion == 7L) {
            // The ?. runs through the whole chain, so a null from e skips both a calls. The same
            // holds for NewsDetailsStoredObject at the end of this step.
            schema.e("ListNewsParamsStoredObject")?.a("themeAlias", String::class.java)
                    ?.a("metaThemeName", String::class.java)
            // commentsCount, isCommentsAllowed and viewsCount are the names step 8 later passes to
            // t, with true, for version 478.
            schema.c("OpinionStoredObject")
                    .a("id", Long::class.javaPrimitiveType!!)
                    .a("commentsCount", Int::class.javaPrimitiveType!!)
                    .a("header", String::class.java)
                    .a("isCommentsAllowed", Boolean::class.javaPrimitiveType!!)
                    .a("mainPhoto", String::class.java)
                    .a("publishAt", String::class.java)
                    .a("updatedAt", String::class.java)
                    .a("viewsCount", Int::class.javaPrimitiveType!!)
                    .a("viewType", String::class.java)
                    .a("subheader", String::class.java)
                    .a("url", String::class.java)
                    .a("authorAvatar", String::class.java)
                    .a("authorName", String::class.java)
            schema.e("NewsDetailsStoredObject")?.a("alias", String::class.java)
                    ?.a("metaThemeName", String::class.java)
            oldVersion++
        }
        if (oldVersion == 8L) {
            // Only for version 478: the two ListNewsParamsStoredObject names from step 7 go to s
            // with true, and three primitive Opinion names go to t with true. Every other version
            // runs the rest of step 8 without this branch.
            if (version == 478) {
                val listNewsParams = schema.e("ListNewsParamsStoredObject")
                listNewsParams?.s("themeAlias", true)
                listNewsParams?.s("metaThemeName", true)
                val opinion = schema.e("OpinionStoredObject")
                opinion?.t("commentsCount", true)
                opinion?.t("isCommentsAllowed", true)
                opinion?.t("viewsCount", true)
            }
            // CardItemStoredObject reaches c before NewsDetailsStoredObject's cards lookup later
            // in this step. Its BlockElement lookup sits in a plain chain, so !! is evaluated on
            // every run of this step.
            schema.c("CardItemStoredObject").a("id", Int::class.javaPrimitiveType!!).a("header", String::class.java).c("data", schema.e("BlockElement")!!)
            // Each primitive name goes to a and at once to s with true, while dateEnd, the only
            // String, does not go to s. AnswerPollStoredObject and ImagesPollStoredObject follow
            // the same habit, except that their Long ids skip s.
            schema.c("SettingsStoredObject")
                    .a("id", Long::class.javaPrimitiveType!!).s("id", true)
                    .a("dateEnd", String::class.java)
                    .a("hideResults", Boolean::class.javaPrimitiveType!!).s("hideResults", true)
                    .a("isActive", Boolean::class.javaPrimitiveType!!).s("isActive", true)
                    .a("isNumber", Boolean::class.javaPrimitiveType!!).s("isNumber", true)
                    .a("multipleChoice", Boolean::class.javaPrimitiveType!!).s("multipleChoice", true)
                    .a("onlyAuthorized", Boolean::class.javaPrimitiveType!!).s("onlyAuthorized", true)
                    .a("showResultsBlock", Boolean::class.javaPrimitiveType!!).s("showResultsBlock", true)
                    .a("ratioX", Int::class.javaPrimitiveType!!).s("ratioX", true)
                    .a("ratioY", Int::class.javaPrimitiveType!!).s("ratioY", true)
            schema.c("AnswerPollStoredObject")
                    .a("id", Long::class.javaPrimitiveType!!)
                    .a("description", String::class.java)
                    .a("link", String::class.java)
                    .a("position", Int::class.javaPrimitiveType!!).s("position", true)
                    .a("resultHeader", String::class.java)
                    .a("imageAuthor", String::class.java)
                    .a("imageDescription", String::class.java)
                    .a("imageFileMask", String::class.java)
                    .a("imageHeight", Int::class.javaPrimitiveType!!).s("imageHeight", true)
                    .a("imageSourceName", String::class.java)
                    .a("imageUrl", String::class.java)
                    .a("imageWidth", Int::class.javaPrimitiveType!!).s("imageWidth", true)
                    .a("isVoted", Boolean::class.javaPrimitiveType!!).s("isVoted", true)
                    .a("votesCount", Int::class.javaPrimitiveType!!).s("votesCount", true)
            // This entry looks up SettingsStoredObject and AnswerPollStoredObject, both given to c
            // just above. BlockElement's imagesPoll lookup at the end of the step then depends on
            // it.
            schema.c("ImagesPollStoredObject")
                    .a("id", Long::class.javaPrimitiveType!!)
                    .a("header", String::class.java)
                    .a("votedUsersCount", Int::class.javaPrimitiveType!!).s("votedUsersCount", true)
                    .e("settingsPoll", schema.e("SettingsStoredObject")!!)
                    .c("answers", schema.e("AnswerPollStoredObject")!!)
            // If e returns null here, all four calls are skipped, and their !! lookups of
            // CardItemStoredObject and BlockElement are never evaluated.
            val newsDetails = schema.e("NewsDetailsStoredObject")
            newsDetails?.a("isBaa", Boolean::class.javaPrimitiveType!!)
            newsDetails?.a("isContraindications", Boolean::class.javaPrimitiveType!!)
            newsDetails?.c("cards", schema.e("CardItemStoredObject")!!)
            newsDetails?.c("lead", schema.e("BlockElement")!!)
            schema.e("BlockElement")?.e("imagesPoll", schema.e("ImagesPollStoredObject")!!)
            oldVersion++
        }
        if (oldVersion == 9L) {
            schema.c("HotNewStoreObject")
                    .a("type", String::class.java)
                    .a("text", String::class.java)
                    .a("url", String::class.java)
                    .a("absoluteUrl", String::class.java)
            // The lookup spells HotNewStoreObject exactly as it was given to c just above.
            schema.e("MenuStoredObject")?.e("hotNew", schema.e("HotNewStoreObject")!!)
            oldVersion++
        }
        if (oldVersion == 10L) {
            schema.e("PhotoStoredObject")?.a("imageType", String::class.java)
            schema.e("IFrameStoredObject")?.a("author", String::class.java)
            // The calls run in a fixed order: id_tmp goes to a, the lambda given to u calls
            // migrateAnswerId, then answerId goes to q, and finally the pair id_tmp, answerId goes
            // to r. A null from e skips all four.
            val pollAnswer = schema.e("PollAnswerStoredObject")
            pollAnswer?.a("id_tmp", String::class.java)
            pollAnswer?.u { obj -> migrateAnswerId(obj) }
            pollAnswer?.q("answerId")
            pollAnswer?.r("id_tmp", "answerId")
            // This repeats that order inline, with temp_id passed along with
            // FieldAttribute.REQUIRED. The lambda turns V("id") into text with String.valueOf, so
            // 42 becomes "42".
            schema.e("AnswerStoredObject")
                    ?.a("temp_id", String::class.java, FieldAttribute.REQUIRED)
                    ?.u { obj -> obj.q0("temp_id", java.lang.String.valueOf(obj.V("id"))) }
                    ?.q("id")?.r("temp_id", "id")
            // The same for the voted answer ids, a list: each is copied as a string before the drop.
            schema.e("PollResultStoredObject")
                    ?.d("temp_votedAnswers", String::class.java)
                    ?.u { obj -> obj.getList("votedAnswers", Long::class.javaObjectType).mapTo(obj.getList("temp_votedAnswers", String::class.java)) { it.toString() } }
                    ?.q("votedAnswers")?.r("temp_votedAnswers", "votedAnswers")
            oldVersion++
        }
        if (oldVersion == 11L) {
            schema.e("PostItemStoredObject")?.a("url", String::class.java)
            oldVersion++
        }
        if (oldVersion == 12L) {
            // ReferenceStoriesStoredObject reaches c before SlideStoredObject's reference lookup.
            // Each ?. skips the rest of the chain if a call returns null.
            schema.c("ReferenceStoriesStoredObject")
                    ?.a("text", String::class.java)
                    ?.a("url", String::class.java)
            // The id goes in with FieldAttribute.PRIMARY_KEY. Because the chain mixes ?. with a
            // trailing !!, a null from any call after the first a makes !! throw
            // NullPointerException instead of skipping status.
            schema.c("SlideStoredObject")
                    .a("id",
                            Long::class.javaPrimitiveType!!,
                            FieldAttribute.PRIMARY_KEY
                    )
                    ?.a("imageLink", String::class.java)
                    ?.e("reference", schema.e("ReferenceStoriesStoredObject")!!)
                    ?.a("position", Int::class.javaPrimitiveType!!)!!
                    .a("status", String::class.java)
            // This chain looks up SlideStoredObject, given to c just above, and also passes its id
            // with FieldAttribute.PRIMARY_KEY.
            schema.c("StoriesStoredObject")
                    .a("id",
                            Long::class.javaPrimitiveType!!,
                            FieldAttribute.PRIMARY_KEY)
                    ?.a("title", String::class.java)
                    ?.c("slides", schema.e("SlideStoredObject")!!)
                    ?.a("isViewed", Boolean::class.javaPrimitiveType!!)
                    ?.a("timeStamp", Long::class.javaPrimitiveType!!)
                    ?.a("imageLink", String::class.java)
                    ?.a("regionId", Int::class.javaPrimitiveType!!)
                    ?.a("slidePosition", Int::class.javaPrimitiveType!!)
            oldVersion++
        }
        if (oldVersion == 13L) {
            schema.e("RubricStoredObject")?.a("url", String::class.java)
            oldVersion++
        }
        if (oldVersion == 14L) {
            // CategoryStoredObject, BlockElement and PhotoStoredObject are never passed to c in
            // this method. This plain chain evaluates every argument, so e must return non-null
            // for each of them when this step runs, or !! throws.
            schema.c("SupercoverRecordStoredObject")
                    .a("id",
                            Long::class.javaPrimitiveType!!,
                            FieldAttribute.PRIMARY_KEY)
                    .a("commentsCount", Int::class.javaPrimitiveType!!)
                    .a("customUrl", String::class.java)
                    .c("formats", schema.e("CategoryStoredObject")!!)
                    .a("header", String::class.java)
                    .c("lead", schema.e("BlockElement")!!)
                    .e("mainPhoto", schema.e("PhotoStoredObject")!!)
                    .a("publishAt", String::class.java)
                    .c("rubrics", schema.e("CategoryStoredObject")!!)
                    .a("subheader", String::class.java)
                    .c("themes", schema.e("CategoryStoredObject")!!)
                    .a("type", String::class.java)
                    .a("url", String::class.java)
                    .a("urlComment", String::class.java)
                    .a("viewsCount", Long::class.javaPrimitiveType!!)
                    .a("updateTimeStamp", Long::class.javaPrimitiveType!!)
                    .a("lastVisitedTimeStamp", Long::class.javaPrimitiveType!!)
            // The theme chain looks up SupercoverRecordStoredObject, and the next chain looks up
            // both record and theme plus LinkedNewsStoredObject. Each name therefore reaches c
            // before the chain that looks it up.
            schema.c("SupercoverThemeStoredObject")
                    .a("id",
                            Long::class.javaPrimitiveType!!,
                            FieldAttribute.PRIMARY_KEY)
                    .a("link", String::class.java)
                    .a("title", String::class.java)
                    .c("records", schema.e("SupercoverRecordStoredObject")!!)
            schema.c("SupercoverStoredObject")
                    .a("id",
                            Long::class.javaPrimitiveType!!,
                            FieldAttribute.PRIMARY_KEY
                    )
                    .e("image", schema.e("PhotoStoredObject")!!)
                    .a("labelTitle", String::class.java)
                    .c("links", schema.e("LinkedNewsStoredObject")!!)
                    .e("record", schema.e("SupercoverRecordStoredObject")!!)
                    .e("theme", schema.e("SupercoverThemeStoredObject")!!)
            oldVersion++
        }
        // This is the last step: two Boolean names reach a through a ?. chain. The counter is not
        // advanced here, and no later test reads it.
        if (oldVersion == 15L) {
            schema.e("NewsDetailsStoredObject")?.a("isCreditRisks", Boolean::class.javaPrimitiveType!!)
                    ?.a("isFinancialRisks", Boolean::class.javaPrimitiveType!!)
        }
    }

    /**
     * Called from the lambda given to u in step 10. It reads V("answerId") and passes the
     * String.valueOf text of that value to q0 under id_tmp, so 7 becomes "7".
     */
    private fun migrateAnswerId(obj: io.realm.DynamicRealmObject) {
        val answerId = obj.V("answerId")
        obj.q0("id_tmp", java.lang.String.valueOf(answerId))
    }

    /**
     * Any StoreMigration equals any other, whatever its version.
     */
    override fun equals(other: Any?): Boolean {
        return other is StoreMigration
    }

    override fun hashCode() = 19

    companion object
}
