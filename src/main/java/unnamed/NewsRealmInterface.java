/*
 * Realm accessor pairs for a stored news item: a long id, a type, the publish time kept as text,
 * header and subheader, a lead of BlockElement entries, a main photo, comment, standard and custom
 * links, three category lists, comment and view counts, and two long timestamps.
 */
package unnamed;

import ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement;
import ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject;

import io.realm.RealmList;

public interface NewsRealmInterface {
    String realmGet$type();

    long realmGet$id();

    String realmGet$publishAt();

    String realmGet$header();

    String realmGet$subheader();

    /**
     * The lead is a RealmList of BlockElement, not plain text.
     */
    RealmList<BlockElement> realmGet$lead();

    PhotoStoredObject realmGet$mainPhoto();

    String realmGet$urlComment();

    String realmGet$url();

    String realmGet$customUrl();

    /**
     * rubrics, themes and formats share the CategoryStoredObject type and differ only by accessor.
     */
    RealmList<CategoryStoredObject> realmGet$rubrics();

    RealmList<CategoryStoredObject> realmGet$themes();

    RealmList<CategoryStoredObject> realmGet$formats();

    long realmGet$commentsCount();

    long realmGet$viewsCount();

    /**
     * Both timestamps are longs, while publishAt is kept as a string.
     */
    long realmGet$lastVisitedTimeStamp();

    long realmGet$updateTimeStamp();

    void realmSet$type(String str);

    void realmSet$id(long j);

    void realmSet$publishAt(String str);

    void realmSet$header(String str);

    void realmSet$subheader(String str);

    void realmSet$lead(RealmList<BlockElement> realmList);

    void realmSet$mainPhoto(PhotoStoredObject photoStoredObject);

    void realmSet$urlComment(String str);

    void realmSet$url(String str);

    void realmSet$customUrl(String str);

    void realmSet$rubrics(RealmList<CategoryStoredObject> realmList);

    void realmSet$themes(RealmList<CategoryStoredObject> realmList);

    void realmSet$formats(RealmList<CategoryStoredObject> realmList);

    void realmSet$commentsCount(long j);

    void realmSet$viewsCount(long j);

    void realmSet$lastVisitedTimeStamp(long j);

    void realmSet$updateTimeStamp(long j);
}
