/*
 * Routes Realm persistence requests for 72 news-storage model classes to the proxy type that does
 * the real work for each class. Most methods first find the model class of their argument. For a
 * managed proxy that means stepping up to its superclass. They then walk an if-else chain of
 * Class.equals tests and call the matching proxy's static method or constructor. Any class outside
 * the chains ends in ProxyMediator.unsupportedClass or unsupportedClassName. The only shared state
 * is the immutable MODEL_CLASSES set, plus the object context that newInstance fills and clears
 * around each proxy construction. A new model class must be added to every chain, to the set and
 * to the schema map together.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.fenroria.news.lib.news.data.storage.entities.AutoStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement;
import ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.DetailsVideoStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.FooterStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.ForeignAgentStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.HeaderStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.SpoilerStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverRecordStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverThemeStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.TwitterStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.WhitespaceStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.YoutubeVideoStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject;
import ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.ProxyMediator;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

/**
 * Registered as a Realm module and extending ProxyMediator, this mediator declares no instance
 * fields, so everything it knows is the fixed list of classes written into each chain. Every chain
 * lists the classes in the same order: the menu group first, then the details group, then the
 * top-level entities group, each in descending alphabetical order. Keeping that order makes it
 * possible to check by eye that a class added to one chain was added to all the others at the same
 * position.
 */
@RealmModule
class NewsRealmModuleMediator extends ProxyMediator {

    /**
     * Holds the complete set of model classes this mediator serves, and it is the set returned by
     * getModelClasses. It is built once in the static initializer below and never changes
     * afterwards. Its membership has to match the classes handled in every dispatch chain. A class
     * listed here but missing from one chain would still end in unsupportedClass when that chain
     * runs. A class handled in the chains but missing here would be absent from what
     * getModelClasses reports.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 72 matches the number of add calls that follow. Traced through
        // java.util.HashMap, a requested capacity of 72 is rounded up to a table of 128 buckets
        // with a resize threshold of 96 (128 × 0.75). All 72 entries therefore fit without a
        // rehash while the set is being filled. If more classes are added later, the capacity hint
        // only affects speed, never correctness.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(72);
        // The order of these add calls has no effect on the resulting set, because a HashSet keeps
        // no insertion order; the order here only mirrors the dispatch chains so the lists can be
        // compared side by side. Adding the same class twice is silently ignored by the set. A
        // duplicated line therefore leaves the set unchanged, and it could hide the fact that a
        // different, intended class was never added.
        modelClasses.add(ThemeStoredObject.class);
        modelClasses.add(RubricStoredObject.class);
        modelClasses.add(MenuStoredObject.class);
        // HotNewStoreObject is spelled without the d that the other names carry.
        // getSimpleClassName returns exactly this spelling and getModelClass expects it, so any
        // class name passed to or compared against this mediator must use that form. A corrected
        // spelling in one place only would break the round trip between the two methods.
        modelClasses.add(HotNewStoreObject.class);
        modelClasses.add(YoutubeVideoStoredObject.class);
        modelClasses.add(YesNoTestStoredObject.class);
        modelClasses.add(YesNoTestResultStoredObject.class);
        modelClasses.add(YesNoTestQuestionStoredObject.class);
        modelClasses.add(YesNoTestAnswerStoredObject.class);
        modelClasses.add(WhitespaceStoredObject.class);
        modelClasses.add(VoteStoredObject.class);
        modelClasses.add(VideoStoredObject.class);
        modelClasses.add(TwitterStoredObject.class);
        modelClasses.add(TestStoredObject.class);
        modelClasses.add(TestResultStoredObject.class);
        modelClasses.add(TestAnswerStoredObject.class);
        modelClasses.add(TableStoredObject.class);
        modelClasses.add(SupercoverThemeStoredObject.class);
        modelClasses.add(SupercoverStoredObject.class);
        modelClasses.add(SupercoverRecordStoredObject.class);
        modelClasses.add(SubtitleStoredObject.class);
        modelClasses.add(SpoilerStoredObject.class);
        modelClasses.add(SettingsStoredObject.class);
        modelClasses.add(ReferenceStoredObject.class);
        modelClasses.add(QuoteStoredObject.class);
        modelClasses.add(PostItemStoredObject.class);
        modelClasses.add(PollStoredObject.class);
        modelClasses.add(PollResultStoredObject.class);
        modelClasses.add(PollAnswerStoredObject.class);
        modelClasses.add(PhotoStoredObject.class);
        modelClasses.add(ParagraphStoredObject.class);
        modelClasses.add(OpinionDisclaimerStoredObject.class);
        modelClasses.add(NewsDetailsStoredObject.class);
        modelClasses.add(LogoStoredObject.class);
        modelClasses.add(LinkedNewsStoredObject.class);
        modelClasses.add(InstagramStoredObject.class);
        modelClasses.add(InsetStoredObject.class);
        modelClasses.add(ImagesPollStoredObject.class);
        modelClasses.add(IFrameStoredObject.class);
        modelClasses.add(HeaderStoredObject.class);
        modelClasses.add(GifStoredObject.class);
        modelClasses.add(GalleryStoredObject.class);
        modelClasses.add(ForeignAgentStoredObject.class);
        modelClasses.add(FooterStoredObject.class);
        modelClasses.add(FeedbackStoredObject.class);
        modelClasses.add(DoublePhotoStoredObject.class);
        modelClasses.add(DocumentStoredObject.class);
        modelClasses.add(DisclaimerStoredObject.class);
        modelClasses.add(DetailsVideoStoredObject.class);
        modelClasses.add(CustomWidgetStoredObject.class);
        modelClasses.add(CommercialLabelStoredObject.class);
        modelClasses.add(CategoryStoredObject.class);
        modelClasses.add(CardItemStoredObject.class);
        // BlockElement is the one class in the details group whose name lacks the StoredObject
        // suffix. It is registered and dispatched exactly like the rest. Its proxy is
        // BlockElementRealmProxy, its column info type is BlockElementColumnInfo, and its string
        // name in getSimpleClassName and getModelClass is "BlockElement".
        modelClasses.add(BlockElement.class);
        modelClasses.add(AudioStoredObject.class);
        modelClasses.add(AnswerStoredObject.class);
        modelClasses.add(AnswerPollStoredObject.class);
        modelClasses.add(AdsBannerStoredObject.class);
        // From here on the entries come from the top-level entities package rather than the
        // details package, and the descending alphabetical order starts again at
        // WeatherStoredObject. The same boundary appears at the same place in every chain below.
        // That includes the fully qualified name literals in updateEmbeddedObject, which switch
        // prefix at this class.
        modelClasses.add(WeatherStoredObject.class);
        modelClasses.add(VideoOfTheDayStoredObject.class);
        modelClasses.add(TrafficStoredObject.class);
        modelClasses.add(StoriesStoredObject.class);
        modelClasses.add(SlideStoredObject.class);
        modelClasses.add(ReferenceStoriesStoredObject.class);
        modelClasses.add(PhotoOfTheDayStoredObject.class);
        modelClasses.add(PathStoredObject.class);
        modelClasses.add(OpinionStoredObject.class);
        modelClasses.add(ListNewsParamsStoredObject.class);
        modelClasses.add(DigestMetaStoredObject.class);
        modelClasses.add(CurrencyStoredObject.class);
        modelClasses.add(ConfigItemStoredObject.class);
        modelClasses.add(AutoStoredObject.class);
        // Wrapping with Collections.unmodifiableSet lets getModelClasses hand out this one shared
        // instance directly. Callers that try add, remove or clear get
        // UnsupportedOperationException instead of changing the mediator's view of the schema. The
        // local modelClasses reference goes out of scope when the initializer ends, so no writable
        // alias of the backing HashSet survives.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Hands realm, obj, the update flag, cache and flags unchanged to the matching proxy's static
     * copyOrUpdate and returns its result narrowed to E with clazz.cast. Before that call it looks
     * up the class's column info through realm.getSchema().getColumnInfo and downcasts it to the
     * proxy's own ColumnInfo subtype. The same cache and flags objects are passed through, not
     * copied. Anything the proxy records in cache is therefore visible to the caller after the
     * call returns.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,
            RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // clazz, resolved just above, decides the branch. For a managed PollStoredObjectProxy
        // instance, instanceof RealmObjectProxy is true and getSuperclass gives PollStoredObject.
        // For an unmanaged PollStoredObject, getClass already gives PollStoredObject. Either way
        // the PollStoredObject branch is taken. An unmanaged object of some further subclass of a
        // model class fits neither case: its own class matches no branch and the call ends in
        // unsupportedClass.
        if (clazz.equals(ThemeStoredObject.class)) {
            // getColumnInfo is asked about the model class ThemeStoredObject, not the proxy class.
            // Its result is cast to ThemeStoredObjectProxy.ThemeStoredObjectColumnInfo. The cast
            // assumes the schema holds exactly the column info type this proxy works with. If it
            // held another type, the call would fail here with ClassCastException before the
            // proxy's copyOrUpdate is even entered.
            return clazz.cast(ThemeStoredObjectProxy.copyOrUpdate(realm, (ThemeStoredObjectProxy.ThemeStoredObjectColumnInfo) realm.getSchema().getColumnInfo(ThemeStoredObject.class), (ThemeStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(RubricStoredObject.class)) {
            // RubricStoredObject is second in every chain. Resolving it costs one failed
            // Class.equals test against ThemeStoredObject before the match. Class does not
            // override equals, so each test is a plain reference comparison and the walk stays
            // cheap.
            return clazz.cast(RubricStoredObjectProxy.copyOrUpdate(realm, (RubricStoredObjectProxy.RubricStoredObjectColumnInfo) realm.getSchema().getColumnInfo(RubricStoredObject.class), (RubricStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(MenuStoredObject.class)) {
            // MenuStoredObject is one of the classes whose proxy carries the RealmProxy suffix,
            // while its neighbours use plain Proxy. The naming pattern is not uniform, so each
            // branch has to name the proxy that exists for its own class. The same proxy,
            // MenuStoredObjectRealmProxy, must appear for MenuStoredObject in every chain of this
            // mediator, including newInstance and both insertList chains.
            return clazz.cast(MenuStoredObjectRealmProxy.copyOrUpdate(realm, (MenuStoredObjectRealmProxy.MenuStoredObjectColumnInfo) realm.getSchema().getColumnInfo(MenuStoredObject.class), (MenuStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(HotNewStoreObject.class)) {
            return clazz.cast(HotNewStoreObjectProxy.copyOrUpdate(realm, (HotNewStoreObjectProxy.HotNewStoreObjectColumnInfo) realm.getSchema().getColumnInfo(HotNewStoreObject.class), (HotNewStoreObject) obj, update, cache, flags));
        } else if (clazz.equals(YoutubeVideoStoredObject.class)) {
            return clazz.cast(YoutubeVideoStoredObjectProxy.copyOrUpdate(realm, (YoutubeVideoStoredObjectProxy.YoutubeVideoStoredObjectColumnInfo) realm.getSchema().getColumnInfo(YoutubeVideoStoredObject.class), (YoutubeVideoStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(YesNoTestStoredObject.class)) {
            // YesNoTestStoredObject is one of the ten classes that hasPrimaryKey reports true for.
            // Of the four YesNoTest classes next to it, it is the only one in that list; the
            // result, question and answer classes are not. Any change to how this class is copied
            // or inserted should therefore be checked against hasPrimaryKey as well.
            return clazz.cast(YesNoTestStoredObjectProxy.copyOrUpdate(realm, (YesNoTestStoredObjectProxy.YesNoTestStoredObjectColumnInfo) realm.getSchema().getColumnInfo(YesNoTestStoredObject.class), (YesNoTestStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(YesNoTestResultStoredObject.class)) {
            return clazz.cast(YesNoTestResultStoredObjectProxy.copyOrUpdate(realm, (YesNoTestResultStoredObjectProxy.YesNoTestResultStoredObjectColumnInfo) realm.getSchema().getColumnInfo(YesNoTestResultStoredObject.class), (YesNoTestResultStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(YesNoTestQuestionStoredObject.class)) {
            return clazz.cast(YesNoTestQuestionStoredObjectProxy.copyOrUpdate(realm, (YesNoTestQuestionStoredObjectProxy.YesNoTestQuestionStoredObjectColumnInfo) realm.getSchema().getColumnInfo(YesNoTestQuestionStoredObject.class), (YesNoTestQuestionStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(YesNoTestAnswerStoredObject.class)) {
            // YesNoTestAnswerStoredObject, TestAnswerStoredObject, AnswerStoredObject,
            // AnswerPollStoredObject and PollAnswerStoredObject are five distinct classes with
            // similar names. Each has its own branch and its own proxy. Because matching uses
            // exact Class.equals, none of them can fall into another's branch, even though some
            // may share fields.
            return clazz.cast(YesNoTestAnswerStoredObjectProxy.copyOrUpdate(realm, (YesNoTestAnswerStoredObjectProxy.YesNoTestAnswerStoredObjectColumnInfo) realm.getSchema().getColumnInfo(YesNoTestAnswerStoredObject.class), (YesNoTestAnswerStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(WhitespaceStoredObject.class)) {
            return clazz.cast(WhitespaceStoredObjectProxy.copyOrUpdate(realm, (WhitespaceStoredObjectProxy.WhitespaceStoredObjectColumnInfo) realm.getSchema().getColumnInfo(WhitespaceStoredObject.class), (WhitespaceStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(VoteStoredObject.class)) {
            return clazz.cast(VoteStoredObjectProxy.copyOrUpdate(realm, (VoteStoredObjectProxy.VoteStoredObjectColumnInfo) realm.getSchema().getColumnInfo(VoteStoredObject.class), (VoteStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(VideoStoredObject.class)) {
            // VideoStoredObject is one of four separate video classes handled here, each with its
            // own proxy. The others are YoutubeVideoStoredObject, DetailsVideoStoredObject and
            // VideoOfTheDayStoredObject. A change meant for one of them does not reach the others
            // through this mediator.
            return clazz.cast(VideoStoredObjectProxy.copyOrUpdate(realm, (VideoStoredObjectProxy.VideoStoredObjectColumnInfo) realm.getSchema().getColumnInfo(VideoStoredObject.class), (VideoStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(TwitterStoredObject.class)) {
            return clazz.cast(TwitterStoredObjectProxy.copyOrUpdate(realm, (TwitterStoredObjectProxy.TwitterStoredObjectColumnInfo) realm.getSchema().getColumnInfo(TwitterStoredObject.class), (TwitterStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(TestStoredObject.class)) {
            // TestStoredObject uses TestStoredObjectRealmProxy, while its neighbours
            // TestResultStoredObject and TestAnswerStoredObject use the plain Proxy suffix. When
            // editing nearby branches, keep each proxy and ColumnInfo name matched to its own
            // class rather than copying the pattern from the line above.
            return clazz.cast(TestStoredObjectRealmProxy.copyOrUpdate(realm, (TestStoredObjectRealmProxy.TestStoredObjectColumnInfo) realm.getSchema().getColumnInfo(TestStoredObject.class), (TestStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(TestResultStoredObject.class)) {
            return clazz.cast(TestResultStoredObjectProxy.copyOrUpdate(realm, (TestResultStoredObjectProxy.TestResultStoredObjectColumnInfo) realm.getSchema().getColumnInfo(TestResultStoredObject.class), (TestResultStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(TestAnswerStoredObject.class)) {
            return clazz.cast(TestAnswerStoredObjectProxy.copyOrUpdate(realm, (TestAnswerStoredObjectProxy.TestAnswerStoredObjectColumnInfo) realm.getSchema().getColumnInfo(TestAnswerStoredObject.class), (TestAnswerStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(TableStoredObject.class)) {
            return clazz.cast(TableStoredObjectProxy.copyOrUpdate(realm, (TableStoredObjectProxy.TableStoredObjectColumnInfo) realm.getSchema().getColumnInfo(TableStoredObject.class), (TableStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(SupercoverThemeStoredObject.class)) {
            // SupercoverThemeStoredObject maps to SupercoverThemeProxy, a name without the
            // StoredObject part, yet its column info type is still named
            // SupercoverThemeStoredObjectColumnInfo. Both names are used exactly as they stand in
            // every chain. It is the first of three Supercover classes, and hasPrimaryKey reports
            // true for all three.
            return clazz.cast(SupercoverThemeProxy.copyOrUpdate(realm, (SupercoverThemeProxy.SupercoverThemeStoredObjectColumnInfo) realm.getSchema().getColumnInfo(SupercoverThemeStoredObject.class), (SupercoverThemeStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(SupercoverStoredObject.class)) {
            return clazz.cast(SupercoverStoredObjectProxy.copyOrUpdate(realm, (SupercoverStoredObjectProxy.SupercoverStoredObjectColumnInfo) realm.getSchema().getColumnInfo(SupercoverStoredObject.class), (SupercoverStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(SupercoverRecordStoredObject.class)) {
            return clazz.cast(SupercoverRecordStoredObjectProxy.copyOrUpdate(realm, (SupercoverRecordStoredObjectProxy.SupercoverRecordStoredObjectColumnInfo) realm.getSchema().getColumnInfo(SupercoverRecordStoredObject.class), (SupercoverRecordStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(SubtitleStoredObject.class)) {
            return clazz.cast(SubtitleStoredObjectProxy.copyOrUpdate(realm, (SubtitleStoredObjectProxy.SubtitleStoredObjectColumnInfo) realm.getSchema().getColumnInfo(SubtitleStoredObject.class), (SubtitleStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(SpoilerStoredObject.class)) {
            return clazz.cast(SpoilerStoredObjectProxy.copyOrUpdate(realm, (SpoilerStoredObjectProxy.SpoilerStoredObjectColumnInfo) realm.getSchema().getColumnInfo(SpoilerStoredObject.class), (SpoilerStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(SettingsStoredObject.class)) {
            return clazz.cast(SettingsStoredObjectRealmProxy.copyOrUpdate(realm, (SettingsStoredObjectRealmProxy.SettingsStoredObjectColumnInfo) realm.getSchema().getColumnInfo(SettingsStoredObject.class), (SettingsStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(ReferenceStoredObject.class)) {
            return clazz.cast(ReferenceStoredObjectProxy.copyOrUpdate(realm, (ReferenceStoredObjectProxy.ReferenceStoredObjectColumnInfo) realm.getSchema().getColumnInfo(ReferenceStoredObject.class), (ReferenceStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(QuoteStoredObject.class)) {
            return clazz.cast(QuoteStoredObjectProxy.copyOrUpdate(realm, (QuoteStoredObjectProxy.QuoteStoredObjectColumnInfo) realm.getSchema().getColumnInfo(QuoteStoredObject.class), (QuoteStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(PostItemStoredObject.class)) {
            // PostItemStoredObject is one of the ten classes hasPrimaryKey reports true for. The
            // update and flags passed through here therefore reach the proxy of a class with a
            // primary key, which is true for only ten of the 72 branches in this chain. Its proxy
            // carries the RealmProxy suffix.
            return clazz.cast(PostItemStoredObjectRealmProxy.copyOrUpdate(realm, (PostItemStoredObjectRealmProxy.PostItemStoredObjectColumnInfo) realm.getSchema().getColumnInfo(PostItemStoredObject.class), (PostItemStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(PollStoredObject.class)) {
            // The poll classes come as three: PollStoredObject with PollStoredObjectProxy,
            // PollResultStoredObject with PollResultStoredObjectProxy, and PollAnswerStoredObject
            // with PollAnswerStoredObjectRealmProxy. Only the first is in hasPrimaryKey's list.
            // ImagesPollStoredObject and AnswerPollStoredObject are further separate classes with
            // their own branches.
            return clazz.cast(PollStoredObjectProxy.copyOrUpdate(realm, (PollStoredObjectProxy.PollStoredObjectColumnInfo) realm.getSchema().getColumnInfo(PollStoredObject.class), (PollStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(PollResultStoredObject.class)) {
            return clazz.cast(PollResultStoredObjectProxy.copyOrUpdate(realm, (PollResultStoredObjectProxy.PollResultStoredObjectColumnInfo) realm.getSchema().getColumnInfo(PollResultStoredObject.class), (PollResultStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(PollAnswerStoredObject.class)) {
            return clazz.cast(PollAnswerStoredObjectRealmProxy.copyOrUpdate(realm, (PollAnswerStoredObjectRealmProxy.PollAnswerStoredObjectColumnInfo) realm.getSchema().getColumnInfo(PollAnswerStoredObject.class), (PollAnswerStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(PhotoStoredObject.class)) {
            // PhotoStoredObject and PhotoOfTheDayStoredObject are different classes in different
            // packages, each with its own proxy. The first sits in the details group and the
            // second near the end of the chain in the top-level group. DoublePhotoStoredObject is
            // a third, separate class.
            return clazz.cast(PhotoStoredObjectProxy.copyOrUpdate(realm, (PhotoStoredObjectProxy.PhotoStoredObjectColumnInfo) realm.getSchema().getColumnInfo(PhotoStoredObject.class), (PhotoStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(ParagraphStoredObject.class)) {
            return clazz.cast(ParagraphStoredObjectProxy.copyOrUpdate(realm, (ParagraphStoredObjectProxy.ParagraphStoredObjectColumnInfo) realm.getSchema().getColumnInfo(ParagraphStoredObject.class), (ParagraphStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(OpinionDisclaimerStoredObject.class)) {
            return clazz.cast(OpinionDisclaimerStoredObjectRealmProxy.copyOrUpdate(realm, (OpinionDisclaimerStoredObjectRealmProxy.OpinionDisclaimerStoredObjectColumnInfo) realm.getSchema().getColumnInfo(OpinionDisclaimerStoredObject.class), (OpinionDisclaimerStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(NewsDetailsStoredObject.class)) {
            // NewsDetailsStoredObject, handled by NewsDetailsStoredObjectRealmProxy, is another
            // class in hasPrimaryKey's list. It is the 33rd branch, so reaching it costs 32 failed
            // Class.equals tests before the match.
            return clazz.cast(NewsDetailsStoredObjectRealmProxy.copyOrUpdate(realm, (NewsDetailsStoredObjectRealmProxy.NewsDetailsStoredObjectColumnInfo) realm.getSchema().getColumnInfo(NewsDetailsStoredObject.class), (NewsDetailsStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(LogoStoredObject.class)) {
            return clazz.cast(LogoStoredObjectProxy.copyOrUpdate(realm, (LogoStoredObjectProxy.LogoStoredObjectColumnInfo) realm.getSchema().getColumnInfo(LogoStoredObject.class), (LogoStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(LinkedNewsStoredObject.class)) {
            return clazz.cast(LinkedNewsStoredObjectProxy.copyOrUpdate(realm, (LinkedNewsStoredObjectProxy.LinkedNewsStoredObjectColumnInfo) realm.getSchema().getColumnInfo(LinkedNewsStoredObject.class), (LinkedNewsStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(InstagramStoredObject.class)) {
            return clazz.cast(InstagramStoredObjectProxy.copyOrUpdate(realm, (InstagramStoredObjectProxy.InstagramStoredObjectColumnInfo) realm.getSchema().getColumnInfo(InstagramStoredObject.class), (InstagramStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(InsetStoredObject.class)) {
            return clazz.cast(InsetStoredObjectProxy.copyOrUpdate(realm, (InsetStoredObjectProxy.InsetStoredObjectColumnInfo) realm.getSchema().getColumnInfo(InsetStoredObject.class), (InsetStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(ImagesPollStoredObject.class)) {
            return clazz.cast(ImagesPollStoredObjectRealmProxy.copyOrUpdate(realm, (ImagesPollStoredObjectRealmProxy.ImagesPollStoredObjectColumnInfo) realm.getSchema().getColumnInfo(ImagesPollStoredObject.class), (ImagesPollStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(IFrameStoredObject.class)) {
            return clazz.cast(IFrameStoredObjectProxy.copyOrUpdate(realm, (IFrameStoredObjectProxy.IFrameStoredObjectColumnInfo) realm.getSchema().getColumnInfo(IFrameStoredObject.class), (IFrameStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(HeaderStoredObject.class)) {
            // HeaderStoredObject and FooterStoredObject have separate branches with differently
            // suffixed proxies: HeaderStoredObjectRealmProxy for the first and
            // FooterStoredObjectProxy for the second. Each pairing must stay the same in every
            // chain.
            return clazz.cast(HeaderStoredObjectRealmProxy.copyOrUpdate(realm, (HeaderStoredObjectRealmProxy.HeaderStoredObjectColumnInfo) realm.getSchema().getColumnInfo(HeaderStoredObject.class), (HeaderStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(GifStoredObject.class)) {
            return clazz.cast(GifStoredObjectProxy.copyOrUpdate(realm, (GifStoredObjectProxy.GifStoredObjectColumnInfo) realm.getSchema().getColumnInfo(GifStoredObject.class), (GifStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(GalleryStoredObject.class)) {
            return clazz.cast(GalleryStoredObjectProxy.copyOrUpdate(realm, (GalleryStoredObjectProxy.GalleryStoredObjectColumnInfo) realm.getSchema().getColumnInfo(GalleryStoredObject.class), (GalleryStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(ForeignAgentStoredObject.class)) {
            return clazz.cast(ForeignAgentStoredObjectRealmProxy.copyOrUpdate(realm, (ForeignAgentStoredObjectRealmProxy.ForeignAgentStoredObjectColumnInfo) realm.getSchema().getColumnInfo(ForeignAgentStoredObject.class), (ForeignAgentStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(FooterStoredObject.class)) {
            return clazz.cast(FooterStoredObjectProxy.copyOrUpdate(realm, (FooterStoredObjectProxy.FooterStoredObjectColumnInfo) realm.getSchema().getColumnInfo(FooterStoredObject.class), (FooterStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(FeedbackStoredObject.class)) {
            return clazz.cast(FeedbackStoredObjectRealmProxy.copyOrUpdate(realm, (FeedbackStoredObjectRealmProxy.FeedbackStoredObjectColumnInfo) realm.getSchema().getColumnInfo(FeedbackStoredObject.class), (FeedbackStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(DoublePhotoStoredObject.class)) {
            return clazz.cast(DoublePhotoStoredObjectProxy.copyOrUpdate(realm, (DoublePhotoStoredObjectProxy.DoublePhotoStoredObjectColumnInfo) realm.getSchema().getColumnInfo(DoublePhotoStoredObject.class), (DoublePhotoStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(DocumentStoredObject.class)) {
            return clazz.cast(DocumentStoredObjectProxy.copyOrUpdate(realm, (DocumentStoredObjectProxy.DocumentStoredObjectColumnInfo) realm.getSchema().getColumnInfo(DocumentStoredObject.class), (DocumentStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(DisclaimerStoredObject.class)) {
            return clazz.cast(DisclaimerStoredObjectProxy.copyOrUpdate(realm, (DisclaimerStoredObjectProxy.DisclaimerStoredObjectColumnInfo) realm.getSchema().getColumnInfo(DisclaimerStoredObject.class), (DisclaimerStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(DetailsVideoStoredObject.class)) {
            return clazz.cast(DetailsVideoStoredObjectProxy.copyOrUpdate(realm, (DetailsVideoStoredObjectProxy.DetailsVideoStoredObjectColumnInfo) realm.getSchema().getColumnInfo(DetailsVideoStoredObject.class), (DetailsVideoStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(CustomWidgetStoredObject.class)) {
            return clazz.cast(CustomWidgetStoredObjectProxy.copyOrUpdate(realm, (CustomWidgetStoredObjectProxy.CustomWidgetStoredObjectColumnInfo) realm.getSchema().getColumnInfo(CustomWidgetStoredObject.class), (CustomWidgetStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(CommercialLabelStoredObject.class)) {
            return clazz.cast(CommercialLabelStoredObjectProxy.copyOrUpdate(realm, (CommercialLabelStoredObjectProxy.CommercialLabelStoredObjectColumnInfo) realm.getSchema().getColumnInfo(CommercialLabelStoredObject.class), (CommercialLabelStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(CategoryStoredObject.class)) {
            return clazz.cast(CategoryStoredObjectRealmProxy.copyOrUpdate(realm, (CategoryStoredObjectRealmProxy.CategoryStoredObjectColumnInfo) realm.getSchema().getColumnInfo(CategoryStoredObject.class), (CategoryStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(CardItemStoredObject.class)) {
            return clazz.cast(CardItemStoredObjectProxy.copyOrUpdate(realm, (CardItemStoredObjectProxy.CardItemStoredObjectColumnInfo) realm.getSchema().getColumnInfo(CardItemStoredObject.class), (CardItemStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(BlockElement.class)) {
            // BlockElement is the 54th comparison in this chain. Its proxy and column info type,
            // BlockElementRealmProxy and BlockElementColumnInfo, both lack the StoredObject part,
            // just as the class name does.
            return clazz.cast(BlockElementRealmProxy.copyOrUpdate(realm, (BlockElementRealmProxy.BlockElementColumnInfo) realm.getSchema().getColumnInfo(BlockElement.class), (BlockElement) obj, update, cache, flags));
        } else if (clazz.equals(AudioStoredObject.class)) {
            return clazz.cast(AudioStoredObjectProxy.copyOrUpdate(realm, (AudioStoredObjectProxy.AudioStoredObjectColumnInfo) realm.getSchema().getColumnInfo(AudioStoredObject.class), (AudioStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(AnswerStoredObject.class)) {
            return clazz.cast(AnswerStoredObjectProxy.copyOrUpdate(realm, (AnswerStoredObjectProxy.AnswerStoredObjectColumnInfo) realm.getSchema().getColumnInfo(AnswerStoredObject.class), (AnswerStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(AnswerPollStoredObject.class)) {
            return clazz.cast(AnswerPollStoredObjectProxy.copyOrUpdate(realm, (AnswerPollStoredObjectProxy.AnswerPollStoredObjectColumnInfo) realm.getSchema().getColumnInfo(AnswerPollStoredObject.class), (AnswerPollStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(AdsBannerStoredObject.class)) {
            return clazz.cast(AdsBannerStoredObjectProxy.copyOrUpdate(realm, (AdsBannerStoredObjectProxy.AdsBannerStoredObjectColumnInfo) realm.getSchema().getColumnInfo(AdsBannerStoredObject.class), (AdsBannerStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(WeatherStoredObject.class)) {
            // WeatherStoredObject opens the top-level group, the 59th branch. From here on the
            // model classes come from the entities package rather than details, but dispatch works
            // exactly as before.
            return clazz.cast(WeatherStoredObjectProxy.copyOrUpdate(realm, (WeatherStoredObjectProxy.WeatherStoredObjectColumnInfo) realm.getSchema().getColumnInfo(WeatherStoredObject.class), (WeatherStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(VideoOfTheDayStoredObject.class)) {
            return clazz.cast(VideoOfTheDayStoredObjectProxy.copyOrUpdate(realm, (VideoOfTheDayStoredObjectProxy.VideoOfTheDayStoredObjectColumnInfo) realm.getSchema().getColumnInfo(VideoOfTheDayStoredObject.class), (VideoOfTheDayStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(TrafficStoredObject.class)) {
            return clazz.cast(TrafficStoredObjectProxy.copyOrUpdate(realm, (TrafficStoredObjectProxy.TrafficStoredObjectColumnInfo) realm.getSchema().getColumnInfo(TrafficStoredObject.class), (TrafficStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(StoriesStoredObject.class)) {
            // StoriesStoredObject and SlideStoredObject, the next branch, are both in
            // hasPrimaryKey's list, and both use RealmProxy-suffixed proxies.
            // ReferenceStoriesStoredObject right after them is not in that list. Reference-like
            // names do not imply a primary key.
            return clazz.cast(StoriesStoredObjectRealmProxy.copyOrUpdate(realm, (StoriesStoredObjectRealmProxy.StoriesStoredObjectColumnInfo) realm.getSchema().getColumnInfo(StoriesStoredObject.class), (StoriesStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(SlideStoredObject.class)) {
            return clazz.cast(SlideStoredObjectRealmProxy.copyOrUpdate(realm, (SlideStoredObjectRealmProxy.SlideStoredObjectColumnInfo) realm.getSchema().getColumnInfo(SlideStoredObject.class), (SlideStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(ReferenceStoriesStoredObject.class)) {
            return clazz.cast(ReferenceStoriesStoredObjectRealmProxy.copyOrUpdate(realm, (ReferenceStoriesStoredObjectRealmProxy.ReferenceStoriesStoredObjectColumnInfo) realm.getSchema().getColumnInfo(ReferenceStoriesStoredObject.class), (ReferenceStoriesStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(PhotoOfTheDayStoredObject.class)) {
            return clazz.cast(PhotoOfTheDayStoredObjectProxy.copyOrUpdate(realm, (PhotoOfTheDayStoredObjectProxy.PhotoOfTheDayStoredObjectColumnInfo) realm.getSchema().getColumnInfo(PhotoOfTheDayStoredObject.class), (PhotoOfTheDayStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(PathStoredObject.class)) {
            return clazz.cast(PathStoredObjectRealmProxy.copyOrUpdate(realm, (PathStoredObjectRealmProxy.PathStoredObjectColumnInfo) realm.getSchema().getColumnInfo(PathStoredObject.class), (PathStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(OpinionStoredObject.class)) {
            // OpinionStoredObject and OpinionDisclaimerStoredObject are separate classes in
            // separate packages. Both use proxies with the RealmProxy suffix, and they sit at
            // opposite ends of the chain.
            return clazz.cast(OpinionStoredObjectRealmProxy.copyOrUpdate(realm, (OpinionStoredObjectRealmProxy.OpinionStoredObjectColumnInfo) realm.getSchema().getColumnInfo(OpinionStoredObject.class), (OpinionStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(ListNewsParamsStoredObject.class)) {
            // ListNewsParamsStoredObject is the last of the ten primary-key classes in chain
            // order, and its proxy is ListNewsParamsStoredObjectProxy. After it, only
            // DigestMetaStoredObject, CurrencyStoredObject, ConfigItemStoredObject and
            // AutoStoredObject remain.
            return clazz.cast(ListNewsParamsStoredObjectProxy.copyOrUpdate(realm, (ListNewsParamsStoredObjectProxy.ListNewsParamsStoredObjectColumnInfo) realm.getSchema().getColumnInfo(ListNewsParamsStoredObject.class), (ListNewsParamsStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(DigestMetaStoredObject.class)) {
            return clazz.cast(DigestMetaStoredObjectRealmProxy.copyOrUpdate(realm, (DigestMetaStoredObjectRealmProxy.DigestMetaStoredObjectColumnInfo) realm.getSchema().getColumnInfo(DigestMetaStoredObject.class), (DigestMetaStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(CurrencyStoredObject.class)) {
            return clazz.cast(CurrencyStoredObjectProxy.copyOrUpdate(realm, (CurrencyStoredObjectProxy.CurrencyStoredObjectColumnInfo) realm.getSchema().getColumnInfo(CurrencyStoredObject.class), (CurrencyStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(ConfigItemStoredObject.class)) {
            return clazz.cast(ConfigItemStoredObjectProxy.copyOrUpdate(realm, (ConfigItemStoredObjectProxy.ConfigItemStoredObjectColumnInfo) realm.getSchema().getColumnInfo(ConfigItemStoredObject.class), (ConfigItemStoredObject) obj, update, cache, flags));
        } else if (clazz.equals(AutoStoredObject.class)) {
            // AutoStoredObject is checked last, so resolving it costs 72 Class.equals calls, 71 of
            // them failing. Each is a reference comparison, so even this worst case stays a short
            // linear walk.
            return clazz.cast(AutoStoredObjectProxy.copyOrUpdate(realm, (AutoStoredObjectProxy.AutoStoredObjectColumnInfo) realm.getSchema().getColumnInfo(AutoStoredObject.class), (AutoStoredObject) obj, update, cache, flags));
        } else {
            // Reached when clazz equals none of the 72 model classes.
            // ProxyMediator.unsupportedClass builds the exception and this line throws it, so the
            // method never returns null. Nothing has been handed to any proxy at this point,
            // because every proxy call sits inside a matched branch.
            throw ProxyMediator.unsupportedClass(clazz);
        }
    }

    /**
     * Builds the column info for one model class by handing schemaInfo to that proxy's static
     * createColumnInfo. Unlike copyOrUpdate, the argument is already a class rather than an
     * object, so there is no superclass step. A proxy class such as ThemeStoredObjectProxy.class
     * equals no listed model class and cannot be matched by any branch.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The same guard opens getSimpleClassName and newInstance. copyOrUpdate,
        // createDetachedCopy, insert, insertList, isEmbedded and updateEmbeddedObject skip it and
        // rely only on their final else. Whatever checkClass rejects fails here, before any proxy
        // is consulted.
        checkClass(clazz);

        if (clazz.equals(ThemeStoredObject.class)) {
            // schemaInfo is forwarded untouched, so which schema the resulting column info
            // reflects is decided by the caller, not by this mediator. The mediator only picks
            // which proxy builds the ColumnInfo for the given class.
            return ThemeStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RubricStoredObject.class)) {
            return RubricStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MenuStoredObject.class)) {
            return MenuStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HotNewStoreObject.class)) {
            return HotNewStoreObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(YoutubeVideoStoredObject.class)) {
            return YoutubeVideoStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(YesNoTestStoredObject.class)) {
            return YesNoTestStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(YesNoTestResultStoredObject.class)) {
            return YesNoTestResultStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(YesNoTestQuestionStoredObject.class)) {
            return YesNoTestQuestionStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(YesNoTestAnswerStoredObject.class)) {
            return YesNoTestAnswerStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WhitespaceStoredObject.class)) {
            return WhitespaceStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VoteStoredObject.class)) {
            return VoteStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VideoStoredObject.class)) {
            return VideoStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TwitterStoredObject.class)) {
            return TwitterStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TestStoredObject.class)) {
            // TestStoredObject again goes to TestStoredObjectRealmProxy. The proxy named in this
            // chain has to be the same one copyOrUpdate names for this class, because copyOrUpdate
            // casts the schema's column info to that proxy's TestStoredObjectColumnInfo.
            return TestStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TestResultStoredObject.class)) {
            return TestResultStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TestAnswerStoredObject.class)) {
            return TestAnswerStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TableStoredObject.class)) {
            return TableStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SupercoverThemeStoredObject.class)) {
            return SupercoverThemeProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SupercoverStoredObject.class)) {
            return SupercoverStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SupercoverRecordStoredObject.class)) {
            return SupercoverRecordStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SubtitleStoredObject.class)) {
            return SubtitleStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SpoilerStoredObject.class)) {
            return SpoilerStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SettingsStoredObject.class)) {
            return SettingsStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ReferenceStoredObject.class)) {
            return ReferenceStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(QuoteStoredObject.class)) {
            return QuoteStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PostItemStoredObject.class)) {
            return PostItemStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PollStoredObject.class)) {
            return PollStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PollResultStoredObject.class)) {
            return PollResultStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PollAnswerStoredObject.class)) {
            return PollAnswerStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PhotoStoredObject.class)) {
            return PhotoStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ParagraphStoredObject.class)) {
            return ParagraphStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OpinionDisclaimerStoredObject.class)) {
            return OpinionDisclaimerStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NewsDetailsStoredObject.class)) {
            return NewsDetailsStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LogoStoredObject.class)) {
            return LogoStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LinkedNewsStoredObject.class)) {
            return LinkedNewsStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InstagramStoredObject.class)) {
            return InstagramStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InsetStoredObject.class)) {
            return InsetStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ImagesPollStoredObject.class)) {
            return ImagesPollStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IFrameStoredObject.class)) {
            return IFrameStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HeaderStoredObject.class)) {
            return HeaderStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GifStoredObject.class)) {
            return GifStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GalleryStoredObject.class)) {
            return GalleryStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ForeignAgentStoredObject.class)) {
            return ForeignAgentStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FooterStoredObject.class)) {
            return FooterStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FeedbackStoredObject.class)) {
            return FeedbackStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DoublePhotoStoredObject.class)) {
            return DoublePhotoStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DocumentStoredObject.class)) {
            return DocumentStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DisclaimerStoredObject.class)) {
            return DisclaimerStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DetailsVideoStoredObject.class)) {
            return DetailsVideoStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomWidgetStoredObject.class)) {
            return CustomWidgetStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CommercialLabelStoredObject.class)) {
            return CommercialLabelStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CategoryStoredObject.class)) {
            return CategoryStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CardItemStoredObject.class)) {
            return CardItemStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BlockElement.class)) {
            // BlockElement's column info comes from BlockElementRealmProxy. Its name string
            // elsewhere is "BlockElement", with no suffix, so both the proxy and the name lookups
            // treat it as an ordinary model class.
            return BlockElementRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AudioStoredObject.class)) {
            return AudioStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AnswerStoredObject.class)) {
            return AnswerStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AnswerPollStoredObject.class)) {
            return AnswerPollStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AdsBannerStoredObject.class)) {
            return AdsBannerStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WeatherStoredObject.class)) {
            return WeatherStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VideoOfTheDayStoredObject.class)) {
            return VideoOfTheDayStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TrafficStoredObject.class)) {
            return TrafficStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StoriesStoredObject.class)) {
            return StoriesStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SlideStoredObject.class)) {
            return SlideStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ReferenceStoriesStoredObject.class)) {
            return ReferenceStoriesStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PhotoOfTheDayStoredObject.class)) {
            return PhotoOfTheDayStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PathStoredObject.class)) {
            return PathStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OpinionStoredObject.class)) {
            return OpinionStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ListNewsParamsStoredObject.class)) {
            return ListNewsParamsStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DigestMetaStoredObject.class)) {
            return DigestMetaStoredObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CurrencyStoredObject.class)) {
            return CurrencyStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ConfigItemStoredObject.class)) {
            return ConfigItemStoredObjectProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AutoStoredObject.class)) {
            return AutoStoredObjectProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for a class that checkClass let through but that has no branch in this
            // chain. One example is a class added to MODEL_CLASSES without extending this chain.
            // The throw keeps a missing branch from silently returning null column info.
            throw ProxyMediator.unsupportedClass(clazz);
        }
    }

    /**
     * Produces a detached copy of a managed object by calling the proxy's static
     * createDetachedCopy with a starting depth of 0, the caller's maxDepth and the caller's cache.
     * clazz is always taken from getSuperclass, so the input is expected to be a proxy instance.
     * The same cache map is passed on, not copied, so entries the proxy adds are visible to the
     * caller afterwards.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a managed proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // There is no instanceof test here, unlike in copyOrUpdate and insert. An unmanaged
        // PollStoredObject would resolve to whatever PollStoredObject itself extends, match no
        // branch and end in unsupportedClass. A managed PollStoredObjectProxy resolves to
        // PollStoredObject and is copied normally.
        if (clazz.equals(ThemeStoredObject.class)) {
            // The literal 0 is passed as the current depth for the object at the root of the copy,
            // and maxDepth is forwarded untouched. Any comparison between the two happens inside
            // the proxy, not here. The result is narrowed back to E with clazz.cast, as in
            // copyOrUpdate.
            return clazz.cast(ThemeStoredObjectProxy.createDetachedCopy((ThemeStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RubricStoredObject.class)) {
            return clazz.cast(RubricStoredObjectProxy.createDetachedCopy((RubricStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MenuStoredObject.class)) {
            return clazz.cast(MenuStoredObjectRealmProxy.createDetachedCopy((MenuStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HotNewStoreObject.class)) {
            return clazz.cast(HotNewStoreObjectProxy.createDetachedCopy((HotNewStoreObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(YoutubeVideoStoredObject.class)) {
            return clazz.cast(YoutubeVideoStoredObjectProxy.createDetachedCopy((YoutubeVideoStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(YesNoTestStoredObject.class)) {
            return clazz.cast(YesNoTestStoredObjectProxy.createDetachedCopy((YesNoTestStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(YesNoTestResultStoredObject.class)) {
            return clazz.cast(YesNoTestResultStoredObjectProxy.createDetachedCopy((YesNoTestResultStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(YesNoTestQuestionStoredObject.class)) {
            return clazz.cast(YesNoTestQuestionStoredObjectProxy.createDetachedCopy((YesNoTestQuestionStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(YesNoTestAnswerStoredObject.class)) {
            return clazz.cast(YesNoTestAnswerStoredObjectProxy.createDetachedCopy((YesNoTestAnswerStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WhitespaceStoredObject.class)) {
            return clazz.cast(WhitespaceStoredObjectProxy.createDetachedCopy((WhitespaceStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VoteStoredObject.class)) {
            return clazz.cast(VoteStoredObjectProxy.createDetachedCopy((VoteStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VideoStoredObject.class)) {
            return clazz.cast(VideoStoredObjectProxy.createDetachedCopy((VideoStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TwitterStoredObject.class)) {
            return clazz.cast(TwitterStoredObjectProxy.createDetachedCopy((TwitterStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TestStoredObject.class)) {
            // TestStoredObject is copied by TestStoredObjectRealmProxy. As in the other chains,
            // the cast on the argument cannot fail, because clazz was derived from this very
            // object's superclass and just matched TestStoredObject.class.
            return clazz.cast(TestStoredObjectRealmProxy.createDetachedCopy((TestStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TestResultStoredObject.class)) {
            return clazz.cast(TestResultStoredObjectProxy.createDetachedCopy((TestResultStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TestAnswerStoredObject.class)) {
            return clazz.cast(TestAnswerStoredObjectProxy.createDetachedCopy((TestAnswerStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TableStoredObject.class)) {
            return clazz.cast(TableStoredObjectProxy.createDetachedCopy((TableStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SupercoverThemeStoredObject.class)) {
            return clazz.cast(SupercoverThemeProxy.createDetachedCopy((SupercoverThemeStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SupercoverStoredObject.class)) {
            return clazz.cast(SupercoverStoredObjectProxy.createDetachedCopy((SupercoverStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SupercoverRecordStoredObject.class)) {
            return clazz.cast(SupercoverRecordStoredObjectProxy.createDetachedCopy((SupercoverRecordStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SubtitleStoredObject.class)) {
            return clazz.cast(SubtitleStoredObjectProxy.createDetachedCopy((SubtitleStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SpoilerStoredObject.class)) {
            return clazz.cast(SpoilerStoredObjectProxy.createDetachedCopy((SpoilerStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SettingsStoredObject.class)) {
            return clazz.cast(SettingsStoredObjectRealmProxy.createDetachedCopy((SettingsStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ReferenceStoredObject.class)) {
            return clazz.cast(ReferenceStoredObjectProxy.createDetachedCopy((ReferenceStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(QuoteStoredObject.class)) {
            return clazz.cast(QuoteStoredObjectProxy.createDetachedCopy((QuoteStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PostItemStoredObject.class)) {
            return clazz.cast(PostItemStoredObjectRealmProxy.createDetachedCopy((PostItemStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PollStoredObject.class)) {
            return clazz.cast(PollStoredObjectProxy.createDetachedCopy((PollStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PollResultStoredObject.class)) {
            return clazz.cast(PollResultStoredObjectProxy.createDetachedCopy((PollResultStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PollAnswerStoredObject.class)) {
            return clazz.cast(PollAnswerStoredObjectRealmProxy.createDetachedCopy((PollAnswerStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PhotoStoredObject.class)) {
            return clazz.cast(PhotoStoredObjectProxy.createDetachedCopy((PhotoStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ParagraphStoredObject.class)) {
            return clazz.cast(ParagraphStoredObjectProxy.createDetachedCopy((ParagraphStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OpinionDisclaimerStoredObject.class)) {
            return clazz.cast(OpinionDisclaimerStoredObjectRealmProxy.createDetachedCopy((OpinionDisclaimerStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NewsDetailsStoredObject.class)) {
            return clazz.cast(NewsDetailsStoredObjectRealmProxy.createDetachedCopy((NewsDetailsStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LogoStoredObject.class)) {
            return clazz.cast(LogoStoredObjectProxy.createDetachedCopy((LogoStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LinkedNewsStoredObject.class)) {
            return clazz.cast(LinkedNewsStoredObjectProxy.createDetachedCopy((LinkedNewsStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InstagramStoredObject.class)) {
            return clazz.cast(InstagramStoredObjectProxy.createDetachedCopy((InstagramStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InsetStoredObject.class)) {
            return clazz.cast(InsetStoredObjectProxy.createDetachedCopy((InsetStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ImagesPollStoredObject.class)) {
            return clazz.cast(ImagesPollStoredObjectRealmProxy.createDetachedCopy((ImagesPollStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(IFrameStoredObject.class)) {
            return clazz.cast(IFrameStoredObjectProxy.createDetachedCopy((IFrameStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HeaderStoredObject.class)) {
            return clazz.cast(HeaderStoredObjectRealmProxy.createDetachedCopy((HeaderStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GifStoredObject.class)) {
            return clazz.cast(GifStoredObjectProxy.createDetachedCopy((GifStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GalleryStoredObject.class)) {
            return clazz.cast(GalleryStoredObjectProxy.createDetachedCopy((GalleryStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ForeignAgentStoredObject.class)) {
            return clazz.cast(ForeignAgentStoredObjectRealmProxy.createDetachedCopy((ForeignAgentStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FooterStoredObject.class)) {
            return clazz.cast(FooterStoredObjectProxy.createDetachedCopy((FooterStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeedbackStoredObject.class)) {
            return clazz.cast(FeedbackStoredObjectRealmProxy.createDetachedCopy((FeedbackStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DoublePhotoStoredObject.class)) {
            return clazz.cast(DoublePhotoStoredObjectProxy.createDetachedCopy((DoublePhotoStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DocumentStoredObject.class)) {
            return clazz.cast(DocumentStoredObjectProxy.createDetachedCopy((DocumentStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DisclaimerStoredObject.class)) {
            return clazz.cast(DisclaimerStoredObjectProxy.createDetachedCopy((DisclaimerStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DetailsVideoStoredObject.class)) {
            return clazz.cast(DetailsVideoStoredObjectProxy.createDetachedCopy((DetailsVideoStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomWidgetStoredObject.class)) {
            return clazz.cast(CustomWidgetStoredObjectProxy.createDetachedCopy((CustomWidgetStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CommercialLabelStoredObject.class)) {
            return clazz.cast(CommercialLabelStoredObjectProxy.createDetachedCopy((CommercialLabelStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CategoryStoredObject.class)) {
            return clazz.cast(CategoryStoredObjectRealmProxy.createDetachedCopy((CategoryStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CardItemStoredObject.class)) {
            return clazz.cast(CardItemStoredObjectProxy.createDetachedCopy((CardItemStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BlockElement.class)) {
            // BlockElement detaches through BlockElementRealmProxy with the same depth 0 and
            // shared cache as every other class. Nothing in this mediator treats it differently
            // despite its shorter name.
            return clazz.cast(BlockElementRealmProxy.createDetachedCopy((BlockElement) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AudioStoredObject.class)) {
            return clazz.cast(AudioStoredObjectProxy.createDetachedCopy((AudioStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AnswerStoredObject.class)) {
            return clazz.cast(AnswerStoredObjectProxy.createDetachedCopy((AnswerStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AnswerPollStoredObject.class)) {
            return clazz.cast(AnswerPollStoredObjectProxy.createDetachedCopy((AnswerPollStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdsBannerStoredObject.class)) {
            return clazz.cast(AdsBannerStoredObjectProxy.createDetachedCopy((AdsBannerStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WeatherStoredObject.class)) {
            return clazz.cast(WeatherStoredObjectProxy.createDetachedCopy((WeatherStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VideoOfTheDayStoredObject.class)) {
            return clazz.cast(VideoOfTheDayStoredObjectProxy.createDetachedCopy((VideoOfTheDayStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TrafficStoredObject.class)) {
            return clazz.cast(TrafficStoredObjectProxy.createDetachedCopy((TrafficStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StoriesStoredObject.class)) {
            return clazz.cast(StoriesStoredObjectRealmProxy.createDetachedCopy((StoriesStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SlideStoredObject.class)) {
            return clazz.cast(SlideStoredObjectRealmProxy.createDetachedCopy((SlideStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ReferenceStoriesStoredObject.class)) {
            return clazz.cast(ReferenceStoriesStoredObjectRealmProxy.createDetachedCopy((ReferenceStoriesStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PhotoOfTheDayStoredObject.class)) {
            return clazz.cast(PhotoOfTheDayStoredObjectProxy.createDetachedCopy((PhotoOfTheDayStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PathStoredObject.class)) {
            return clazz.cast(PathStoredObjectRealmProxy.createDetachedCopy((PathStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OpinionStoredObject.class)) {
            return clazz.cast(OpinionStoredObjectRealmProxy.createDetachedCopy((OpinionStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ListNewsParamsStoredObject.class)) {
            return clazz.cast(ListNewsParamsStoredObjectProxy.createDetachedCopy((ListNewsParamsStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DigestMetaStoredObject.class)) {
            return clazz.cast(DigestMetaStoredObjectRealmProxy.createDetachedCopy((DigestMetaStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CurrencyStoredObject.class)) {
            return clazz.cast(CurrencyStoredObjectProxy.createDetachedCopy((CurrencyStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ConfigItemStoredObject.class)) {
            return clazz.cast(ConfigItemStoredObjectProxy.createDetachedCopy((ConfigItemStoredObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AutoStoredObject.class)) {
            return clazz.cast(AutoStoredObjectProxy.createDetachedCopy((AutoStoredObject) realmObject, 0, maxDepth, cache));
        } else {
            // A managed object whose superclass is not one of the 72 listed classes ends here. No
            // copy has been started, so the caller's cache is unchanged by this call.
            throw ProxyMediator.unsupportedClass(clazz);
        }
    }

    /**
     * Maps a model class to a fixed string name. In every branch that name equals the class's
     * simple name, and getModelClass below is its exact inverse over the same 72 names. The
     * strings are literals rather than clazz.getSimpleName(), so renaming a model class leaves its
     * returned name unchanged unless the literal is edited too.
     */
    @Override
    public String getSimpleClassName(Class<? extends RealmModel> clazz) {
        // Runs the checkClass guard first, as createColumnInfo and newInstance do. The chain below
        // then compares clazz by identity. A proxy class or other subclass that got past the guard
        // therefore fails every branch and reaches unsupportedClass.
        checkClass(clazz);

        if (clazz.equals(ThemeStoredObject.class)) {
            // Round-trip example: getSimpleClassName(ThemeStoredObject.class) returns
            // "ThemeStoredObject", and getModelClass("ThemeStoredObject") returns
            // ThemeStoredObject.class. Both directions have to be edited together, or the pair
            // stops agreeing for that class.
            return "ThemeStoredObject";
        } else if (clazz.equals(RubricStoredObject.class)) {
            return "RubricStoredObject";
        } else if (clazz.equals(MenuStoredObject.class)) {
            return "MenuStoredObject";
        } else if (clazz.equals(HotNewStoreObject.class)) {
            // The returned name keeps the class's own spelling, HotNewStoreObject. getModelClass
            // matches the identical literal at its fourth branch, so the round trip holds.
            return "HotNewStoreObject";
        } else if (clazz.equals(YoutubeVideoStoredObject.class)) {
            return "YoutubeVideoStoredObject";
        } else if (clazz.equals(YesNoTestStoredObject.class)) {
            return "YesNoTestStoredObject";
        } else if (clazz.equals(YesNoTestResultStoredObject.class)) {
            return "YesNoTestResultStoredObject";
        } else if (clazz.equals(YesNoTestQuestionStoredObject.class)) {
            return "YesNoTestQuestionStoredObject";
        } else if (clazz.equals(YesNoTestAnswerStoredObject.class)) {
            return "YesNoTestAnswerStoredObject";
        } else if (clazz.equals(WhitespaceStoredObject.class)) {
            return "WhitespaceStoredObject";
        } else if (clazz.equals(VoteStoredObject.class)) {
            return "VoteStoredObject";
        } else if (clazz.equals(VideoStoredObject.class)) {
            return "VideoStoredObject";
        } else if (clazz.equals(TwitterStoredObject.class)) {
            return "TwitterStoredObject";
        } else if (clazz.equals(TestStoredObject.class)) {
            return "TestStoredObject";
        } else if (clazz.equals(TestResultStoredObject.class)) {
            return "TestResultStoredObject";
        } else if (clazz.equals(TestAnswerStoredObject.class)) {
            return "TestAnswerStoredObject";
        } else if (clazz.equals(TableStoredObject.class)) {
            return "TableStoredObject";
        } else if (clazz.equals(SupercoverThemeStoredObject.class)) {
            return "SupercoverThemeStoredObject";
        } else if (clazz.equals(SupercoverStoredObject.class)) {
            return "SupercoverStoredObject";
        } else if (clazz.equals(SupercoverRecordStoredObject.class)) {
            return "SupercoverRecordStoredObject";
        } else if (clazz.equals(SubtitleStoredObject.class)) {
            return "SubtitleStoredObject";
        } else if (clazz.equals(SpoilerStoredObject.class)) {
            return "SpoilerStoredObject";
        } else if (clazz.equals(SettingsStoredObject.class)) {
            return "SettingsStoredObject";
        } else if (clazz.equals(ReferenceStoredObject.class)) {
            return "ReferenceStoredObject";
        } else if (clazz.equals(QuoteStoredObject.class)) {
            return "QuoteStoredObject";
        } else if (clazz.equals(PostItemStoredObject.class)) {
            return "PostItemStoredObject";
        } else if (clazz.equals(PollStoredObject.class)) {
            return "PollStoredObject";
        } else if (clazz.equals(PollResultStoredObject.class)) {
            return "PollResultStoredObject";
        } else if (clazz.equals(PollAnswerStoredObject.class)) {
            return "PollAnswerStoredObject";
        } else if (clazz.equals(PhotoStoredObject.class)) {
            return "PhotoStoredObject";
        } else if (clazz.equals(ParagraphStoredObject.class)) {
            return "ParagraphStoredObject";
        } else if (clazz.equals(OpinionDisclaimerStoredObject.class)) {
            return "OpinionDisclaimerStoredObject";
        } else if (clazz.equals(NewsDetailsStoredObject.class)) {
            return "NewsDetailsStoredObject";
        } else if (clazz.equals(LogoStoredObject.class)) {
            return "LogoStoredObject";
        } else if (clazz.equals(LinkedNewsStoredObject.class)) {
            return "LinkedNewsStoredObject";
        } else if (clazz.equals(InstagramStoredObject.class)) {
            return "InstagramStoredObject";
        } else if (clazz.equals(InsetStoredObject.class)) {
            return "InsetStoredObject";
        } else if (clazz.equals(ImagesPollStoredObject.class)) {
            // ImagesPollStoredObject keeps its full name here even though its proxy is
            // ImagesPollStoredObjectRealmProxy. The string follows the model class, never the
            // proxy name.
            return "ImagesPollStoredObject";
        } else if (clazz.equals(IFrameStoredObject.class)) {
            return "IFrameStoredObject";
        } else if (clazz.equals(HeaderStoredObject.class)) {
            return "HeaderStoredObject";
        } else if (clazz.equals(GifStoredObject.class)) {
            return "GifStoredObject";
        } else if (clazz.equals(GalleryStoredObject.class)) {
            return "GalleryStoredObject";
        } else if (clazz.equals(ForeignAgentStoredObject.class)) {
            return "ForeignAgentStoredObject";
        } else if (clazz.equals(FooterStoredObject.class)) {
            return "FooterStoredObject";
        } else if (clazz.equals(FeedbackStoredObject.class)) {
            return "FeedbackStoredObject";
        } else if (clazz.equals(DoublePhotoStoredObject.class)) {
            return "DoublePhotoStoredObject";
        } else if (clazz.equals(DocumentStoredObject.class)) {
            return "DocumentStoredObject";
        } else if (clazz.equals(DisclaimerStoredObject.class)) {
            return "DisclaimerStoredObject";
        } else if (clazz.equals(DetailsVideoStoredObject.class)) {
            return "DetailsVideoStoredObject";
        } else if (clazz.equals(CustomWidgetStoredObject.class)) {
            return "CustomWidgetStoredObject";
        } else if (clazz.equals(CommercialLabelStoredObject.class)) {
            return "CommercialLabelStoredObject";
        } else if (clazz.equals(CategoryStoredObject.class)) {
            return "CategoryStoredObject";
        } else if (clazz.equals(CardItemStoredObject.class)) {
            return "CardItemStoredObject";
        } else if (clazz.equals(BlockElement.class)) {
            return "BlockElement";
        } else if (clazz.equals(AudioStoredObject.class)) {
            return "AudioStoredObject";
        } else if (clazz.equals(AnswerStoredObject.class)) {
            return "AnswerStoredObject";
        } else if (clazz.equals(AnswerPollStoredObject.class)) {
            return "AnswerPollStoredObject";
        } else if (clazz.equals(AdsBannerStoredObject.class)) {
            return "AdsBannerStoredObject";
        } else if (clazz.equals(WeatherStoredObject.class)) {
            return "WeatherStoredObject";
        } else if (clazz.equals(VideoOfTheDayStoredObject.class)) {
            return "VideoOfTheDayStoredObject";
        } else if (clazz.equals(TrafficStoredObject.class)) {
            return "TrafficStoredObject";
        } else if (clazz.equals(StoriesStoredObject.class)) {
            return "StoriesStoredObject";
        } else if (clazz.equals(SlideStoredObject.class)) {
            return "SlideStoredObject";
        } else if (clazz.equals(ReferenceStoriesStoredObject.class)) {
            return "ReferenceStoriesStoredObject";
        } else if (clazz.equals(PhotoOfTheDayStoredObject.class)) {
            return "PhotoOfTheDayStoredObject";
        } else if (clazz.equals(PathStoredObject.class)) {
            return "PathStoredObject";
        } else if (clazz.equals(OpinionStoredObject.class)) {
            return "OpinionStoredObject";
        } else if (clazz.equals(ListNewsParamsStoredObject.class)) {
            return "ListNewsParamsStoredObject";
        } else if (clazz.equals(DigestMetaStoredObject.class)) {
            return "DigestMetaStoredObject";
        } else if (clazz.equals(CurrencyStoredObject.class)) {
            return "CurrencyStoredObject";
        } else if (clazz.equals(ConfigItemStoredObject.class)) {
            return "ConfigItemStoredObject";
        } else if (clazz.equals(AutoStoredObject.class)) {
            // AutoStoredObject is last here as in every chain, so its name is produced only after
            // 71 failed comparisons.
            return "AutoStoredObject";
        } else {
            // Only a class that passed checkClass but has no name literal here reaches this throw.
            // Such a class would also have no entry in getModelClass, since the two chains mirror
            // each other.
            throw ProxyMediator.unsupportedClass(clazz);
        }
    }

    /**
     * Resolves a class name string back to its model class, the inverse of getSimpleClassName.
     * String.equals is exact and case-sensitive. "themestoredobject", or a fully qualified name
     * like the literals in updateEmbeddedObject, matches no branch and ends in
     * unsupportedClassName.
     */
    @Override
    public Class<? extends RealmModel> getModelClass(String className) {
        // checkClassName is the string counterpart of checkClass and runs before any comparison.
        // The branches below call equals on className itself, so a null that got past
        // checkClassName would throw NullPointerException at the first comparison.
        checkClassName(className);

        // Names are tried in chain order. A lookup for "ThemeStoredObject" matches on the first
        // comparison, while "AutoStoredObject" needs 72 string comparisons, 71 of them failing.
        if (className.equals("ThemeStoredObject")) {
            return ThemeStoredObject.class;
        } else if (className.equals("RubricStoredObject")) {
            return RubricStoredObject.class;
        } else if (className.equals("MenuStoredObject")) {
            return MenuStoredObject.class;
        } else if (className.equals("HotNewStoreObject")) {
            // The literal is "HotNewStoreObject", without a d. A caller that builds the name by
            // assuming the StoredObject pattern would pass "HotNewStoredObject" and get
            // unsupportedClassName instead of this class.
            return HotNewStoreObject.class;
        } else if (className.equals("YoutubeVideoStoredObject")) {
            return YoutubeVideoStoredObject.class;
        } else if (className.equals("YesNoTestStoredObject")) {
            return YesNoTestStoredObject.class;
        } else if (className.equals("YesNoTestResultStoredObject")) {
            return YesNoTestResultStoredObject.class;
        } else if (className.equals("YesNoTestQuestionStoredObject")) {
            return YesNoTestQuestionStoredObject.class;
        } else if (className.equals("YesNoTestAnswerStoredObject")) {
            return YesNoTestAnswerStoredObject.class;
        } else if (className.equals("WhitespaceStoredObject")) {
            return WhitespaceStoredObject.class;
        } else if (className.equals("VoteStoredObject")) {
            return VoteStoredObject.class;
        } else if (className.equals("VideoStoredObject")) {
            return VideoStoredObject.class;
        } else if (className.equals("TwitterStoredObject")) {
            return TwitterStoredObject.class;
        } else if (className.equals("TestStoredObject")) {
            return TestStoredObject.class;
        } else if (className.equals("TestResultStoredObject")) {
            return TestResultStoredObject.class;
        } else if (className.equals("TestAnswerStoredObject")) {
            return TestAnswerStoredObject.class;
        } else if (className.equals("TableStoredObject")) {
            return TableStoredObject.class;
        } else if (className.equals("SupercoverThemeStoredObject")) {
            return SupercoverThemeStoredObject.class;
        } else if (className.equals("SupercoverStoredObject")) {
            return SupercoverStoredObject.class;
        } else if (className.equals("SupercoverRecordStoredObject")) {
            return SupercoverRecordStoredObject.class;
        } else if (className.equals("SubtitleStoredObject")) {
            return SubtitleStoredObject.class;
        } else if (className.equals("SpoilerStoredObject")) {
            return SpoilerStoredObject.class;
        } else if (className.equals("SettingsStoredObject")) {
            return SettingsStoredObject.class;
        } else if (className.equals("ReferenceStoredObject")) {
            return ReferenceStoredObject.class;
        } else if (className.equals("QuoteStoredObject")) {
            return QuoteStoredObject.class;
        } else if (className.equals("PostItemStoredObject")) {
            return PostItemStoredObject.class;
        } else if (className.equals("PollStoredObject")) {
            return PollStoredObject.class;
        } else if (className.equals("PollResultStoredObject")) {
            return PollResultStoredObject.class;
        } else if (className.equals("PollAnswerStoredObject")) {
            return PollAnswerStoredObject.class;
        } else if (className.equals("PhotoStoredObject")) {
            return PhotoStoredObject.class;
        } else if (className.equals("ParagraphStoredObject")) {
            return ParagraphStoredObject.class;
        } else if (className.equals("OpinionDisclaimerStoredObject")) {
            return OpinionDisclaimerStoredObject.class;
        } else if (className.equals("NewsDetailsStoredObject")) {
            return NewsDetailsStoredObject.class;
        } else if (className.equals("LogoStoredObject")) {
            return LogoStoredObject.class;
        } else if (className.equals("LinkedNewsStoredObject")) {
            return LinkedNewsStoredObject.class;
        } else if (className.equals("InstagramStoredObject")) {
            return InstagramStoredObject.class;
        } else if (className.equals("InsetStoredObject")) {
            return InsetStoredObject.class;
        } else if (className.equals("ImagesPollStoredObject")) {
            return ImagesPollStoredObject.class;
        } else if (className.equals("IFrameStoredObject")) {
            return IFrameStoredObject.class;
        } else if (className.equals("HeaderStoredObject")) {
            return HeaderStoredObject.class;
        } else if (className.equals("GifStoredObject")) {
            return GifStoredObject.class;
        } else if (className.equals("GalleryStoredObject")) {
            return GalleryStoredObject.class;
        } else if (className.equals("ForeignAgentStoredObject")) {
            return ForeignAgentStoredObject.class;
        } else if (className.equals("FooterStoredObject")) {
            return FooterStoredObject.class;
        } else if (className.equals("FeedbackStoredObject")) {
            return FeedbackStoredObject.class;
        } else if (className.equals("DoublePhotoStoredObject")) {
            return DoublePhotoStoredObject.class;
        } else if (className.equals("DocumentStoredObject")) {
            return DocumentStoredObject.class;
        } else if (className.equals("DisclaimerStoredObject")) {
            return DisclaimerStoredObject.class;
        } else if (className.equals("DetailsVideoStoredObject")) {
            return DetailsVideoStoredObject.class;
        } else if (className.equals("CustomWidgetStoredObject")) {
            return CustomWidgetStoredObject.class;
        } else if (className.equals("CommercialLabelStoredObject")) {
            return CommercialLabelStoredObject.class;
        } else if (className.equals("CategoryStoredObject")) {
            return CategoryStoredObject.class;
        } else if (className.equals("CardItemStoredObject")) {
            return CardItemStoredObject.class;
        } else if (className.equals("BlockElement")) {
            // "BlockElement" is matched exactly. Because the chain uses whole-string equality, a
            // name like "BlockElementStoredObject" does not fall into this branch.
            return BlockElement.class;
        } else if (className.equals("AudioStoredObject")) {
            return AudioStoredObject.class;
        } else if (className.equals("AnswerStoredObject")) {
            return AnswerStoredObject.class;
        } else if (className.equals("AnswerPollStoredObject")) {
            return AnswerPollStoredObject.class;
        } else if (className.equals("AdsBannerStoredObject")) {
            return AdsBannerStoredObject.class;
        } else if (className.equals("WeatherStoredObject")) {
            return WeatherStoredObject.class;
        } else if (className.equals("VideoOfTheDayStoredObject")) {
            return VideoOfTheDayStoredObject.class;
        } else if (className.equals("TrafficStoredObject")) {
            return TrafficStoredObject.class;
        } else if (className.equals("StoriesStoredObject")) {
            return StoriesStoredObject.class;
        } else if (className.equals("SlideStoredObject")) {
            return SlideStoredObject.class;
        } else if (className.equals("ReferenceStoriesStoredObject")) {
            return ReferenceStoriesStoredObject.class;
        } else if (className.equals("PhotoOfTheDayStoredObject")) {
            return PhotoOfTheDayStoredObject.class;
        } else if (className.equals("PathStoredObject")) {
            return PathStoredObject.class;
        } else if (className.equals("OpinionStoredObject")) {
            return OpinionStoredObject.class;
        } else if (className.equals("ListNewsParamsStoredObject")) {
            return ListNewsParamsStoredObject.class;
        } else if (className.equals("DigestMetaStoredObject")) {
            return DigestMetaStoredObject.class;
        } else if (className.equals("CurrencyStoredObject")) {
            return CurrencyStoredObject.class;
        } else if (className.equals("ConfigItemStoredObject")) {
            return ConfigItemStoredObject.class;
        } else if (className.equals("AutoStoredObject")) {
            return AutoStoredObject.class;
        } else {
            // unsupportedClassName receives the unmatched string itself rather than a class, since
            // no Class object exists for an unknown name. The exception is thrown here, so the
            // method never returns null.
            throw ProxyMediator.unsupportedClassName(className);
        }
    }

    /**
     * Builds, on every call, a new map from each of the 72 model classes to the schema description
     * its proxy expects. Nothing is cached between calls: each call asks all 72 proxies again. The
     * caller owns the returned map and may change it without affecting later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // As with MODEL_CLASSES, the capacity hint of 72 becomes a 128-bucket table with a
        // threshold of 96 inside java.util.HashMap. All 72 puts below therefore complete without a
        // resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(72);
        // Keys are the model classes, not the proxy classes, the same keys MODEL_CLASSES holds. A
        // class in the set but missing here would have no expected schema entry in the returned
        // map, and map.get for it would return null.
        map.put(ThemeStoredObject.class, ThemeStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(RubricStoredObject.class, RubricStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(MenuStoredObject.class, MenuStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(HotNewStoreObject.class, HotNewStoreObjectProxy.getExpectedObjectSchemaInfo());
        map.put(YoutubeVideoStoredObject.class, YoutubeVideoStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(YesNoTestStoredObject.class, YesNoTestStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(YesNoTestResultStoredObject.class, YesNoTestResultStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(YesNoTestQuestionStoredObject.class, YesNoTestQuestionStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(YesNoTestAnswerStoredObject.class, YesNoTestAnswerStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(WhitespaceStoredObject.class, WhitespaceStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(VoteStoredObject.class, VoteStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(VideoStoredObject.class, VideoStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(TwitterStoredObject.class, TwitterStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(TestStoredObject.class, TestStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TestResultStoredObject.class, TestResultStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(TestAnswerStoredObject.class, TestAnswerStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(TableStoredObject.class, TableStoredObjectProxy.getExpectedObjectSchemaInfo());
        // SupercoverThemeStoredObject's expected schema again comes from SupercoverThemeProxy, the
        // proxy name without the StoredObject part. The key is still the model class
        // SupercoverThemeStoredObject.class.
        map.put(SupercoverThemeStoredObject.class, SupercoverThemeProxy.getExpectedObjectSchemaInfo());
        map.put(SupercoverStoredObject.class, SupercoverStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(SupercoverRecordStoredObject.class, SupercoverRecordStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(SubtitleStoredObject.class, SubtitleStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(SpoilerStoredObject.class, SpoilerStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(SettingsStoredObject.class, SettingsStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ReferenceStoredObject.class, ReferenceStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(QuoteStoredObject.class, QuoteStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(PostItemStoredObject.class, PostItemStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PollStoredObject.class, PollStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(PollResultStoredObject.class, PollResultStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(PollAnswerStoredObject.class, PollAnswerStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PhotoStoredObject.class, PhotoStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(ParagraphStoredObject.class, ParagraphStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(OpinionDisclaimerStoredObject.class, OpinionDisclaimerStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NewsDetailsStoredObject.class, NewsDetailsStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LogoStoredObject.class, LogoStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(LinkedNewsStoredObject.class, LinkedNewsStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(InstagramStoredObject.class, InstagramStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(InsetStoredObject.class, InsetStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(ImagesPollStoredObject.class, ImagesPollStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(IFrameStoredObject.class, IFrameStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(HeaderStoredObject.class, HeaderStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GifStoredObject.class, GifStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(GalleryStoredObject.class, GalleryStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(ForeignAgentStoredObject.class, ForeignAgentStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FooterStoredObject.class, FooterStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(FeedbackStoredObject.class, FeedbackStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DoublePhotoStoredObject.class, DoublePhotoStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(DocumentStoredObject.class, DocumentStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(DisclaimerStoredObject.class, DisclaimerStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(DetailsVideoStoredObject.class, DetailsVideoStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(CustomWidgetStoredObject.class, CustomWidgetStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(CommercialLabelStoredObject.class, CommercialLabelStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(CategoryStoredObject.class, CategoryStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CardItemStoredObject.class, CardItemStoredObjectProxy.getExpectedObjectSchemaInfo());
        // BlockElement's entry comes from BlockElementRealmProxy. Like every key here, it is the
        // model class, so lookups with BlockElement.class find it.
        map.put(BlockElement.class, BlockElementRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AudioStoredObject.class, AudioStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(AnswerStoredObject.class, AnswerStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(AnswerPollStoredObject.class, AnswerPollStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(AdsBannerStoredObject.class, AdsBannerStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(WeatherStoredObject.class, WeatherStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(VideoOfTheDayStoredObject.class, VideoOfTheDayStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(TrafficStoredObject.class, TrafficStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(StoriesStoredObject.class, StoriesStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SlideStoredObject.class, SlideStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ReferenceStoriesStoredObject.class, ReferenceStoriesStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PhotoOfTheDayStoredObject.class, PhotoOfTheDayStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(PathStoredObject.class, PathStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OpinionStoredObject.class, OpinionStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ListNewsParamsStoredObject.class, ListNewsParamsStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(DigestMetaStoredObject.class, DigestMetaStoredObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CurrencyStoredObject.class, CurrencyStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(ConfigItemStoredObject.class, ConfigItemStoredObjectProxy.getExpectedObjectSchemaInfo());
        map.put(AutoStoredObject.class, AutoStoredObjectProxy.getExpectedObjectSchemaInfo());
        // HashMap.put replaces the value on a duplicate key. A class accidentally put twice would
        // keep only its last description, and the map would then hold fewer than 72 entries.
        return map;
    }

    /**
     * Returns the same unmodifiable set instance on every call, unlike
     * getExpectedObjectSchemaInfoMap, which builds a new map each time. Callers can iterate it and
     * test membership freely but cannot modify it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Tests the class against ten model classes with isAssignableFrom. That test accepts
     * subclasses, so PollStoredObject.class and the proxy class PollStoredObjectProxy.class both
     * give true. A class outside the ten, say ThemeStoredObject.class, gives false. There is no
     * checkClass and no unsupportedClass fallback, so even a class this mediator does not serve
     * simply gives false rather than an exception.
     */
    @Override
    public boolean hasPrimaryKey(Class<? extends RealmModel> clazz) {
        // The ten classes are YesNoTestStoredObject, the three Supercover classes,
        // PostItemStoredObject, PollStoredObject, NewsDetailsStoredObject, StoriesStoredObject,
        // SlideStoredObject and ListNewsParamsStoredObject. The || chain stops at the first true
        // test, so a Supercover class is decided after at most four checks, and a class outside
        // the list needs all ten.
        return YesNoTestStoredObject.class.isAssignableFrom(clazz) ||
                SupercoverThemeStoredObject.class.isAssignableFrom(clazz) ||
                SupercoverStoredObject.class.isAssignableFrom(clazz) ||
                SupercoverRecordStoredObject.class.isAssignableFrom(clazz) ||
                PostItemStoredObject.class.isAssignableFrom(clazz) ||
                PollStoredObject.class.isAssignableFrom(clazz) ||
                NewsDetailsStoredObject.class.isAssignableFrom(clazz) ||
                StoriesStoredObject.class.isAssignableFrom(clazz) ||
                SlideStoredObject.class.isAssignableFrom(clazz) ||
                ListNewsParamsStoredObject.class.isAssignableFrom(clazz);
    }

    /**
     * Inserts one object through the proxy's static insert and returns the long that call returns.
     * The class is resolved exactly as in copyOrUpdate: proxies are mapped to their superclass,
     * anything else to its own class. cache maps objects to longs and is handed to the proxy
     * unchanged, so entries the proxy records stay in the caller's map after return.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

        // A managed ThemeStoredObjectProxy passed here resolves to ThemeStoredObject and is routed
        // to ThemeStoredObjectProxy.insert. That is the same proxy newInstance would construct for
        // this class.
        if (clazz.equals(ThemeStoredObject.class)) {
            // The cast to ThemeStoredObject cannot fail. clazz equals ThemeStoredObject.class, and
            // the object is either of that class or a proxy whose superclass it is.
            return ThemeStoredObjectProxy.insert(realm, (ThemeStoredObject) object, cache);
        } else if (clazz.equals(RubricStoredObject.class)) {
            return RubricStoredObjectProxy.insert(realm, (RubricStoredObject) object, cache);
        } else if (clazz.equals(MenuStoredObject.class)) {
            return MenuStoredObjectRealmProxy.insert(realm, (MenuStoredObject) object, cache);
        } else if (clazz.equals(HotNewStoreObject.class)) {
            return HotNewStoreObjectProxy.insert(realm, (HotNewStoreObject) object, cache);
        } else if (clazz.equals(YoutubeVideoStoredObject.class)) {
            return YoutubeVideoStoredObjectProxy.insert(realm, (YoutubeVideoStoredObject) object, cache);
        } else if (clazz.equals(YesNoTestStoredObject.class)) {
            // YesNoTestStoredObject is a primary-key class according to hasPrimaryKey. Its insert
            // still goes through the same single call as the other classes; any primary-key
            // handling happens inside the proxy, not here.
            return YesNoTestStoredObjectProxy.insert(realm, (YesNoTestStoredObject) object, cache);
        } else if (clazz.equals(YesNoTestResultStoredObject.class)) {
            return YesNoTestResultStoredObjectProxy.insert(realm, (YesNoTestResultStoredObject) object, cache);
        } else if (clazz.equals(YesNoTestQuestionStoredObject.class)) {
            return YesNoTestQuestionStoredObjectProxy.insert(realm, (YesNoTestQuestionStoredObject) object, cache);
        } else if (clazz.equals(YesNoTestAnswerStoredObject.class)) {
            return YesNoTestAnswerStoredObjectProxy.insert(realm, (YesNoTestAnswerStoredObject) object, cache);
        } else if (clazz.equals(WhitespaceStoredObject.class)) {
            return WhitespaceStoredObjectProxy.insert(realm, (WhitespaceStoredObject) object, cache);
        } else if (clazz.equals(VoteStoredObject.class)) {
            return VoteStoredObjectProxy.insert(realm, (VoteStoredObject) object, cache);
        } else if (clazz.equals(VideoStoredObject.class)) {
            return VideoStoredObjectProxy.insert(realm, (VideoStoredObject) object, cache);
        } else if (clazz.equals(TwitterStoredObject.class)) {
            return TwitterStoredObjectProxy.insert(realm, (TwitterStoredObject) object, cache);
        } else if (clazz.equals(TestStoredObject.class)) {
            return TestStoredObjectRealmProxy.insert(realm, (TestStoredObject) object, cache);
        } else if (clazz.equals(TestResultStoredObject.class)) {
            return TestResultStoredObjectProxy.insert(realm, (TestResultStoredObject) object, cache);
        } else if (clazz.equals(TestAnswerStoredObject.class)) {
            return TestAnswerStoredObjectProxy.insert(realm, (TestAnswerStoredObject) object, cache);
        } else if (clazz.equals(TableStoredObject.class)) {
            return TableStoredObjectProxy.insert(realm, (TableStoredObject) object, cache);
        } else if (clazz.equals(SupercoverThemeStoredObject.class)) {
            // SupercoverThemeStoredObject inserts through SupercoverThemeProxy, the same
            // irregularly named proxy used in every other chain.
            return SupercoverThemeProxy.insert(realm, (SupercoverThemeStoredObject) object, cache);
        } else if (clazz.equals(SupercoverStoredObject.class)) {
            return SupercoverStoredObjectProxy.insert(realm, (SupercoverStoredObject) object, cache);
        } else if (clazz.equals(SupercoverRecordStoredObject.class)) {
            return SupercoverRecordStoredObjectProxy.insert(realm, (SupercoverRecordStoredObject) object, cache);
        } else if (clazz.equals(SubtitleStoredObject.class)) {
            return SubtitleStoredObjectProxy.insert(realm, (SubtitleStoredObject) object, cache);
        } else if (clazz.equals(SpoilerStoredObject.class)) {
            return SpoilerStoredObjectProxy.insert(realm, (SpoilerStoredObject) object, cache);
        } else if (clazz.equals(SettingsStoredObject.class)) {
            return SettingsStoredObjectRealmProxy.insert(realm, (SettingsStoredObject) object, cache);
        } else if (clazz.equals(ReferenceStoredObject.class)) {
            return ReferenceStoredObjectProxy.insert(realm, (ReferenceStoredObject) object, cache);
        } else if (clazz.equals(QuoteStoredObject.class)) {
            return QuoteStoredObjectProxy.insert(realm, (QuoteStoredObject) object, cache);
        } else if (clazz.equals(PostItemStoredObject.class)) {
            return PostItemStoredObjectRealmProxy.insert(realm, (PostItemStoredObject) object, cache);
        } else if (clazz.equals(PollStoredObject.class)) {
            return PollStoredObjectProxy.insert(realm, (PollStoredObject) object, cache);
        } else if (clazz.equals(PollResultStoredObject.class)) {
            return PollResultStoredObjectProxy.insert(realm, (PollResultStoredObject) object, cache);
        } else if (clazz.equals(PollAnswerStoredObject.class)) {
            return PollAnswerStoredObjectRealmProxy.insert(realm, (PollAnswerStoredObject) object, cache);
        } else if (clazz.equals(PhotoStoredObject.class)) {
            return PhotoStoredObjectProxy.insert(realm, (PhotoStoredObject) object, cache);
        } else if (clazz.equals(ParagraphStoredObject.class)) {
            return ParagraphStoredObjectProxy.insert(realm, (ParagraphStoredObject) object, cache);
        } else if (clazz.equals(OpinionDisclaimerStoredObject.class)) {
            return OpinionDisclaimerStoredObjectRealmProxy.insert(realm, (OpinionDisclaimerStoredObject) object, cache);
        } else if (clazz.equals(NewsDetailsStoredObject.class)) {
            return NewsDetailsStoredObjectRealmProxy.insert(realm, (NewsDetailsStoredObject) object, cache);
        } else if (clazz.equals(LogoStoredObject.class)) {
            return LogoStoredObjectProxy.insert(realm, (LogoStoredObject) object, cache);
        } else if (clazz.equals(LinkedNewsStoredObject.class)) {
            return LinkedNewsStoredObjectProxy.insert(realm, (LinkedNewsStoredObject) object, cache);
        } else if (clazz.equals(InstagramStoredObject.class)) {
            return InstagramStoredObjectProxy.insert(realm, (InstagramStoredObject) object, cache);
        } else if (clazz.equals(InsetStoredObject.class)) {
            return InsetStoredObjectProxy.insert(realm, (InsetStoredObject) object, cache);
        } else if (clazz.equals(ImagesPollStoredObject.class)) {
            return ImagesPollStoredObjectRealmProxy.insert(realm, (ImagesPollStoredObject) object, cache);
        } else if (clazz.equals(IFrameStoredObject.class)) {
            return IFrameStoredObjectProxy.insert(realm, (IFrameStoredObject) object, cache);
        } else if (clazz.equals(HeaderStoredObject.class)) {
            return HeaderStoredObjectRealmProxy.insert(realm, (HeaderStoredObject) object, cache);
        } else if (clazz.equals(GifStoredObject.class)) {
            return GifStoredObjectProxy.insert(realm, (GifStoredObject) object, cache);
        } else if (clazz.equals(GalleryStoredObject.class)) {
            return GalleryStoredObjectProxy.insert(realm, (GalleryStoredObject) object, cache);
        } else if (clazz.equals(ForeignAgentStoredObject.class)) {
            return ForeignAgentStoredObjectRealmProxy.insert(realm, (ForeignAgentStoredObject) object, cache);
        } else if (clazz.equals(FooterStoredObject.class)) {
            return FooterStoredObjectProxy.insert(realm, (FooterStoredObject) object, cache);
        } else if (clazz.equals(FeedbackStoredObject.class)) {
            return FeedbackStoredObjectRealmProxy.insert(realm, (FeedbackStoredObject) object, cache);
        } else if (clazz.equals(DoublePhotoStoredObject.class)) {
            return DoublePhotoStoredObjectProxy.insert(realm, (DoublePhotoStoredObject) object, cache);
        } else if (clazz.equals(DocumentStoredObject.class)) {
            return DocumentStoredObjectProxy.insert(realm, (DocumentStoredObject) object, cache);
        } else if (clazz.equals(DisclaimerStoredObject.class)) {
            return DisclaimerStoredObjectProxy.insert(realm, (DisclaimerStoredObject) object, cache);
        } else if (clazz.equals(DetailsVideoStoredObject.class)) {
            return DetailsVideoStoredObjectProxy.insert(realm, (DetailsVideoStoredObject) object, cache);
        } else if (clazz.equals(CustomWidgetStoredObject.class)) {
            return CustomWidgetStoredObjectProxy.insert(realm, (CustomWidgetStoredObject) object, cache);
        } else if (clazz.equals(CommercialLabelStoredObject.class)) {
            return CommercialLabelStoredObjectProxy.insert(realm, (CommercialLabelStoredObject) object, cache);
        } else if (clazz.equals(CategoryStoredObject.class)) {
            return CategoryStoredObjectRealmProxy.insert(realm, (CategoryStoredObject) object, cache);
        } else if (clazz.equals(CardItemStoredObject.class)) {
            return CardItemStoredObjectProxy.insert(realm, (CardItemStoredObject) object, cache);
        } else if (clazz.equals(BlockElement.class)) {
            // BlockElement inserts through BlockElementRealmProxy. The mediator passes the same
            // cache as for any other class.
            return BlockElementRealmProxy.insert(realm, (BlockElement) object, cache);
        } else if (clazz.equals(AudioStoredObject.class)) {
            return AudioStoredObjectProxy.insert(realm, (AudioStoredObject) object, cache);
        } else if (clazz.equals(AnswerStoredObject.class)) {
            return AnswerStoredObjectProxy.insert(realm, (AnswerStoredObject) object, cache);
        } else if (clazz.equals(AnswerPollStoredObject.class)) {
            return AnswerPollStoredObjectProxy.insert(realm, (AnswerPollStoredObject) object, cache);
        } else if (clazz.equals(AdsBannerStoredObject.class)) {
            return AdsBannerStoredObjectProxy.insert(realm, (AdsBannerStoredObject) object, cache);
        } else if (clazz.equals(WeatherStoredObject.class)) {
            return WeatherStoredObjectProxy.insert(realm, (WeatherStoredObject) object, cache);
        } else if (clazz.equals(VideoOfTheDayStoredObject.class)) {
            return VideoOfTheDayStoredObjectProxy.insert(realm, (VideoOfTheDayStoredObject) object, cache);
        } else if (clazz.equals(TrafficStoredObject.class)) {
            return TrafficStoredObjectProxy.insert(realm, (TrafficStoredObject) object, cache);
        } else if (clazz.equals(StoriesStoredObject.class)) {
            return StoriesStoredObjectRealmProxy.insert(realm, (StoriesStoredObject) object, cache);
        } else if (clazz.equals(SlideStoredObject.class)) {
            return SlideStoredObjectRealmProxy.insert(realm, (SlideStoredObject) object, cache);
        } else if (clazz.equals(ReferenceStoriesStoredObject.class)) {
            return ReferenceStoriesStoredObjectRealmProxy.insert(realm, (ReferenceStoriesStoredObject) object, cache);
        } else if (clazz.equals(PhotoOfTheDayStoredObject.class)) {
            return PhotoOfTheDayStoredObjectProxy.insert(realm, (PhotoOfTheDayStoredObject) object, cache);
        } else if (clazz.equals(PathStoredObject.class)) {
            return PathStoredObjectRealmProxy.insert(realm, (PathStoredObject) object, cache);
        } else if (clazz.equals(OpinionStoredObject.class)) {
            return OpinionStoredObjectRealmProxy.insert(realm, (OpinionStoredObject) object, cache);
        } else if (clazz.equals(ListNewsParamsStoredObject.class)) {
            return ListNewsParamsStoredObjectProxy.insert(realm, (ListNewsParamsStoredObject) object, cache);
        } else if (clazz.equals(DigestMetaStoredObject.class)) {
            return DigestMetaStoredObjectRealmProxy.insert(realm, (DigestMetaStoredObject) object, cache);
        } else if (clazz.equals(CurrencyStoredObject.class)) {
            return CurrencyStoredObjectProxy.insert(realm, (CurrencyStoredObject) object, cache);
        } else if (clazz.equals(ConfigItemStoredObject.class)) {
            return ConfigItemStoredObjectProxy.insert(realm, (ConfigItemStoredObject) object, cache);
        } else if (clazz.equals(AutoStoredObject.class)) {
            return AutoStoredObjectProxy.insert(realm, (AutoStoredObject) object, cache);
        } else {
            // An object of an unlisted class is rejected here before any proxy call, so no long is
            // returned and the caller's cache is left untouched.
            throw ProxyMediator.unsupportedClass(clazz);
        }
    }

    /**
     * Inserts a whole collection, treating every element as having the class of the first one. The
     * first element is inserted on its own through the proxy's insert. If anything remains, the
     * same iterator, already past that element, goes to the proxy's insertList along with the same
     * cache. For three PollStoredObject items, PollStoredObjectProxy.insert handles the first and
     * PollStoredObjectProxy.insertList the other two; a one-element list never reaches insertList.
     */
    @Override
    public void insertList(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator drives both phases. It must not be recreated before the second phase, or
        // the first element would be handed to insertList again after already being inserted.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The cache is sized from objects.size() and shared by the single insert and the bulk
        // insertList call, so both phases see the same entries. For ten objects, HashMap(10)
        // rounds up to 16 buckets with a threshold of 12. An empty collection gives HashMap(0),
        // which is a valid, empty map.
        java.util.Map<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no class is resolved, nothing is inserted and no
        // exception is thrown, even though no element was checked against the supported classes.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            RealmModel firstObject = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (firstObject instanceof RealmObjectProxy) ? (Class<RealmModel>) firstObject.getClass().getSuperclass() : (Class<RealmModel>) firstObject.getClass();

            // The class is resolved from the first element only. A later element of a different
            // class is still handed to the first element's proxy in the second phase, so callers
            // must pass collections that hold a single model class.
            if (clazz.equals(ThemeStoredObject.class)) {
                // The long returned by insert is discarded here, unlike in the single-object
                // insert above. Only the cache keeps whatever the proxy recorded for this element.
                ThemeStoredObjectProxy.insert(realm, (ThemeStoredObject) firstObject, cache);
            } else if (clazz.equals(RubricStoredObject.class)) {
                RubricStoredObjectProxy.insert(realm, (RubricStoredObject) firstObject, cache);
            } else if (clazz.equals(MenuStoredObject.class)) {
                MenuStoredObjectRealmProxy.insert(realm, (MenuStoredObject) firstObject, cache);
            } else if (clazz.equals(HotNewStoreObject.class)) {
                HotNewStoreObjectProxy.insert(realm, (HotNewStoreObject) firstObject, cache);
            } else if (clazz.equals(YoutubeVideoStoredObject.class)) {
                YoutubeVideoStoredObjectProxy.insert(realm, (YoutubeVideoStoredObject) firstObject, cache);
            } else if (clazz.equals(YesNoTestStoredObject.class)) {
                YesNoTestStoredObjectProxy.insert(realm, (YesNoTestStoredObject) firstObject, cache);
            } else if (clazz.equals(YesNoTestResultStoredObject.class)) {
                YesNoTestResultStoredObjectProxy.insert(realm, (YesNoTestResultStoredObject) firstObject, cache);
            } else if (clazz.equals(YesNoTestQuestionStoredObject.class)) {
                YesNoTestQuestionStoredObjectProxy.insert(realm, (YesNoTestQuestionStoredObject) firstObject, cache);
            } else if (clazz.equals(YesNoTestAnswerStoredObject.class)) {
                YesNoTestAnswerStoredObjectProxy.insert(realm, (YesNoTestAnswerStoredObject) firstObject, cache);
            } else if (clazz.equals(WhitespaceStoredObject.class)) {
                WhitespaceStoredObjectProxy.insert(realm, (WhitespaceStoredObject) firstObject, cache);
            } else if (clazz.equals(VoteStoredObject.class)) {
                VoteStoredObjectProxy.insert(realm, (VoteStoredObject) firstObject, cache);
            } else if (clazz.equals(VideoStoredObject.class)) {
                VideoStoredObjectProxy.insert(realm, (VideoStoredObject) firstObject, cache);
            } else if (clazz.equals(TwitterStoredObject.class)) {
                TwitterStoredObjectProxy.insert(realm, (TwitterStoredObject) firstObject, cache);
            } else if (clazz.equals(TestStoredObject.class)) {
                TestStoredObjectRealmProxy.insert(realm, (TestStoredObject) firstObject, cache);
            } else if (clazz.equals(TestResultStoredObject.class)) {
                TestResultStoredObjectProxy.insert(realm, (TestResultStoredObject) firstObject, cache);
            } else if (clazz.equals(TestAnswerStoredObject.class)) {
                TestAnswerStoredObjectProxy.insert(realm, (TestAnswerStoredObject) firstObject, cache);
            } else if (clazz.equals(TableStoredObject.class)) {
                TableStoredObjectProxy.insert(realm, (TableStoredObject) firstObject, cache);
            } else if (clazz.equals(SupercoverThemeStoredObject.class)) {
                // SupercoverThemeStoredObject is routed to SupercoverThemeProxy in this
                // first-element chain. The bulk chain below must name the same proxy so the first
                // element and the rest of the collection are written the same way.
                SupercoverThemeProxy.insert(realm, (SupercoverThemeStoredObject) firstObject, cache);
            } else if (clazz.equals(SupercoverStoredObject.class)) {
                SupercoverStoredObjectProxy.insert(realm, (SupercoverStoredObject) firstObject, cache);
            } else if (clazz.equals(SupercoverRecordStoredObject.class)) {
                SupercoverRecordStoredObjectProxy.insert(realm, (SupercoverRecordStoredObject) firstObject, cache);
            } else if (clazz.equals(SubtitleStoredObject.class)) {
                SubtitleStoredObjectProxy.insert(realm, (SubtitleStoredObject) firstObject, cache);
            } else if (clazz.equals(SpoilerStoredObject.class)) {
                SpoilerStoredObjectProxy.insert(realm, (SpoilerStoredObject) firstObject, cache);
            } else if (clazz.equals(SettingsStoredObject.class)) {
                SettingsStoredObjectRealmProxy.insert(realm, (SettingsStoredObject) firstObject, cache);
            } else if (clazz.equals(ReferenceStoredObject.class)) {
                ReferenceStoredObjectProxy.insert(realm, (ReferenceStoredObject) firstObject, cache);
            } else if (clazz.equals(QuoteStoredObject.class)) {
                QuoteStoredObjectProxy.insert(realm, (QuoteStoredObject) firstObject, cache);
            } else if (clazz.equals(PostItemStoredObject.class)) {
                PostItemStoredObjectRealmProxy.insert(realm, (PostItemStoredObject) firstObject, cache);
            } else if (clazz.equals(PollStoredObject.class)) {
                PollStoredObjectProxy.insert(realm, (PollStoredObject) firstObject, cache);
            } else if (clazz.equals(PollResultStoredObject.class)) {
                PollResultStoredObjectProxy.insert(realm, (PollResultStoredObject) firstObject, cache);
            } else if (clazz.equals(PollAnswerStoredObject.class)) {
                PollAnswerStoredObjectRealmProxy.insert(realm, (PollAnswerStoredObject) firstObject, cache);
            } else if (clazz.equals(PhotoStoredObject.class)) {
                PhotoStoredObjectProxy.insert(realm, (PhotoStoredObject) firstObject, cache);
            } else if (clazz.equals(ParagraphStoredObject.class)) {
                ParagraphStoredObjectProxy.insert(realm, (ParagraphStoredObject) firstObject, cache);
            } else if (clazz.equals(OpinionDisclaimerStoredObject.class)) {
                OpinionDisclaimerStoredObjectRealmProxy.insert(realm, (OpinionDisclaimerStoredObject) firstObject, cache);
            } else if (clazz.equals(NewsDetailsStoredObject.class)) {
                NewsDetailsStoredObjectRealmProxy.insert(realm, (NewsDetailsStoredObject) firstObject, cache);
            } else if (clazz.equals(LogoStoredObject.class)) {
                LogoStoredObjectProxy.insert(realm, (LogoStoredObject) firstObject, cache);
            } else if (clazz.equals(LinkedNewsStoredObject.class)) {
                LinkedNewsStoredObjectProxy.insert(realm, (LinkedNewsStoredObject) firstObject, cache);
            } else if (clazz.equals(InstagramStoredObject.class)) {
                InstagramStoredObjectProxy.insert(realm, (InstagramStoredObject) firstObject, cache);
            } else if (clazz.equals(InsetStoredObject.class)) {
                InsetStoredObjectProxy.insert(realm, (InsetStoredObject) firstObject, cache);
            } else if (clazz.equals(ImagesPollStoredObject.class)) {
                ImagesPollStoredObjectRealmProxy.insert(realm, (ImagesPollStoredObject) firstObject, cache);
            } else if (clazz.equals(IFrameStoredObject.class)) {
                IFrameStoredObjectProxy.insert(realm, (IFrameStoredObject) firstObject, cache);
            } else if (clazz.equals(HeaderStoredObject.class)) {
                HeaderStoredObjectRealmProxy.insert(realm, (HeaderStoredObject) firstObject, cache);
            } else if (clazz.equals(GifStoredObject.class)) {
                GifStoredObjectProxy.insert(realm, (GifStoredObject) firstObject, cache);
            } else if (clazz.equals(GalleryStoredObject.class)) {
                GalleryStoredObjectProxy.insert(realm, (GalleryStoredObject) firstObject, cache);
            } else if (clazz.equals(ForeignAgentStoredObject.class)) {
                ForeignAgentStoredObjectRealmProxy.insert(realm, (ForeignAgentStoredObject) firstObject, cache);
            } else if (clazz.equals(FooterStoredObject.class)) {
                FooterStoredObjectProxy.insert(realm, (FooterStoredObject) firstObject, cache);
            } else if (clazz.equals(FeedbackStoredObject.class)) {
                FeedbackStoredObjectRealmProxy.insert(realm, (FeedbackStoredObject) firstObject, cache);
            } else if (clazz.equals(DoublePhotoStoredObject.class)) {
                DoublePhotoStoredObjectProxy.insert(realm, (DoublePhotoStoredObject) firstObject, cache);
            } else if (clazz.equals(DocumentStoredObject.class)) {
                DocumentStoredObjectProxy.insert(realm, (DocumentStoredObject) firstObject, cache);
            } else if (clazz.equals(DisclaimerStoredObject.class)) {
                DisclaimerStoredObjectProxy.insert(realm, (DisclaimerStoredObject) firstObject, cache);
            } else if (clazz.equals(DetailsVideoStoredObject.class)) {
                DetailsVideoStoredObjectProxy.insert(realm, (DetailsVideoStoredObject) firstObject, cache);
            } else if (clazz.equals(CustomWidgetStoredObject.class)) {
                CustomWidgetStoredObjectProxy.insert(realm, (CustomWidgetStoredObject) firstObject, cache);
            } else if (clazz.equals(CommercialLabelStoredObject.class)) {
                CommercialLabelStoredObjectProxy.insert(realm, (CommercialLabelStoredObject) firstObject, cache);
            } else if (clazz.equals(CategoryStoredObject.class)) {
                CategoryStoredObjectRealmProxy.insert(realm, (CategoryStoredObject) firstObject, cache);
            } else if (clazz.equals(CardItemStoredObject.class)) {
                CardItemStoredObjectProxy.insert(realm, (CardItemStoredObject) firstObject, cache);
            } else if (clazz.equals(BlockElement.class)) {
                BlockElementRealmProxy.insert(realm, (BlockElement) firstObject, cache);
            } else if (clazz.equals(AudioStoredObject.class)) {
                AudioStoredObjectProxy.insert(realm, (AudioStoredObject) firstObject, cache);
            } else if (clazz.equals(AnswerStoredObject.class)) {
                AnswerStoredObjectProxy.insert(realm, (AnswerStoredObject) firstObject, cache);
            } else if (clazz.equals(AnswerPollStoredObject.class)) {
                AnswerPollStoredObjectProxy.insert(realm, (AnswerPollStoredObject) firstObject, cache);
            } else if (clazz.equals(AdsBannerStoredObject.class)) {
                AdsBannerStoredObjectProxy.insert(realm, (AdsBannerStoredObject) firstObject, cache);
            } else if (clazz.equals(WeatherStoredObject.class)) {
                WeatherStoredObjectProxy.insert(realm, (WeatherStoredObject) firstObject, cache);
            } else if (clazz.equals(VideoOfTheDayStoredObject.class)) {
                VideoOfTheDayStoredObjectProxy.insert(realm, (VideoOfTheDayStoredObject) firstObject, cache);
            } else if (clazz.equals(TrafficStoredObject.class)) {
                TrafficStoredObjectProxy.insert(realm, (TrafficStoredObject) firstObject, cache);
            } else if (clazz.equals(StoriesStoredObject.class)) {
                StoriesStoredObjectRealmProxy.insert(realm, (StoriesStoredObject) firstObject, cache);
            } else if (clazz.equals(SlideStoredObject.class)) {
                SlideStoredObjectRealmProxy.insert(realm, (SlideStoredObject) firstObject, cache);
            } else if (clazz.equals(ReferenceStoriesStoredObject.class)) {
                ReferenceStoriesStoredObjectRealmProxy.insert(realm, (ReferenceStoriesStoredObject) firstObject, cache);
            } else if (clazz.equals(PhotoOfTheDayStoredObject.class)) {
                PhotoOfTheDayStoredObjectProxy.insert(realm, (PhotoOfTheDayStoredObject) firstObject, cache);
            } else if (clazz.equals(PathStoredObject.class)) {
                PathStoredObjectRealmProxy.insert(realm, (PathStoredObject) firstObject, cache);
            } else if (clazz.equals(OpinionStoredObject.class)) {
                OpinionStoredObjectRealmProxy.insert(realm, (OpinionStoredObject) firstObject, cache);
            } else if (clazz.equals(ListNewsParamsStoredObject.class)) {
                ListNewsParamsStoredObjectProxy.insert(realm, (ListNewsParamsStoredObject) firstObject, cache);
            } else if (clazz.equals(DigestMetaStoredObject.class)) {
                DigestMetaStoredObjectRealmProxy.insert(realm, (DigestMetaStoredObject) firstObject, cache);
            } else if (clazz.equals(CurrencyStoredObject.class)) {
                CurrencyStoredObjectProxy.insert(realm, (CurrencyStoredObject) firstObject, cache);
            } else if (clazz.equals(ConfigItemStoredObject.class)) {
                ConfigItemStoredObjectProxy.insert(realm, (ConfigItemStoredObject) firstObject, cache);
            } else if (clazz.equals(AutoStoredObject.class)) {
                AutoStoredObjectProxy.insert(realm, (AutoStoredObject) firstObject, cache);
            } else {
                // An unlisted first element stops the whole call before anything is inserted, and
                // none of the remaining elements are inspected.
                throw ProxyMediator.unsupportedClass(clazz);
            }
            // Checked again because the first element may have been the only one. In that case the
            // bulk call below is skipped entirely, and a one-element list costs a single insert.
            if (iterator.hasNext()) {
                // This second chain repeats the first with insertList in place of insert. Both
                // chains must pair each class with the same proxy, since the first element and the
                // rest of the same collection pass through them.
                if (clazz.equals(ThemeStoredObject.class)) {
                    // insertList receives the iterator itself rather than a collection. It
                    // continues from the second element and consumes the rest, so after it returns
                    // the iterator is expected to be exhausted.
                    ThemeStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(RubricStoredObject.class)) {
                    RubricStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(MenuStoredObject.class)) {
                    MenuStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(HotNewStoreObject.class)) {
                    HotNewStoreObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(YoutubeVideoStoredObject.class)) {
                    YoutubeVideoStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(YesNoTestStoredObject.class)) {
                    YesNoTestStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(YesNoTestResultStoredObject.class)) {
                    YesNoTestResultStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(YesNoTestQuestionStoredObject.class)) {
                    YesNoTestQuestionStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(YesNoTestAnswerStoredObject.class)) {
                    YesNoTestAnswerStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(WhitespaceStoredObject.class)) {
                    WhitespaceStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(VoteStoredObject.class)) {
                    VoteStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(VideoStoredObject.class)) {
                    VideoStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(TwitterStoredObject.class)) {
                    TwitterStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(TestStoredObject.class)) {
                    TestStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(TestResultStoredObject.class)) {
                    TestResultStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(TestAnswerStoredObject.class)) {
                    TestAnswerStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(TableStoredObject.class)) {
                    TableStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(SupercoverThemeStoredObject.class)) {
                    SupercoverThemeProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(SupercoverStoredObject.class)) {
                    SupercoverStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(SupercoverRecordStoredObject.class)) {
                    SupercoverRecordStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(SubtitleStoredObject.class)) {
                    SubtitleStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(SpoilerStoredObject.class)) {
                    SpoilerStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(SettingsStoredObject.class)) {
                    SettingsStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ReferenceStoredObject.class)) {
                    ReferenceStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(QuoteStoredObject.class)) {
                    QuoteStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(PostItemStoredObject.class)) {
                    PostItemStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(PollStoredObject.class)) {
                    PollStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(PollResultStoredObject.class)) {
                    PollResultStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(PollAnswerStoredObject.class)) {
                    PollAnswerStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(PhotoStoredObject.class)) {
                    PhotoStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ParagraphStoredObject.class)) {
                    ParagraphStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(OpinionDisclaimerStoredObject.class)) {
                    OpinionDisclaimerStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(NewsDetailsStoredObject.class)) {
                    // NewsDetailsStoredObject's remaining elements go to
                    // NewsDetailsStoredObjectRealmProxy.insertList, the same proxy that handled
                    // the first one through insert.
                    NewsDetailsStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(LogoStoredObject.class)) {
                    LogoStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(LinkedNewsStoredObject.class)) {
                    LinkedNewsStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(InstagramStoredObject.class)) {
                    InstagramStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(InsetStoredObject.class)) {
                    InsetStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ImagesPollStoredObject.class)) {
                    ImagesPollStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(IFrameStoredObject.class)) {
                    IFrameStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(HeaderStoredObject.class)) {
                    HeaderStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(GifStoredObject.class)) {
                    GifStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(GalleryStoredObject.class)) {
                    GalleryStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ForeignAgentStoredObject.class)) {
                    ForeignAgentStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(FooterStoredObject.class)) {
                    FooterStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(FeedbackStoredObject.class)) {
                    FeedbackStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(DoublePhotoStoredObject.class)) {
                    DoublePhotoStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(DocumentStoredObject.class)) {
                    DocumentStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(DisclaimerStoredObject.class)) {
                    DisclaimerStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(DetailsVideoStoredObject.class)) {
                    DetailsVideoStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(CustomWidgetStoredObject.class)) {
                    CustomWidgetStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(CommercialLabelStoredObject.class)) {
                    CommercialLabelStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(CategoryStoredObject.class)) {
                    CategoryStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(CardItemStoredObject.class)) {
                    CardItemStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(BlockElement.class)) {
                    // BlockElement's remaining elements go to BlockElementRealmProxy.insertList,
                    // matching the first-element branch for BlockElement above.
                    BlockElementRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(AudioStoredObject.class)) {
                    AudioStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(AnswerStoredObject.class)) {
                    AnswerStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(AnswerPollStoredObject.class)) {
                    AnswerPollStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(AdsBannerStoredObject.class)) {
                    AdsBannerStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(WeatherStoredObject.class)) {
                    WeatherStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(VideoOfTheDayStoredObject.class)) {
                    VideoOfTheDayStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(TrafficStoredObject.class)) {
                    TrafficStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(StoriesStoredObject.class)) {
                    StoriesStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(SlideStoredObject.class)) {
                    SlideStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ReferenceStoriesStoredObject.class)) {
                    ReferenceStoriesStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(PhotoOfTheDayStoredObject.class)) {
                    PhotoOfTheDayStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(PathStoredObject.class)) {
                    PathStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(OpinionStoredObject.class)) {
                    OpinionStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ListNewsParamsStoredObject.class)) {
                    ListNewsParamsStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(DigestMetaStoredObject.class)) {
                    DigestMetaStoredObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(CurrencyStoredObject.class)) {
                    CurrencyStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(ConfigItemStoredObject.class)) {
                    ConfigItemStoredObjectProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(AutoStoredObject.class)) {
                    AutoStoredObjectProxy.insertList(realm, iterator, cache);
                } else {
                    throw ProxyMediator.unsupportedClass(clazz);
                }
            }
        }
    }

    /**
     * Each of the 72 listed classes answers false, and any other class throws. Comparison uses
     * equals on the class given, so callers must pass the model class itself.
     * PollStoredObjectProxy.class reaches unsupportedClass here rather than false, unlike
     * hasPrimaryKey, which accepts it through isAssignableFrom.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // No checkClass guard runs first; the final else alone rejects unknown classes. The order
        // of tests is the same as in every other chain, so ThemeStoredObject is answered after one
        // comparison and AutoStoredObject after 72.
        if (clazz.equals(ThemeStoredObject.class)) {
            // Every branch returns false, which is consistent with updateEmbeddedObject rejecting
            // every listed class. Changing one answer to true would also need that class's branch
            // in updateEmbeddedObject to do something other than throw.
            return false;
        } else if (clazz.equals(RubricStoredObject.class)) {
            return false;
        } else if (clazz.equals(MenuStoredObject.class)) {
            return false;
        } else if (clazz.equals(HotNewStoreObject.class)) {
            return false;
        } else if (clazz.equals(YoutubeVideoStoredObject.class)) {
            return false;
        } else if (clazz.equals(YesNoTestStoredObject.class)) {
            return false;
        } else if (clazz.equals(YesNoTestResultStoredObject.class)) {
            return false;
        } else if (clazz.equals(YesNoTestQuestionStoredObject.class)) {
            return false;
        } else if (clazz.equals(YesNoTestAnswerStoredObject.class)) {
            return false;
        } else if (clazz.equals(WhitespaceStoredObject.class)) {
            return false;
        } else if (clazz.equals(VoteStoredObject.class)) {
            return false;
        } else if (clazz.equals(VideoStoredObject.class)) {
            return false;
        } else if (clazz.equals(TwitterStoredObject.class)) {
            return false;
        } else if (clazz.equals(TestStoredObject.class)) {
            return false;
        } else if (clazz.equals(TestResultStoredObject.class)) {
            return false;
        } else if (clazz.equals(TestAnswerStoredObject.class)) {
            return false;
        } else if (clazz.equals(TableStoredObject.class)) {
            return false;
        } else if (clazz.equals(SupercoverThemeStoredObject.class)) {
            // The Supercover classes answer false here even though all three are in
            // hasPrimaryKey's list. In this mediator, whether a class has a primary key and
            // whether it is embedded are answered independently.
            return false;
        } else if (clazz.equals(SupercoverStoredObject.class)) {
            return false;
        } else if (clazz.equals(SupercoverRecordStoredObject.class)) {
            return false;
        } else if (clazz.equals(SubtitleStoredObject.class)) {
            return false;
        } else if (clazz.equals(SpoilerStoredObject.class)) {
            return false;
        } else if (clazz.equals(SettingsStoredObject.class)) {
            return false;
        } else if (clazz.equals(ReferenceStoredObject.class)) {
            return false;
        } else if (clazz.equals(QuoteStoredObject.class)) {
            return false;
        } else if (clazz.equals(PostItemStoredObject.class)) {
            return false;
        } else if (clazz.equals(PollStoredObject.class)) {
            return false;
        } else if (clazz.equals(PollResultStoredObject.class)) {
            return false;
        } else if (clazz.equals(PollAnswerStoredObject.class)) {
            return false;
        } else if (clazz.equals(PhotoStoredObject.class)) {
            return false;
        } else if (clazz.equals(ParagraphStoredObject.class)) {
            return false;
        } else if (clazz.equals(OpinionDisclaimerStoredObject.class)) {
            return false;
        } else if (clazz.equals(NewsDetailsStoredObject.class)) {
            return false;
        } else if (clazz.equals(LogoStoredObject.class)) {
            return false;
        } else if (clazz.equals(LinkedNewsStoredObject.class)) {
            return false;
        } else if (clazz.equals(InstagramStoredObject.class)) {
            return false;
        } else if (clazz.equals(InsetStoredObject.class)) {
            return false;
        } else if (clazz.equals(ImagesPollStoredObject.class)) {
            return false;
        } else if (clazz.equals(IFrameStoredObject.class)) {
            return false;
        } else if (clazz.equals(HeaderStoredObject.class)) {
            return false;
        } else if (clazz.equals(GifStoredObject.class)) {
            return false;
        } else if (clazz.equals(GalleryStoredObject.class)) {
            return false;
        } else if (clazz.equals(ForeignAgentStoredObject.class)) {
            return false;
        } else if (clazz.equals(FooterStoredObject.class)) {
            return false;
        } else if (clazz.equals(FeedbackStoredObject.class)) {
            return false;
        } else if (clazz.equals(DoublePhotoStoredObject.class)) {
            return false;
        } else if (clazz.equals(DocumentStoredObject.class)) {
            return false;
        } else if (clazz.equals(DisclaimerStoredObject.class)) {
            return false;
        } else if (clazz.equals(DetailsVideoStoredObject.class)) {
            return false;
        } else if (clazz.equals(CustomWidgetStoredObject.class)) {
            return false;
        } else if (clazz.equals(CommercialLabelStoredObject.class)) {
            return false;
        } else if (clazz.equals(CategoryStoredObject.class)) {
            return false;
        } else if (clazz.equals(CardItemStoredObject.class)) {
            return false;
        } else if (clazz.equals(BlockElement.class)) {
            // BlockElement answers false like the rest. Nothing in this mediator treats it as
            // embedded despite its different naming.
            return false;
        } else if (clazz.equals(AudioStoredObject.class)) {
            return false;
        } else if (clazz.equals(AnswerStoredObject.class)) {
            return false;
        } else if (clazz.equals(AnswerPollStoredObject.class)) {
            return false;
        } else if (clazz.equals(AdsBannerStoredObject.class)) {
            return false;
        } else if (clazz.equals(WeatherStoredObject.class)) {
            return false;
        } else if (clazz.equals(VideoOfTheDayStoredObject.class)) {
            return false;
        } else if (clazz.equals(TrafficStoredObject.class)) {
            return false;
        } else if (clazz.equals(StoriesStoredObject.class)) {
            return false;
        } else if (clazz.equals(SlideStoredObject.class)) {
            return false;
        } else if (clazz.equals(ReferenceStoriesStoredObject.class)) {
            return false;
        } else if (clazz.equals(PhotoOfTheDayStoredObject.class)) {
            return false;
        } else if (clazz.equals(PathStoredObject.class)) {
            return false;
        } else if (clazz.equals(OpinionStoredObject.class)) {
            return false;
        } else if (clazz.equals(ListNewsParamsStoredObject.class)) {
            return false;
        } else if (clazz.equals(DigestMetaStoredObject.class)) {
            return false;
        } else if (clazz.equals(CurrencyStoredObject.class)) {
            return false;
        } else if (clazz.equals(ConfigItemStoredObject.class)) {
            return false;
        } else if (clazz.equals(AutoStoredObject.class)) {
            return false;
        } else {
            // Unlike hasPrimaryKey, an unknown class is an error here rather than a false answer.
            // Callers that probe arbitrary classes must expect the exception.
            throw ProxyMediator.unsupportedClass(clazz);
        }
    }

    /**
     * Builds a new proxy object for clazz bound to the given realm, row and column info. The
     * values travel through BaseRealm's shared object context, not through constructor arguments.
     * The context is filled first, then the no-argument proxy constructor runs, and the finally
     * block clears the context whether construction succeeded or threw.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once, and the same reference is used both to set and to
        // clear it. The clear in finally therefore empties the very context this call filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm is typed Object and cast to BaseRealm here. A value of another type throws
            // ClassCastException inside the try, before set runs, and the finally block still
            // runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The guard runs after the context is filled, so even when checkClass rejects the
            // class, the finally block clears the values that were just set.
            checkClass(clazz);

            // clazz is compared by identity with each model class. The new proxy is narrowed with
            // clazz.cast, which requires the proxy to be a subtype of the model class it is listed
            // under.
            if (clazz.equals(ThemeStoredObject.class)) {
                // Only the no-argument constructor is used. Whatever the new
                // ThemeStoredObjectProxy needs from realm, row or column info is available only
                // through the context set above, which is why that set must happen before this
                // line.
                return clazz.cast(new ThemeStoredObjectProxy());
            } else if (clazz.equals(RubricStoredObject.class)) {
                return clazz.cast(new RubricStoredObjectProxy());
            } else if (clazz.equals(MenuStoredObject.class)) {
                return clazz.cast(new MenuStoredObjectRealmProxy());
            } else if (clazz.equals(HotNewStoreObject.class)) {
                return clazz.cast(new HotNewStoreObjectProxy());
            } else if (clazz.equals(YoutubeVideoStoredObject.class)) {
                return clazz.cast(new YoutubeVideoStoredObjectProxy());
            } else if (clazz.equals(YesNoTestStoredObject.class)) {
                return clazz.cast(new YesNoTestStoredObjectProxy());
            } else if (clazz.equals(YesNoTestResultStoredObject.class)) {
                return clazz.cast(new YesNoTestResultStoredObjectProxy());
            } else if (clazz.equals(YesNoTestQuestionStoredObject.class)) {
                return clazz.cast(new YesNoTestQuestionStoredObjectProxy());
            } else if (clazz.equals(YesNoTestAnswerStoredObject.class)) {
                return clazz.cast(new YesNoTestAnswerStoredObjectProxy());
            } else if (clazz.equals(WhitespaceStoredObject.class)) {
                return clazz.cast(new WhitespaceStoredObjectProxy());
            } else if (clazz.equals(VoteStoredObject.class)) {
                return clazz.cast(new VoteStoredObjectProxy());
            } else if (clazz.equals(VideoStoredObject.class)) {
                return clazz.cast(new VideoStoredObjectProxy());
            } else if (clazz.equals(TwitterStoredObject.class)) {
                return clazz.cast(new TwitterStoredObjectProxy());
            } else if (clazz.equals(TestStoredObject.class)) {
                return clazz.cast(new TestStoredObjectRealmProxy());
            } else if (clazz.equals(TestResultStoredObject.class)) {
                return clazz.cast(new TestResultStoredObjectProxy());
            } else if (clazz.equals(TestAnswerStoredObject.class)) {
                return clazz.cast(new TestAnswerStoredObjectProxy());
            } else if (clazz.equals(TableStoredObject.class)) {
                return clazz.cast(new TableStoredObjectProxy());
            } else if (clazz.equals(SupercoverThemeStoredObject.class)) {
                // SupercoverThemeStoredObject is instantiated as SupercoverThemeProxy. The same
                // proxy type is named for it in every other chain.
                return clazz.cast(new SupercoverThemeProxy());
            } else if (clazz.equals(SupercoverStoredObject.class)) {
                return clazz.cast(new SupercoverStoredObjectProxy());
            } else if (clazz.equals(SupercoverRecordStoredObject.class)) {
                return clazz.cast(new SupercoverRecordStoredObjectProxy());
            } else if (clazz.equals(SubtitleStoredObject.class)) {
                return clazz.cast(new SubtitleStoredObjectProxy());
            } else if (clazz.equals(SpoilerStoredObject.class)) {
                return clazz.cast(new SpoilerStoredObjectProxy());
            } else if (clazz.equals(SettingsStoredObject.class)) {
                return clazz.cast(new SettingsStoredObjectRealmProxy());
            } else if (clazz.equals(ReferenceStoredObject.class)) {
                return clazz.cast(new ReferenceStoredObjectProxy());
            } else if (clazz.equals(QuoteStoredObject.class)) {
                return clazz.cast(new QuoteStoredObjectProxy());
            } else if (clazz.equals(PostItemStoredObject.class)) {
                return clazz.cast(new PostItemStoredObjectRealmProxy());
            } else if (clazz.equals(PollStoredObject.class)) {
                return clazz.cast(new PollStoredObjectProxy());
            } else if (clazz.equals(PollResultStoredObject.class)) {
                return clazz.cast(new PollResultStoredObjectProxy());
            } else if (clazz.equals(PollAnswerStoredObject.class)) {
                return clazz.cast(new PollAnswerStoredObjectRealmProxy());
            } else if (clazz.equals(PhotoStoredObject.class)) {
                return clazz.cast(new PhotoStoredObjectProxy());
            } else if (clazz.equals(ParagraphStoredObject.class)) {
                return clazz.cast(new ParagraphStoredObjectProxy());
            } else if (clazz.equals(OpinionDisclaimerStoredObject.class)) {
                return clazz.cast(new OpinionDisclaimerStoredObjectRealmProxy());
            } else if (clazz.equals(NewsDetailsStoredObject.class)) {
                return clazz.cast(new NewsDetailsStoredObjectRealmProxy());
            } else if (clazz.equals(LogoStoredObject.class)) {
                return clazz.cast(new LogoStoredObjectProxy());
            } else if (clazz.equals(LinkedNewsStoredObject.class)) {
                return clazz.cast(new LinkedNewsStoredObjectProxy());
            } else if (clazz.equals(InstagramStoredObject.class)) {
                return clazz.cast(new InstagramStoredObjectProxy());
            } else if (clazz.equals(InsetStoredObject.class)) {
                return clazz.cast(new InsetStoredObjectProxy());
            } else if (clazz.equals(ImagesPollStoredObject.class)) {
                return clazz.cast(new ImagesPollStoredObjectRealmProxy());
            } else if (clazz.equals(IFrameStoredObject.class)) {
                return clazz.cast(new IFrameStoredObjectProxy());
            } else if (clazz.equals(HeaderStoredObject.class)) {
                return clazz.cast(new HeaderStoredObjectRealmProxy());
            } else if (clazz.equals(GifStoredObject.class)) {
                return clazz.cast(new GifStoredObjectProxy());
            } else if (clazz.equals(GalleryStoredObject.class)) {
                return clazz.cast(new GalleryStoredObjectProxy());
            } else if (clazz.equals(ForeignAgentStoredObject.class)) {
                return clazz.cast(new ForeignAgentStoredObjectRealmProxy());
            } else if (clazz.equals(FooterStoredObject.class)) {
                return clazz.cast(new FooterStoredObjectProxy());
            } else if (clazz.equals(FeedbackStoredObject.class)) {
                return clazz.cast(new FeedbackStoredObjectRealmProxy());
            } else if (clazz.equals(DoublePhotoStoredObject.class)) {
                return clazz.cast(new DoublePhotoStoredObjectProxy());
            } else if (clazz.equals(DocumentStoredObject.class)) {
                return clazz.cast(new DocumentStoredObjectProxy());
            } else if (clazz.equals(DisclaimerStoredObject.class)) {
                return clazz.cast(new DisclaimerStoredObjectProxy());
            } else if (clazz.equals(DetailsVideoStoredObject.class)) {
                return clazz.cast(new DetailsVideoStoredObjectProxy());
            } else if (clazz.equals(CustomWidgetStoredObject.class)) {
                return clazz.cast(new CustomWidgetStoredObjectProxy());
            } else if (clazz.equals(CommercialLabelStoredObject.class)) {
                return clazz.cast(new CommercialLabelStoredObjectProxy());
            } else if (clazz.equals(CategoryStoredObject.class)) {
                return clazz.cast(new CategoryStoredObjectRealmProxy());
            } else if (clazz.equals(CardItemStoredObject.class)) {
                return clazz.cast(new CardItemStoredObjectProxy());
            } else if (clazz.equals(BlockElement.class)) {
                // BlockElement is instantiated as BlockElementRealmProxy, the same proxy named for
                // it in the copy, insert and schema chains.
                return clazz.cast(new BlockElementRealmProxy());
            } else if (clazz.equals(AudioStoredObject.class)) {
                return clazz.cast(new AudioStoredObjectProxy());
            } else if (clazz.equals(AnswerStoredObject.class)) {
                return clazz.cast(new AnswerStoredObjectProxy());
            } else if (clazz.equals(AnswerPollStoredObject.class)) {
                return clazz.cast(new AnswerPollStoredObjectProxy());
            } else if (clazz.equals(AdsBannerStoredObject.class)) {
                return clazz.cast(new AdsBannerStoredObjectProxy());
            } else if (clazz.equals(WeatherStoredObject.class)) {
                return clazz.cast(new WeatherStoredObjectProxy());
            } else if (clazz.equals(VideoOfTheDayStoredObject.class)) {
                return clazz.cast(new VideoOfTheDayStoredObjectProxy());
            } else if (clazz.equals(TrafficStoredObject.class)) {
                return clazz.cast(new TrafficStoredObjectProxy());
            } else if (clazz.equals(StoriesStoredObject.class)) {
                return clazz.cast(new StoriesStoredObjectRealmProxy());
            } else if (clazz.equals(SlideStoredObject.class)) {
                return clazz.cast(new SlideStoredObjectRealmProxy());
            } else if (clazz.equals(ReferenceStoriesStoredObject.class)) {
                return clazz.cast(new ReferenceStoriesStoredObjectRealmProxy());
            } else if (clazz.equals(PhotoOfTheDayStoredObject.class)) {
                return clazz.cast(new PhotoOfTheDayStoredObjectProxy());
            } else if (clazz.equals(PathStoredObject.class)) {
                return clazz.cast(new PathStoredObjectRealmProxy());
            } else if (clazz.equals(OpinionStoredObject.class)) {
                return clazz.cast(new OpinionStoredObjectRealmProxy());
            } else if (clazz.equals(ListNewsParamsStoredObject.class)) {
                return clazz.cast(new ListNewsParamsStoredObjectProxy());
            } else if (clazz.equals(DigestMetaStoredObject.class)) {
                return clazz.cast(new DigestMetaStoredObjectRealmProxy());
            } else if (clazz.equals(CurrencyStoredObject.class)) {
                return clazz.cast(new CurrencyStoredObjectProxy());
            } else if (clazz.equals(ConfigItemStoredObject.class)) {
                return clazz.cast(new ConfigItemStoredObjectProxy());
            } else if (clazz.equals(AutoStoredObject.class)) {
                return clazz.cast(new AutoStoredObjectProxy());
            } else {
                // Thrown inside the try, so the context is still cleared before the exception
                // leaves the method.
                throw ProxyMediator.unsupportedClass(clazz);
            }
        } finally {
            // Clearing in finally means the realm, row, column info, acceptDefaultValue and
            // excludeFields set above never remain in the context after this call returns, whether
            // a proxy was returned or an exception was thrown.
            objectContext.clear();
        }
    }

    @Override
    public boolean transformerApplied() {
        // The answer is a constant and depends on no argument or state, so it is the same for all
        // 72 classes.
        return true;
    }

    /**
     * Rejects every update of an embedded object. Each of the 72 listed classes throws
     * embeddedNotSupported with its fully qualified name, and any other class throws
     * unsupportedClass, so the method never returns normally. This matches isEmbedded answering
     * false for all of them. realm, unmanagedObject, cache and flags are never read.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E realmObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // realmObject is a managed proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // clazz comes from realmObject's superclass only. unmanagedObject is not consulted, so its
        // class has no influence on which exception is thrown.
        if (clazz.equals(ThemeStoredObject.class)) {
            // The argument is the fully qualified name written as a literal, not derived from the
            // class. If ThemeStoredObject moves to another package, this string must change along
            // with the import, or the message will name a stale location.
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.menu.ThemeStoredObject");
        } else if (clazz.equals(RubricStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.menu.RubricStoredObject");
        } else if (clazz.equals(MenuStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject");
        } else if (clazz.equals(HotNewStoreObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.menu.HotNewStoreObject");
        } else if (clazz.equals(YoutubeVideoStoredObject.class)) {
            // From here the literals carry the details package prefix, matching the imports of
            // these classes. The menu, details and top-level groups each keep their own prefix.
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.YoutubeVideoStoredObject");
        } else if (clazz.equals(YesNoTestStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject");
        } else if (clazz.equals(YesNoTestResultStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject");
        } else if (clazz.equals(YesNoTestQuestionStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject");
        } else if (clazz.equals(YesNoTestAnswerStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject");
        } else if (clazz.equals(WhitespaceStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.WhitespaceStoredObject");
        } else if (clazz.equals(VoteStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject");
        } else if (clazz.equals(VideoStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject");
        } else if (clazz.equals(TwitterStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.TwitterStoredObject");
        } else if (clazz.equals(TestStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject");
        } else if (clazz.equals(TestResultStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject");
        } else if (clazz.equals(TestAnswerStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject");
        } else if (clazz.equals(TableStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject");
        } else if (clazz.equals(SupercoverThemeStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverThemeStoredObject");
        } else if (clazz.equals(SupercoverStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverStoredObject");
        } else if (clazz.equals(SupercoverRecordStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverRecordStoredObject");
        } else if (clazz.equals(SubtitleStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject");
        } else if (clazz.equals(SpoilerStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.SpoilerStoredObject");
        } else if (clazz.equals(SettingsStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject");
        } else if (clazz.equals(ReferenceStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject");
        } else if (clazz.equals(QuoteStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject");
        } else if (clazz.equals(PostItemStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject");
        } else if (clazz.equals(PollStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject");
        } else if (clazz.equals(PollResultStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject");
        } else if (clazz.equals(PollAnswerStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject");
        } else if (clazz.equals(PhotoStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject");
        } else if (clazz.equals(ParagraphStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject");
        } else if (clazz.equals(OpinionDisclaimerStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject");
        } else if (clazz.equals(NewsDetailsStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject");
        } else if (clazz.equals(LogoStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject");
        } else if (clazz.equals(LinkedNewsStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject");
        } else if (clazz.equals(InstagramStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject");
        } else if (clazz.equals(InsetStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject");
        } else if (clazz.equals(ImagesPollStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject");
        } else if (clazz.equals(IFrameStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject");
        } else if (clazz.equals(HeaderStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.HeaderStoredObject");
        } else if (clazz.equals(GifStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject");
        } else if (clazz.equals(GalleryStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject");
        } else if (clazz.equals(ForeignAgentStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.ForeignAgentStoredObject");
        } else if (clazz.equals(FooterStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.FooterStoredObject");
        } else if (clazz.equals(FeedbackStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject");
        } else if (clazz.equals(DoublePhotoStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject");
        } else if (clazz.equals(DocumentStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject");
        } else if (clazz.equals(DisclaimerStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject");
        } else if (clazz.equals(DetailsVideoStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.DetailsVideoStoredObject");
        } else if (clazz.equals(CustomWidgetStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject");
        } else if (clazz.equals(CommercialLabelStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject");
        } else if (clazz.equals(CategoryStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject");
        } else if (clazz.equals(CardItemStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject");
        } else if (clazz.equals(BlockElement.class)) {
            // The literal for BlockElement ends in BlockElement, with no StoredObject suffix,
            // matching the class as imported.
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement");
        } else if (clazz.equals(AudioStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject");
        } else if (clazz.equals(AnswerStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject");
        } else if (clazz.equals(AnswerPollStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject");
        } else if (clazz.equals(AdsBannerStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject");
        } else if (clazz.equals(WeatherStoredObject.class)) {
            // WeatherStoredObject and the classes after it live directly in the entities package,
            // so their literals carry no menu or details segment.
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject");
        } else if (clazz.equals(VideoOfTheDayStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject");
        } else if (clazz.equals(TrafficStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject");
        } else if (clazz.equals(StoriesStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject");
        } else if (clazz.equals(SlideStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject");
        } else if (clazz.equals(ReferenceStoriesStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject");
        } else if (clazz.equals(PhotoOfTheDayStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject");
        } else if (clazz.equals(PathStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject");
        } else if (clazz.equals(OpinionStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject");
        } else if (clazz.equals(ListNewsParamsStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.ListNewsParamsStoredObject");
        } else if (clazz.equals(DigestMetaStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject");
        } else if (clazz.equals(CurrencyStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject");
        } else if (clazz.equals(ConfigItemStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject");
        } else if (clazz.equals(AutoStoredObject.class)) {
            throw ProxyMediator.embeddedNotSupported("ru.fenroria.news.lib.news.data.storage.entities.AutoStoredObject");
        } else {
            // Reached only for a class outside the 72. An unknown class and a known but
            // non-embedded class therefore fail through different ProxyMediator helpers,
            // unsupportedClass here and embeddedNotSupported above.
            throw ProxyMediator.unsupportedClass(clazz);
        }
    }
}
