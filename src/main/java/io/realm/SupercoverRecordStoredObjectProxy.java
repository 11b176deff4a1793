/*
 * Maps one record type with seventeen stored properties onto a row of a Realm table and moves such
 * records between plain Java objects and the database. SupercoverRecordColumnInfo turns each
 * property name into a column key. The proxy's realmGet$ and realmSet$ accessors read and write
 * the row through proxyState using those keys. The static helpers copy whole records: copyOrUpdate
 * picks update or copy by searching the id column, the two insertOrUpdate methods write straight
 * through Table native calls, and createDetachedCopy builds unmanaged copies down to a depth
 * limit. Each helper passes one cache map through its recursive calls, so an object reached twice,
 * or through a cycle of links, ends up as one row or one copy. The property names in
 * createExpectedObjectSchemaInfo and in the SupercoverRecordColumnInfo constructor are the same
 * seventeen strings and have to change together.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement;
import ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverRecordStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

public class SupercoverRecordStoredObjectProxy extends SupercoverRecordStoredObject
    implements RealmObjectProxy {

    /**
     * Holds one long column key per stored property. Every accessor of the proxy reads its column
     * through these keys, so they must be filled before the first read or write.
     */
    @SuppressWarnings("all")
    static final class SupercoverRecordColumnInfo extends ColumnInfo {

        /**
         * Key of the id column, which copyOrUpdate and both insertOrUpdate methods search to find
         * the existing row for a record.
         */
        long idColumn;
        long commentsCountColumn;
        long customUrlColumn;
        /**
         * The formats, lead, rubrics and themes keys are opened as lists with
         * proxyState.g().D(...) instead of being read as scalar values.
         */
        long formatsColumn;
        long headerColumn;
        long leadColumn;
        /**
         * Link column for a single PhotoStoredObject; the getter checks proxyState.g().I(...) on
         * this key first and returns null when that is true.
         */
        long mainPhotoColumn;
        /**
         * publishAt is declared as a STRING column in createExpectedObjectSchemaInfo, so it is
         * read and written as text, with no date conversion in this class.
         */
        long publishAtColumn;
        long rubricsColumn;
        long subheaderColumn;
        long themesColumn;
        long typeColumn;
        long urlColumn;
        long urlCommentColumn;
        /**
         * viewsCount, updateTimeStamp and lastVisitedTimeStamp are INTEGER columns, read with
         * C(...) and cast to long, like id and commentsCount.
         */
        long viewsCountColumn;
        long updateTimeStampColumn;
        long lastVisitedTimeStampColumn;

        /**
         * Resolves every column key from the schema entry named SupercoverRecordStoredObject. The
         * 17 passed to super matches the seventeen keys assigned below, one per property declared
         * in createExpectedObjectSchemaInfo.
         */
        SupercoverRecordColumnInfo(OsSchemaInfo schemaInfo) {
            super(17);
            // Uses the same class name string as the builder in createExpectedObjectSchemaInfo;
            // renaming the class in one place and not the other points the two at different names.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("SupercoverRecordStoredObject");

            // Both name arguments are the same string for every column. Renaming a property means
            // changing both strings here, the matching builder call in
            // createExpectedObjectSchemaInfo, and the literal used by the early-return check in
            // its setter.
            this.idColumn = a("id", "id", objectSchemaInfo);
            this.commentsCountColumn = a("commentsCount", "commentsCount", objectSchemaInfo);
            this.customUrlColumn = a("customUrl", "customUrl", objectSchemaInfo);
            this.formatsColumn = a("formats", "formats", objectSchemaInfo);
            this.headerColumn = a("header", "header", objectSchemaInfo);
            this.leadColumn = a("lead", "lead", objectSchemaInfo);
            this.mainPhotoColumn = a("mainPhoto", "mainPhoto", objectSchemaInfo);
            this.publishAtColumn = a("publishAt", "publishAt", objectSchemaInfo);
            this.rubricsColumn = a("rubrics", "rubrics", objectSchemaInfo);
            this.subheaderColumn = a("subheader", "subheader", objectSchemaInfo);
            this.themesColumn = a("themes", "themes", objectSchemaInfo);
            this.typeColumn = a("type", "type", objectSchemaInfo);
            this.urlColumn = a("url", "url", objectSchemaInfo);
            this.urlCommentColumn = a("urlComment", "urlComment", objectSchemaInfo);
            this.viewsCountColumn = a("viewsCount", "viewsCount", objectSchemaInfo);
            this.updateTimeStampColumn = a("updateTimeStamp", "updateTimeStamp", objectSchemaInfo);
            this.lastVisitedTimeStampColumn = a("lastVisitedTimeStamp", "lastVisitedTimeStamp", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SupercoverRecordColumnInfo src = (SupercoverRecordColumnInfo) rawSrc;
            final SupercoverRecordColumnInfo dst = (SupercoverRecordColumnInfo) rawDst;
            dst.idColumn = src.idColumn;
            dst.commentsCountColumn = src.commentsCountColumn;
            dst.customUrlColumn = src.customUrlColumn;
            dst.formatsColumn = src.formatsColumn;
            dst.headerColumn = src.headerColumn;
            dst.leadColumn = src.leadColumn;
            dst.mainPhotoColumn = src.mainPhotoColumn;
            dst.publishAtColumn = src.publishAtColumn;
            dst.rubricsColumn = src.rubricsColumn;
            dst.subheaderColumn = src.subheaderColumn;
            dst.themesColumn = src.themesColumn;
            dst.typeColumn = src.typeColumn;
            dst.urlColumn = src.urlColumn;
            dst.urlCommentColumn = src.urlCommentColumn;
            dst.viewsCountColumn = src.viewsCountColumn;
            dst.updateTimeStampColumn = src.updateTimeStampColumn;
            dst.lastVisitedTimeStampColumn = src.lastVisitedTimeStampColumn;
        }
    }

    /**
     * Built once when the class is initialised and then returned unchanged by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext, from the shared object context. Every accessor
     * dereferences it, so it must be injected before any getter or setter runs.
     */
    private SupercoverRecordStoredObjectProxy.SupercoverRecordColumnInfo columnInfo;
    /**
     * Also assigned only in realm$injectObjectContext. Once it is non-null, a second injection
     * returns at once, so the state of a proxy in use is never replaced.
     */
    private ProxyState<SupercoverRecordStoredObject> proxyState;
    /**
     * Lazily created RealmList views, one per list column. Each list getter fills its own field on
     * the first call and hands back that same instance on every later call.
     */
    private RealmList<CategoryStoredObject> formats;
    private RealmList<BlockElement> lead;
    private RealmList<CategoryStoredObject> rubrics;
    private RealmList<CategoryStoredObject> themes;

    /**
     * Calls proxyState.p() at once, but this constructor never assigns proxyState. The field
     * therefore has to be non-null by the time this body runs; a null value throws
     * NullPointerException here.
     */
    SupercoverRecordStoredObjectProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // The null check makes this method idempotent: the first call sets up columnInfo and
        // proxyState, and any later call leaves both as they are.
        if (proxyState != null) {
            return;
        }
        // Every value below comes from the one context object returned by BaseRealm.l.get().
        // newProxyInstance and copyOrUpdate fill that object with g(...) before creating a proxy
        // and call a() afterwards, so the values seen here are the ones they supplied.
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        // The cast requires the context to carry a SupercoverRecordColumnInfo. newProxyInstance
        // passes the column info looked up for SupercoverRecordStoredObject.class, which satisfies
        // it.
        columnInfo = (SupercoverRecordColumnInfo) context.c();
        // After this line proxyState is non-null, which is what makes every later call to this
        // method return at the null check; the four settings that follow come from context.e(),
        // f(), b() and d().
        proxyState = new ProxyState<SupercoverRecordStoredObject>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        // Each getter first calls proxyState.f().l() and reads the row only after it, so l()
        // always runs before any column is touched, on cached list reads as well.
        proxyState.f().l();
        // Reads the id column with C(...); commentsCount, viewsCount and both timestamp getters
        // use the same call with their own keys.
        return (long) proxyState.g().C(columnInfo.idColumn);
    }

    @Override
    public void realmSet$id(long value) {
        // When proxyState.i() is true the new id is ignored without error. Otherwise the method
        // always throws, even when value equals the stored id, because value is never compared
        // with anything.
        if (proxyState.i()) {
            // Primary Key
            return;
        }

        proxyState.f().l();
        // l() runs before the throw, so any exception raised by l() is what the caller sees
        // instead of this RealmException.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$commentsCount() {
        proxyState.f().l();
        return (long) proxyState.g().C(columnInfo.commentsCountColumn);
    }

    @Override
    public void realmSet$commentsCount(long value) {
        // Two paths, shared by every integer and string setter in this class. When proxyState.i()
        // is true, the value is written through the row's table from row.m(), with row.K() and a
        // trailing true, and only if proxyState.d() is also true. When i() is false, l() runs and
        // the row's own p(...) takes the value.
        if (proxyState.i()) {
            // With i() true and d() false the value is dropped without error: setting
            // commentsCount to 5 then leaves the column as it was.
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.m().O(columnInfo.commentsCountColumn, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        // The primitive long goes straight to the row; this column has no null case to handle.
        proxyState.g().p(columnInfo.commentsCountColumn, value);
    }

    @Override
    public String realmGet$customUrl() {
        // Reads the string with V(...). The result can be null, and toString prints it as the word
        // null in that case.
        proxyState.f().l();
        return proxyState.g().V(columnInfo.customUrlColumn);
    }

    @Override
    public void realmSet$customUrl(String value) {
        // Same two-path shape as realmSet$commentsCount, with an extra split on null inside each
        // path.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // A null value goes to P(...) instead of Q(...), so Q(...) is only ever called with a
            // non-null string.
            if (value == null) {
                row.m().P(columnInfo.customUrlColumn, row.K(), true);
            } else {
                row.m().Q(columnInfo.customUrlColumn, row.K(), value, true);
            }
            return;
        }

        proxyState.f().l();
        // On the plain path null goes to N(...) and returns early, so l(...) likewise only ever
        // receives non-null strings.
        if (value == null) {
            proxyState.g().N(columnInfo.customUrlColumn);
            return;
        }
        proxyState.g().l(columnInfo.customUrlColumn, value);
    }

    @Override
    public RealmList<CategoryStoredObject> realmGet$formats() {
        // l() runs on every call, including the calls that are answered from the cached list.
        proxyState.f().l();
        // use the cached value if available
        if (formats != null) {
            return formats;
        } else {
            // The view is built over the OsList that D(...) returns for the formats column. Later
            // calls reuse it instead of building another RealmList over the same column.
            OsList osList = proxyState.g().D(columnInfo.formatsColumn);
            formats = new RealmList<CategoryStoredObject>(CategoryStoredObject.class, osList, proxyState.f());
            return formats;
        }
    }

    @Override
    public void realmSet$formats(RealmList<CategoryStoredObject> value) {
        // Unlike the scalar setters, the i() branch does not return after it prepares value:
        // unless one of its two early returns fires, it falls through to the common write below,
        // which then runs on both paths.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Returns without writing when the collection from proxyState.e() contains the name
            // formats. The string is compared literally, so it has to match the property name used
            // everywhere else in this file.
            if (proxyState.e().contains("formats")) {
                return;
            }
            // The list is rebuilt only when value is non-null and value.p() is false. Each element
            // that RealmObject.isManaged reports as unmanaged is replaced by realm.O0(item), while
            // nulls and managed elements are kept as they are. Because value is re-pointed to a
            // new RealmList, the caller's list is never modified.
            if (value != null && !value.p()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<CategoryStoredObject> original = value;
                value = new RealmList<CategoryStoredObject>();
                for (CategoryStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        // Common write, reached when proxyState.i() is false, or after the preparation above when
        // it is true.
        proxyState.f().l();
        OsList osList = proxyState.g().D(columnInfo.formatsColumn);
        // Example: a stored list of three and a new list of three overwrite positions 0 to 2. A
        // new list of two first empties the stored list and then appends two entries. A null value
        // empties the list and returns.
        if (value != null && value.size() == osList.Y()) {
            // Same length: overwrite each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CategoryStoredObject linkedObject = value.get(i);
                // Each element goes to proxyState.c(...) before its row is read, and it is then
                // cast to RealmObjectProxy, so a plain element reaching this point throws
                // ClassCastException.
                proxyState.c(linkedObject);
                // The value written comes from the element's own proxyState, not from this
                // proxy's.
                osList.V(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().K());
            }
        } else {
            // Otherwise, remove the existing list entirely and start over.
            osList.K();
            // The null check comes after the emptying call, so a null value still clears whatever
            // list was stored before.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CategoryStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().K());
            }
        }
    }

    @Override
    public String realmGet$header() {
        proxyState.f().l();
        // Same V(...) read as customUrl, on the header column.
        return proxyState.g().V(columnInfo.headerColumn);
    }

    @Override
    public void realmSet$header(String value) {
        // Same null handling as realmSet$customUrl: on the i() path null reaches P(...) and other
        // values Q(...); on the plain path null reaches N(...) and other values l(...).
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.headerColumn, row.K(), true);
            } else {
                row.m().Q(columnInfo.headerColumn, row.K(), value, true);
            }
            return;
        }

        proxyState.f().l();
        if (value == null) {
            proxyState.g().N(columnInfo.headerColumn);
            return;
        }
        proxyState.g().l(columnInfo.headerColumn, value);
    }

    @Override
    public RealmList<BlockElement> realmGet$lead() {
        // Same lazy caching as realmGet$formats, typed to BlockElement and bound to the lead
        // column.
        proxyState.f().l();
        // use the cached value if available
        if (lead != null) {
            return lead;
        } else {
            OsList osList = proxyState.g().D(columnInfo.leadColumn);
            lead = new RealmList<BlockElement>(BlockElement.class, osList, proxyState.f());
            return lead;
        }
    }

    @Override
    public void realmSet$lead(RealmList<BlockElement> value) {
        // Same flow as realmSet$formats for BlockElement elements; the early-return check looks
        // for the name lead.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("lead")) {
                return;
            }
            // Example: for the list [managed a, unmanaged b, null], the prepared list is [a,
            // realm.O0(b), null], and the caller still holds its original three-element list.
            if (value != null && !value.p()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<BlockElement> original = value;
                value = new RealmList<BlockElement>();
                for (BlockElement item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        proxyState.f().l();
        OsList osList = proxyState.g().D(columnInfo.leadColumn);
        // A new empty lead against a stored empty list takes the in-place branch and loops zero
        // times. Against a stored list of four it takes the other branch and the stored list is
        // emptied.
        if (value != null && value.size() == osList.Y()) {
            // Same length: overwrite each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                BlockElement linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().K());
            }
        } else {
            // Otherwise, remove the existing list entirely and start over.
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                BlockElement linkedObject = value.get(i);
                // The same proxyState.c(...) call and RealmObjectProxy cast as in the in-place
                // branch, so the append branch has the same requirement that every element be a
                // proxy.
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().K());
            }
        }
    }

    @Override
    public PhotoStoredObject realmGet$mainPhoto() {
        proxyState.f().l();
        // No field caches the link. Each call either returns null when I(...) is true, or builds a
        // PhotoStoredObject through proxyState.f().y(...) from the value O(...) reads, with false
        // and an empty list as the remaining arguments.
        if (proxyState.g().I(columnInfo.mainPhotoColumn)) {
            return null;
        }
        return proxyState.f().y(PhotoStoredObject.class, proxyState.g().O(columnInfo.mainPhotoColumn), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$mainPhoto(PhotoStoredObject value) {
        // The Realm cast runs first, on both paths, although only the i() branch uses realm.
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // As in the list setters, nothing is written when proxyState.e() contains the property
            // name, here mainPhoto.
            if (proxyState.e().contains("mainPhoto")) {
                return;
            }
            // An unmanaged photo is replaced by realm.O0(value) before it is linked; a managed
            // photo is linked as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.O0(value);
            }

            Row row = proxyState.g();
            // Null goes to row.F(...) on the row itself. A non-null link is written through the
            // table from row.m() with a trailing true, the same way the scalar setters write on
            // this path.
            if (value == null) {
                row.F(columnInfo.mainPhotoColumn);
            } else {
                proxyState.c(value);
                row.m().N(columnInfo.mainPhotoColumn, row.K(), ((RealmObjectProxy) value).realmGet$proxyState().g().K(), true);
            }

            // This branch returns, so unlike the list setters it never falls through to the plain
            // path.
            return;
        }

        proxyState.f().l();
        if (value == null) {
            proxyState.g().F(columnInfo.mainPhotoColumn);
            return;
        }
        // proxyState.c(value) runs before the cast and before the link target is read from the
        // photo's own proxyState.
        proxyState.c(value);
        proxyState.g().o(columnInfo.mainPhotoColumn, ((RealmObjectProxy) value).realmGet$proxyState().g().K());
    }

    @Override
    public String realmGet$publishAt() {
        proxyState.f().l();
        // publishAt is handed back exactly as stored, as a string.
        return proxyState.g().V(columnInfo.publishAtColumn);
    }

    @Override
    public void realmSet$publishAt(String value) {
        // Same null split as the other string setters: null reaches P(...) or N(...), any other
        // value Q(...) or l(...).
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.publishAtColumn, row.K(), true);
            } else {
                row.m().Q(columnInfo.publishAtColumn, row.K(), value, true);
            }
            return;
        }

        proxyState.f().l();
        if (value == null) {
            proxyState.g().N(columnInfo.publishAtColumn);
            return;
        }
        proxyState.g().l(columnInfo.publishAtColumn, value);
    }

    @Override
    public RealmList<CategoryStoredObject> realmGet$rubrics() {
        // Cached in the rubrics field, separately from the formats and themes caches, although all
        // three lists hold CategoryStoredObject elements.
        proxyState.f().l();
        // use the cached value if available
        if (rubrics != null) {
            return rubrics;
        } else {
            OsList osList = proxyState.g().D(columnInfo.rubricsColumn);
            rubrics = new RealmList<CategoryStoredObject>(CategoryStoredObject.class, osList, proxyState.f());
            return rubrics;
        }
    }

    @Override
    public void realmSet$rubrics(RealmList<CategoryStoredObject> value) {
        // Same as realmSet$formats, with the rubrics key and the name rubrics in the early-return
        // check. Copying one list setter to make another needs both the key and that string
        // changed.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("rubrics")) {
                return;
            }
            if (value != null && !value.p()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<CategoryStoredObject> original = value;
                value = new RealmList<CategoryStoredObject>();
                for (CategoryStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        proxyState.f().l();
        OsList osList = proxyState.g().D(columnInfo.rubricsColumn);
        // Example: replacing rubrics [x, y] with [y, x] writes positions 0 and 1 in place, so the
        // stored list keeps its length of two throughout.
        if (value != null && value.size() == osList.Y()) {
            // Same length: overwrite each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CategoryStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().K());
            }
        } else {
            // Otherwise, remove the existing list entirely and start over.
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CategoryStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().K());
            }
        }
    }

    @Override
    public String realmGet$subheader() {
        proxyState.f().l();
        // Same V(...) read as the other string getters, on the subheader column.
        return proxyState.g().V(columnInfo.subheaderColumn);
    }

    @Override
    public void realmSet$subheader(String value) {
        // Same shape as realmSet$header, using the subheader key on both paths.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.subheaderColumn, row.K(), true);
            } else {
                row.m().Q(columnInfo.subheaderColumn, row.K(), value, true);
            }
            return;
        }

        proxyState.f().l();
        if (value == null) {
            proxyState.g().N(columnInfo.subheaderColumn);
            return;
        }
        proxyState.g().l(columnInfo.subheaderColumn, value);
    }

    @Override
    public RealmList<CategoryStoredObject> realmGet$themes() {
        // The themes cache is filled the same way as formats and rubrics and is kept for the life
        // of this proxy.
        proxyState.f().l();
        // use the cached value if available
        if (themes != null) {
            return themes;
        } else {
            OsList osList = proxyState.g().D(columnInfo.themesColumn);
            themes = new RealmList<CategoryStoredObject>(CategoryStoredObject.class, osList, proxyState.f());
            return themes;
        }
    }

    @Override
    public void realmSet$themes(RealmList<CategoryStoredObject> value) {
        // Same as realmSet$formats with the themes key; the early-return check looks for the name
        // themes.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("themes")) {
                return;
            }
            if (value != null && !value.p()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<CategoryStoredObject> original = value;
                value = new RealmList<CategoryStoredObject>();
                for (CategoryStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }

        proxyState.f().l();
        OsList osList = proxyState.g().D(columnInfo.themesColumn);
        // The same size decides the branch: stored themes of length 2 and a new list of length 2
        // are written in place, while any other length, or null, empties the list first.
        if (value != null && value.size() == osList.Y()) {
            // Same length: overwrite each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CategoryStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().K());
            }
        } else {
            // Otherwise, remove the existing list entirely and start over.
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CategoryStoredObject linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.k(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().K());
            }
        }
    }

    @Override
    public String realmGet$type() {
        proxyState.f().l();
        // Reads the type column as text; this class attaches no meaning to its values.
        return proxyState.g().V(columnInfo.typeColumn);
    }

    @Override
    public void realmSet$type(String value) {
        // Same two-path, null-splitting write as the other string setters, on the type column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.typeColumn, row.K(), true);
            } else {
                row.m().Q(columnInfo.typeColumn, row.K(), value, true);
            }
            return;
        }

        proxyState.f().l();
        if (value == null) {
            proxyState.g().N(columnInfo.typeColumn);
            return;
        }
        proxyState.g().l(columnInfo.typeColumn, value);
    }

    @Override
    public String realmGet$url() {
        proxyState.f().l();
        // Same V(...) read on the url column.
        return proxyState.g().V(columnInfo.urlColumn);
    }

    @Override
    public void realmSet$url(String value) {
        // Same write as realmSet$type, using the url key.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.urlColumn, row.K(), true);
            } else {
                row.m().Q(columnInfo.urlColumn, row.K(), value, true);
            }
            return;
        }

        proxyState.f().l();
        if (value == null) {
            proxyState.g().N(columnInfo.urlColumn);
            return;
        }
        proxyState.g().l(columnInfo.urlColumn, value);
    }

    @Override
    public String realmGet$urlComment() {
        proxyState.f().l();
        // Same V(...) read on the urlComment column.
        return proxyState.g().V(columnInfo.urlCommentColumn);
    }

    @Override
    public void realmSet$urlComment(String value) {
        // Same write as realmSet$url, using the urlComment key.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.urlCommentColumn, row.K(), true);
            } else {
                row.m().Q(columnInfo.urlCommentColumn, row.K(), value, true);
            }
            return;
        }

        proxyState.f().l();
        if (value == null) {
            proxyState.g().N(columnInfo.urlCommentColumn);
            return;
        }
        proxyState.g().l(columnInfo.urlCommentColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$viewsCount() {
        proxyState.f().l();
        // Reads viewsCount with C(...) and the explicit long cast used by every integer getter
        // here.
        return (long) proxyState.g().C(columnInfo.viewsCountColumn);
    }

    @Override
    public void realmSet$viewsCount(long value) {
        // Same two paths as realmSet$commentsCount: table write with a trailing true when i() and
        // d() are both true, nothing when i() is true and d() false, and p(...) on the plain path.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.m().O(columnInfo.viewsCountColumn, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        proxyState.g().p(columnInfo.viewsCountColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$updateTimeStamp() {
        proxyState.f().l();
        // Read the same way as viewsCount; the value is a plain long and no time unit is applied
        // here.
        return (long) proxyState.g().C(columnInfo.updateTimeStampColumn);
    }

    @Override
    public void realmSet$updateTimeStamp(long value) {
        // Same write pattern as realmSet$viewsCount, on the updateTimeStamp column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.m().O(columnInfo.updateTimeStampColumn, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        proxyState.g().p(columnInfo.updateTimeStampColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$lastVisitedTimeStamp() {
        proxyState.f().l();
        // Read the same way as updateTimeStamp, from its own column.
        return (long) proxyState.g().C(columnInfo.lastVisitedTimeStampColumn);
    }

    @Override
    public void realmSet$lastVisitedTimeStamp(long value) {
        // Same write pattern as realmSet$updateTimeStamp, on the lastVisitedTimeStamp column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.m().O(columnInfo.lastVisitedTimeStampColumn, row.K(), value, true);
            return;
        }

        proxyState.f().l();
        proxyState.g().p(columnInfo.lastVisitedTimeStampColumn, value);
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the seventeen properties in the same order as the column fields of
        // SupercoverRecordColumnInfo; the 17 passed here equals the number of properties added
        // below, and 0 is passed as the next argument.
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "SupercoverRecordStoredObject", false, 17, 0);
        // id is the only property whose first flag is true, and it is the column that copyOrUpdate
        // and the insert paths search by.
        builder.b("", "id", RealmFieldType.INTEGER, true, false, true);
        // Integer properties pass true as their last flag and string properties pass false; every
        // scalar below follows that pattern.
        builder.b("", "commentsCount", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "customUrl", RealmFieldType.STRING, false, false, false);
        // List and link properties go through builder.a with the target class name as a string;
        // formats, rubrics and themes all point at CategoryStoredObject.
        builder.a("", "formats", RealmFieldType.LIST, "CategoryStoredObject");
        builder.b("", "header", RealmFieldType.STRING, false, false, false);
        builder.a("", "lead", RealmFieldType.LIST, "BlockElement");
        // mainPhoto is the only OBJECT property; the other four linked properties are LIST.
        builder.a("", "mainPhoto", RealmFieldType.OBJECT, "PhotoStoredObject");
        builder.b("", "publishAt", RealmFieldType.STRING, false, false, false);
        builder.a("", "rubrics", RealmFieldType.LIST, "CategoryStoredObject");
        builder.b("", "subheader", RealmFieldType.STRING, false, false, false);
        builder.a("", "themes", RealmFieldType.LIST, "CategoryStoredObject");
        builder.b("", "type", RealmFieldType.STRING, false, false, false);
        builder.b("", "url", RealmFieldType.STRING, false, false, false);
        builder.b("", "urlComment", RealmFieldType.STRING, false, false, false);
        builder.b("", "viewsCount", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "updateTimeStamp", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "lastVisitedTimeStamp", RealmFieldType.INTEGER, false, false, true);
        // The result of builder.d() is what expectedSchemaInfo keeps for the life of the class.
        return builder.d();
    }

    /**
     * Returns the single instance built at class initialisation, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * Builds new column info from the schema on every call; unlike the expected schema info,
     * nothing is cached here.
     */
    public static SupercoverRecordStoredObjectProxy.SupercoverRecordColumnInfo createColumnInfo(
        OsSchemaInfo schemaInfo) {
        return new SupercoverRecordStoredObjectProxy.SupercoverRecordColumnInfo(schemaInfo);
    }

    /**
     * Order matters: the shared context is filled with g(...) before the proxy is constructed and
     * a() is called after. realm$injectObjectContext reads the same context object, so it sees
     * this realm, this row and the column info for SupercoverRecordStoredObject.class.
     */
    static SupercoverRecordStoredObjectProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // The column info comes from realm.Y().f(...), not from an argument, so callers pass only
        // realm and row.
        objectContext.g(realm, row, realm.Y().f(SupercoverRecordStoredObject.class), false, Collections.<String>emptyList());
        SupercoverRecordStoredObjectProxy obj = new SupercoverRecordStoredObjectProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns a managed record for object. A managed non-frozen object from a Realm with the same
     * path comes back unchanged, an object already in cache comes back as its cached proxy, and
     * anything else is handed to update or copy. update is chosen only when the flag is true and a
     * row with the object's id exists.
     */
    @SuppressWarnings("cast")
    public static SupercoverRecordStoredObject copyOrUpdate(Realm realm,
        SupercoverRecordStoredObjectProxy.SupercoverRecordColumnInfo columnInfo,
        SupercoverRecordStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // Rejects a managed non-frozen object whose Realm's c field differs from realm.c, before
        // any path comparison. Frozen objects skip both this check and the next one.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().f().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
        }
        // A managed object from a Realm with an equal getPath value needs no copying, so two Realm
        // instances reporting the same path count as the same here.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // The cache maps each source object to the proxy already made for it in this run, so an
        // object reached twice through links is written only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SupercoverRecordStoredObject) cachedRealmObject;
        }

        SupercoverRecordStoredObject realmObject = null;
        boolean canUpdate = update;
        // Example: with update true and id 42 found at row 7, a proxy over row 7 is created and
        // update runs. If id 42 is absent, h(...) gives -1, canUpdate becomes false and copy
        // creates a new row.
        if (canUpdate) {
            Table table = realm.n1(SupercoverRecordStoredObject.class);
            long pkColumnIndex = columnInfo.idColumn;
            long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled before the proxy is constructed, and a() sits in the
                    // finally block, so it is called even when construction throws.
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.SupercoverRecordStoredObjectProxy();
                    // The found proxy is cached before update runs, so links back to this object
                    // during update reuse it instead of copying it again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // copy receives the caller's original update flag and hands it on to the copyOrUpdate
        // calls for linked objects.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject in two stages. The scalar columns go through the builder,
     * the row is made and wrapped by newProxyInstance, and only then are lists and the photo link
     * filled, through the new proxy's own accessors.
     */
    public static SupercoverRecordStoredObject copy(Realm realm,
        SupercoverRecordStoredObjectProxy.SupercoverRecordColumnInfo columnInfo,
        SupercoverRecordStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // Repeated here because copy is public and can be reached without the cache check in
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SupercoverRecordStoredObject) cachedRealmObject;
        }

        Table table = realm.n1(SupercoverRecordStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Only the id and the other scalar columns are given to the builder; the list and link
        // columns are written once the row exists.
        builder.Q0(columnInfo.idColumn, newObject.realmGet$id());
        builder.Q0(columnInfo.commentsCountColumn, newObject.realmGet$commentsCount());
        builder.c1(columnInfo.customUrlColumn, newObject.realmGet$customUrl());
        builder.c1(columnInfo.headerColumn, newObject.realmGet$header());
        builder.c1(columnInfo.publishAtColumn, newObject.realmGet$publishAt());
        builder.c1(columnInfo.subheaderColumn, newObject.realmGet$subheader());
        builder.c1(columnInfo.typeColumn, newObject.realmGet$type());
        builder.c1(columnInfo.urlColumn, newObject.realmGet$url());
        builder.c1(columnInfo.urlCommentColumn, newObject.realmGet$urlComment());
        builder.Q0(columnInfo.viewsCountColumn, newObject.realmGet$viewsCount());
        builder.Q0(columnInfo.updateTimeStampColumn, newObject.realmGet$updateTimeStamp());
        builder.Q0(columnInfo.lastVisitedTimeStampColumn, newObject.realmGet$lastVisitedTimeStamp());

        // The result of builder.e1() is the row that newProxyInstance wraps, so every scalar is
        // set before the proxy exists.
        SupercoverRecordStoredObjectProxy realmObject = newProxyInstance(realm, builder.e1());
        // Caching newObject before its links are copied lets a linked object that refers back to
        // newObject resolve to this proxy instead of starting a second copy.
        cache.put(newObject, realmObject);

        // A null source list leaves the new row's formats column untouched. A non-null one is
        // cleared and refilled in order, reusing cached elements and passing the rest to
        // CategoryStoredObjectRealmProxy.copyOrUpdate.
        RealmList<CategoryStoredObject> formatsList = newObject.realmGet$formats();
        if (formatsList != null) {
            RealmList<CategoryStoredObject> formatsRealmList = realmObject.realmGet$formats();
            formatsRealmList.clear();
            for (int i = 0; i < formatsList.size(); i++) {
                CategoryStoredObject formatsItem = formatsList.get(i);
                CategoryStoredObject cachecategoryStoredObject = (CategoryStoredObject) cache.get(formatsItem);
                if (cachecategoryStoredObject != null) {
                    formatsRealmList.add(cachecategoryStoredObject);
                } else {
                    // The element class's column info is looked up through realm.Y().f(...) again
                    // for each uncached element, and the same cache and flags travel down with it.
                    formatsRealmList.add(CategoryStoredObjectRealmProxy.copyOrUpdate(realm, (CategoryStoredObjectRealmProxy.CategoryStoredObjectColumnInfo) realm.Y().f(CategoryStoredObject.class), formatsItem, update, cache, flags));
                }
            }
        }

        // lead follows the same pattern, handing uncached elements to
        // BlockElementRealmProxy.copyOrUpdate.
        RealmList<BlockElement> leadList = newObject.realmGet$lead();
        if (leadList != null) {
            RealmList<BlockElement> leadRealmList = realmObject.realmGet$lead();
            leadRealmList.clear();
            for (int i = 0; i < leadList.size(); i++) {
                BlockElement leadItem = leadList.get(i);
                BlockElement cacheblockElement = (BlockElement) cache.get(leadItem);
                if (cacheblockElement != null) {
                    leadRealmList.add(cacheblockElement);
                } else {
                    leadRealmList.add(BlockElementRealmProxy.copyOrUpdate(realm, (BlockElementRealmProxy.BlockElementColumnInfo) realm.Y().f(BlockElement.class), leadItem, update, cache, flags));
                }
            }
        }

        // The link is always set through realmSet$mainPhoto, with null too, so the new row's photo
        // column is written explicitly in both cases.
        PhotoStoredObject mainPhotoObj = newObject.realmGet$mainPhoto();
        if (mainPhotoObj == null) {
            realmObject.realmSet$mainPhoto(null);
        } else {
            PhotoStoredObject cachemainPhoto = (PhotoStoredObject) cache.get(mainPhotoObj);
            if (cachemainPhoto != null) {
                realmObject.realmSet$mainPhoto(cachemainPhoto);
            } else {
                realmObject.realmSet$mainPhoto(PhotoStoredObjectRealmProxy.copyOrUpdate(realm, (PhotoStoredObjectRealmProxy.PhotoStoredObjectColumnInfo) realm.Y().f(PhotoStoredObject.class), mainPhotoObj, update, cache, flags));
            }
        }

        // rubrics and themes repeat the formats pattern. A CategoryStoredObject that appears in
        // two lists resolves to a single proxy through the cache.
        RealmList<CategoryStoredObject> rubricsList = newObject.realmGet$rubrics();
        if (rubricsList != null) {
            RealmList<CategoryStoredObject> rubricsRealmList = realmObject.realmGet$rubrics();
            rubricsRealmList.clear();
            for (int i = 0; i < rubricsList.size(); i++) {
                CategoryStoredObject rubricsItem = rubricsList.get(i);
                CategoryStoredObject cachecategoryStoredObject = (CategoryStoredObject) cache.get(rubricsItem);
                if (cachecategoryStoredObject != null) {
                    rubricsRealmList.add(cachecategoryStoredObject);
                } else {
                    rubricsRealmList.add(CategoryStoredObjectRealmProxy.copyOrUpdate(realm, (CategoryStoredObjectRealmProxy.CategoryStoredObjectColumnInfo) realm.Y().f(CategoryStoredObject.class), rubricsItem, update, cache, flags));
                }
            }
        }

        RealmList<CategoryStoredObject> themesList = newObject.realmGet$themes();
        if (themesList != null) {
            RealmList<CategoryStoredObject> themesRealmList = realmObject.realmGet$themes();
            themesRealmList.clear();
            for (int i = 0; i < themesList.size(); i++) {
                CategoryStoredObject themesItem = themesList.get(i);
                CategoryStoredObject cachecategoryStoredObject = (CategoryStoredObject) cache.get(themesItem);
                if (cachecategoryStoredObject != null) {
                    themesRealmList.add(cachecategoryStoredObject);
                } else {
                    themesRealmList.add(CategoryStoredObjectRealmProxy.copyOrUpdate(realm, (CategoryStoredObjectRealmProxy.CategoryStoredObjectColumnInfo) realm.Y().f(CategoryStoredObject.class), themesItem, update, cache, flags));
                }
            }
        }
        // The value returned is the new managed proxy, not the argument newObject.
        return realmObject;
    }

    /**
     * Writes object straight into the table with native calls and returns its row value; unlike
     * copy, it creates no proxy for object. The cache maps each written object to its row, so a
     * repeated or cyclic reference is written only once.
     */
    public static long insertOrUpdate(Realm realm, SupercoverRecordStoredObject object,
        Map<RealmModel, Long> cache) {
        // A managed non-frozen object from a Realm with the same path is not rewritten; its
        // existing row value from proxyState.g().K() is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().g().K();
        }
        Table table = realm.n1(SupercoverRecordStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        SupercoverRecordStoredObjectProxy.SupercoverRecordColumnInfo columnInfo = (SupercoverRecordStoredObjectProxy.SupercoverRecordColumnInfo) realm.Y().f(SupercoverRecordStoredObject.class);
        // The row is found by the record's id and created with that id when the search gives -1,
        // so two records with equal ids write into the same row, the later one overwriting the
        // earlier.
        long pkColumnIndex = columnInfo.idColumn;
        long rowIndex = -1L;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        // The row is cached before any linked object is written, so a link back to object finds
        // this row instead of recursing into it again.
        cache.put(object, rowIndex);
        // Every native setter in this method passes false as its last argument.
        Table.nativeSetLong(tableNativePtr, columnInfo.commentsCountColumn, rowIndex, object.realmGet$commentsCount(), false);
        String realmGet$customUrl = object.realmGet$customUrl();
        if (realmGet$customUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customUrlColumn, rowIndex, realmGet$customUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customUrlColumn, rowIndex, false);
        }
        // Each list column is opened over table.x(rowIndex) and follows the same choice as the
        // list setters: same length overwrites by position, otherwise the list is emptied and
        // refilled. A null source list only empties it.
        OsList osList1 = new OsList(table.x(rowIndex), columnInfo.formatsColumn);
        RealmList<CategoryStoredObject> formatsList = object.realmGet$formats();
        if (formatsList != null && formatsList.size() == osList1.Y()) {
            int objectCount = formatsList.size();
            for (int i = 0; i < objectCount; i++) {
                CategoryStoredObject categoryStoredObjectItem = formatsList.get(i);
                Long cacheItemIndexcategoryStoredObject = cache.get(categoryStoredObjectItem);
                if (cacheItemIndexcategoryStoredObject == null) {
                    // An uncached element is written by
                    // CategoryStoredObjectRealmProxy.insertOrUpdate, which receives the same cache
                    // map and can add entries to it that later elements then reuse.
                    cacheItemIndexcategoryStoredObject = CategoryStoredObjectRealmProxy.insertOrUpdate(realm, categoryStoredObjectItem, cache);
                }
                osList1.V(i, cacheItemIndexcategoryStoredObject);
            }
        } else {
            osList1.K();
            if (formatsList != null) {
                for (CategoryStoredObject categoryStoredObjectItem : formatsList) {
                    Long cacheItemIndexcategoryStoredObject = cache.get(categoryStoredObjectItem);
                    if (cacheItemIndexcategoryStoredObject == null) {
                        cacheItemIndexcategoryStoredObject = CategoryStoredObjectRealmProxy.insertOrUpdate(realm, categoryStoredObjectItem, cache);
                    }
                    osList1.k(cacheItemIndexcategoryStoredObject);
                }
            }
        }
        String realmGet$header = object.realmGet$header();
        if (realmGet$header != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.headerColumn, rowIndex, realmGet$header, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.headerColumn, rowIndex, false);
        }
        OsList osList2 = new OsList(table.x(rowIndex), columnInfo.leadColumn);
        RealmList<BlockElement> leadList = object.realmGet$lead();
        if (leadList != null && leadList.size() == osList2.Y()) {
            int objectCount = leadList.size();
            for (int i = 0; i < objectCount; i++) {
                BlockElement blockElementItem = leadList.get(i);
                Long cacheItemIndexblockElement = cache.get(blockElementItem);
                if (cacheItemIndexblockElement == null) {
                    cacheItemIndexblockElement = BlockElementRealmProxy.insertOrUpdate(realm, blockElementItem, cache);
                }
                osList2.V(i, cacheItemIndexblockElement);
            }
        } else {
            osList2.K();
            if (leadList != null) {
                for (BlockElement blockElementItem : leadList) {
                    Long cacheItemIndexblockElement = cache.get(blockElementItem);
                    if (cacheItemIndexblockElement == null) {
                        cacheItemIndexblockElement = BlockElementRealmProxy.insertOrUpdate(realm, blockElementItem, cache);
                    }
                    osList2.k(cacheItemIndexblockElement);
                }
            }
        }
        // A null photo nullifies the link. Otherwise the photo's row value comes from the cache or
        // from PhotoStoredObjectRealmProxy.insertOrUpdate and is set as the link target.
        PhotoStoredObject mainPhotoObj = object.realmGet$mainPhoto();
        if (mainPhotoObj != null) {
            Long cachemainPhoto = cache.get(mainPhotoObj);
            if (cachemainPhoto == null) {
                cachemainPhoto = PhotoStoredObjectRealmProxy.insertOrUpdate(realm, mainPhotoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mainPhotoColumn, rowIndex, cachemainPhoto, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mainPhotoColumn, rowIndex);
        }
        // Strings are written or nulled one by one, in the order the columns are declared, between
        // the list and link writes.
        String realmGet$publishAt = object.realmGet$publishAt();
        if (realmGet$publishAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publishAtColumn, rowIndex, realmGet$publishAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publishAtColumn, rowIndex, false);
        }
        OsList osList4 = new OsList(table.x(rowIndex), columnInfo.rubricsColumn);
        RealmList<CategoryStoredObject> rubricsList = object.realmGet$rubrics();
        if (rubricsList != null && rubricsList.size() == osList4.Y()) {
            int objectCount = rubricsList.size();
            for (int i = 0; i < objectCount; i++) {
                CategoryStoredObject categoryStoredObjectItem = rubricsList.get(i);
                Long cacheItemIndexcategoryStoredObject = cache.get(categoryStoredObjectItem);
                if (cacheItemIndexcategoryStoredObject == null) {
                    cacheItemIndexcategoryStoredObject = CategoryStoredObjectRealmProxy.insertOrUpdate(realm, categoryStoredObjectItem, cache);
                }
                osList4.V(i, cacheItemIndexcategoryStoredObject);
            }
        } else {
            osList4.K();
            if (rubricsList != null) {
                for (CategoryStoredObject categoryStoredObjectItem : rubricsList) {
                    Long cacheItemIndexcategoryStoredObject = cache.get(categoryStoredObjectItem);
                    if (cacheItemIndexcategoryStoredObject == null) {
                        cacheItemIndexcategoryStoredObject = CategoryStoredObjectRealmProxy.insertOrUpdate(realm, categoryStoredObjectItem, cache);
                    }
                    osList4.k(cacheItemIndexcategoryStoredObject);
                }
            }
        }
        String realmGet$subheader = object.realmGet$subheader();
        if (realmGet$subheader != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subheaderColumn, rowIndex, realmGet$subheader, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subheaderColumn, rowIndex, false);
        }
        OsList osList5 = new OsList(table.x(rowIndex), columnInfo.themesColumn);
        RealmList<CategoryStoredObject> themesList = object.realmGet$themes();
        if (themesList != null && themesList.size() == osList5.Y()) {
            int objectCount = themesList.size();
            for (int i = 0; i < objectCount; i++) {
                CategoryStoredObject categoryStoredObjectItem = themesList.get(i);
                Long cacheItemIndexcategoryStoredObject = cache.get(categoryStoredObjectItem);
                if (cacheItemIndexcategoryStoredObject == null) {
                    cacheItemIndexcategoryStoredObject = CategoryStoredObjectRealmProxy.insertOrUpdate(realm, categoryStoredObjectItem, cache);
                }
                osList5.V(i, cacheItemIndexcategoryStoredObject);
            }
        } else {
            osList5.K();
            if (themesList != null) {
                for (CategoryStoredObject categoryStoredObjectItem : themesList) {
                    Long cacheItemIndexcategoryStoredObject = cache.get(categoryStoredObjectItem);
                    if (cacheItemIndexcategoryStoredObject == null) {
                        cacheItemIndexcategoryStoredObject = CategoryStoredObjectRealmProxy.insertOrUpdate(realm, categoryStoredObjectItem, cache);
                    }
                    osList5.k(cacheItemIndexcategoryStoredObject);
                }
            }
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColumn, rowIndex, false);
        }
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColumn, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlColumn, rowIndex, false);
        }
        String realmGet$urlComment = object.realmGet$urlComment();
        if (realmGet$urlComment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlCommentColumn, rowIndex, realmGet$urlComment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlCommentColumn, rowIndex, false);
        }
        // viewsCount and both timestamps are written last, after every link. These primitive
        // columns have no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.viewsCountColumn, rowIndex, object.realmGet$viewsCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeStampColumn, rowIndex, object.realmGet$updateTimeStamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastVisitedTimeStampColumn, rowIndex, object.realmGet$lastVisitedTimeStamp(), false);
        // The row value goes back to the caller, which can store it as a link target, as this
        // method does with its own linked objects.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. The table, its native pointer and the column info are looked
     * up once and reused for every element, and elements already in cache are skipped entirely.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.n1(SupercoverRecordStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        SupercoverRecordStoredObjectProxy.SupercoverRecordColumnInfo columnInfo = (SupercoverRecordStoredObjectProxy.SupercoverRecordColumnInfo) realm.Y().f(SupercoverRecordStoredObject.class);
        long pkColumnIndex = columnInfo.idColumn;
        SupercoverRecordStoredObject object = null;
        while (objects.hasNext()) {
            // Each element is cast to SupercoverRecordStoredObject, so an iterator that yields
            // another model type throws ClassCastException at that element.
            object = (SupercoverRecordStoredObject) objects.next();
            // An object written earlier in this batch, or added to cache by a linked write, is not
            // written a second time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().f() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    // A managed same-path object is recorded in cache with its existing row, and
                    // the loop moves on without writing it.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().K());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    // Same search by id as the single-object form, but it reuses the native
                    // pointer fetched before the loop.
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                }
                // As in the single-object form, the object is cached before its links are written,
                // which stops cycles from recursing.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.commentsCountColumn, rowIndex, object.realmGet$commentsCount(), false);
                String realmGet$customUrl = object.realmGet$customUrl();
                if (realmGet$customUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customUrlColumn, rowIndex, realmGet$customUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customUrlColumn, rowIndex, false);
                }
                // From here each column is written exactly as in the single-object form, so a
                // change to how one column is written has to be made in both methods.
                OsList osList2 = new OsList(table.x(rowIndex), columnInfo.formatsColumn);
                RealmList<CategoryStoredObject> formatsList = object.realmGet$formats();
                if (formatsList != null && formatsList.size() == osList2.Y()) {
                    int objectCount = formatsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        CategoryStoredObject categoryStoredObjectItem = formatsList.get(i);
                        Long cacheItemIndexcategoryStoredObject = cache.get(categoryStoredObjectItem);
                        if (cacheItemIndexcategoryStoredObject == null) {
                            cacheItemIndexcategoryStoredObject = CategoryStoredObjectRealmProxy.insertOrUpdate(realm, categoryStoredObjectItem, cache);
                        }
                        osList2.V(i, cacheItemIndexcategoryStoredObject);
                    }
                } else {
                    osList2.K();
                    if (formatsList != null) {
                        for (CategoryStoredObject categoryStoredObjectItem : formatsList) {
                            Long cacheItemIndexcategoryStoredObject = cache.get(categoryStoredObjectItem);
                            if (cacheItemIndexcategoryStoredObject == null) {
                                cacheItemIndexcategoryStoredObject = CategoryStoredObjectRealmProxy.insertOrUpdate(realm, categoryStoredObjectItem, cache);
                            }
                            osList2.k(cacheItemIndexcategoryStoredObject);
                        }
                    }
                }
                String realmGet$header = object.realmGet$header();
                if (realmGet$header != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.headerColumn, rowIndex, realmGet$header, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.headerColumn, rowIndex, false);
                }
                OsList osList4 = new OsList(table.x(rowIndex), columnInfo.leadColumn);
                RealmList<BlockElement> leadList = object.realmGet$lead();
                if (leadList != null && leadList.size() == osList4.Y()) {
                    int objectCount = leadList.size();
                    for (int i = 0; i < objectCount; i++) {
                        BlockElement blockElementItem = leadList.get(i);
                        Long cacheItemIndexblockElement = cache.get(blockElementItem);
                        if (cacheItemIndexblockElement == null) {
                            cacheItemIndexblockElement = BlockElementRealmProxy.insertOrUpdate(realm, blockElementItem, cache);
                        }
                        osList4.V(i, cacheItemIndexblockElement);
                    }
                } else {
                    osList4.K();
                    if (leadList != null) {
                        for (BlockElement blockElementItem : leadList) {
                            Long cacheItemIndexblockElement = cache.get(blockElementItem);
                            if (cacheItemIndexblockElement == null) {
                                cacheItemIndexblockElement = BlockElementRealmProxy.insertOrUpdate(realm, blockElementItem, cache);
                            }
                            osList4.k(cacheItemIndexblockElement);
                        }
                    }
                }
                // The photo link is set or nullified the same way as in the single-object form.
                PhotoStoredObject mainPhotoObj = object.realmGet$mainPhoto();
                if (mainPhotoObj != null) {
                    Long cachemainPhoto = cache.get(mainPhotoObj);
                    if (cachemainPhoto == null) {
                        cachemainPhoto = PhotoStoredObjectRealmProxy.insertOrUpdate(realm, mainPhotoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mainPhotoColumn, rowIndex, cachemainPhoto, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mainPhotoColumn, rowIndex);
                }
                String realmGet$publishAt = object.realmGet$publishAt();
                if (realmGet$publishAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publishAtColumn, rowIndex, realmGet$publishAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.publishAtColumn, rowIndex, false);
                }
                OsList osList6 = new OsList(table.x(rowIndex), columnInfo.rubricsColumn);
                RealmList<CategoryStoredObject> rubricsList = object.realmGet$rubrics();
                if (rubricsList != null && rubricsList.size() == osList6.Y()) {
                    int objectCount = rubricsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        CategoryStoredObject categoryStoredObjectItem = rubricsList.get(i);
                        Long cacheItemIndexcategoryStoredObject = cache.get(categoryStoredObjectItem);
                        if (cacheItemIndexcategoryStoredObject == null) {
                            cacheItemIndexcategoryStoredObject = CategoryStoredObjectRealmProxy.insertOrUpdate(realm, categoryStoredObjectItem, cache);
                        }
                        osList6.V(i, cacheItemIndexcategoryStoredObject);
                    }
                } else {
                    osList6.K();
                    if (rubricsList != null) {
                        for (CategoryStoredObject categoryStoredObjectItem : rubricsList) {
                            Long cacheItemIndexcategoryStoredObject = cache.get(categoryStoredObjectItem);
                            if (cacheItemIndexcategoryStoredObject == null) {
                                cacheItemIndexcategoryStoredObject = CategoryStoredObjectRealmProxy.insertOrUpdate(realm, categoryStoredObjectItem, cache);
                            }
                            osList6.k(cacheItemIndexcategoryStoredObject);
                        }
                    }
                }
                String realmGet$subheader = object.realmGet$subheader();
                if (realmGet$subheader != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subheaderColumn, rowIndex, realmGet$subheader, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subheaderColumn, rowIndex, false);
                }
                OsList osList7 = new OsList(table.x(rowIndex), columnInfo.themesColumn);
                RealmList<CategoryStoredObject> themesList = object.realmGet$themes();
                if (themesList != null && themesList.size() == osList7.Y()) {
                    int objectCount = themesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        CategoryStoredObject categoryStoredObjectItem = themesList.get(i);
                        Long cacheItemIndexcategoryStoredObject = cache.get(categoryStoredObjectItem);
                        if (cacheItemIndexcategoryStoredObject == null) {
                            cacheItemIndexcategoryStoredObject = CategoryStoredObjectRealmProxy.insertOrUpdate(realm, categoryStoredObjectItem, cache);
                        }
                        osList7.V(i, cacheItemIndexcategoryStoredObject);
                    }
                } else {
                    osList7.K();
                    if (themesList != null) {
                        for (CategoryStoredObject categoryStoredObjectItem : themesList) {
                            Long cacheItemIndexcategoryStoredObject = cache.get(categoryStoredObjectItem);
                            if (cacheItemIndexcategoryStoredObject == null) {
                                cacheItemIndexcategoryStoredObject = CategoryStoredObjectRealmProxy.insertOrUpdate(realm, categoryStoredObjectItem, cache);
                            }
                            osList7.k(cacheItemIndexcategoryStoredObject);
                        }
                    }
                }
                String realmGet$type = object.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeColumn, rowIndex, false);
                }
                String realmGet$url = object.realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlColumn, rowIndex, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlColumn, rowIndex, false);
                }
                String realmGet$urlComment = object.realmGet$urlComment();
                if (realmGet$urlComment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlCommentColumn, rowIndex, realmGet$urlComment, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlCommentColumn, rowIndex, false);
                }
                // The three primitive columns are again written last for each element.
                Table.nativeSetLong(tableNativePtr, columnInfo.viewsCountColumn, rowIndex, object.realmGet$viewsCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeStampColumn, rowIndex, object.realmGet$updateTimeStamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.lastVisitedTimeStampColumn, rowIndex, object.realmGet$lastVisitedTimeStamp(), false);
            }
        }
    }

    /**
     * Builds an unmanaged SupercoverRecordStoredObject from a managed one, recursing into lists
     * and the photo at currentDepth + 1. It returns null for a null record or when currentDepth
     * already exceeds maxDepth. The photo is always passed currentDepth + 1, without the equality
     * check that the lists use.
     */
    public static SupercoverRecordStoredObject createDetachedCopy(SupercoverRecordStoredObject realmObject,
        int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1, a call at depth 2 returns null at once, while a call at depth
        // 1 copies the scalars but sets all four lists to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SupercoverRecordStoredObject unmanagedObject;
        // A new copy is cached with its depth before any field is filled, so a cycle that leads
        // back to this record at a deeper level ends at the cached copy.
        if (cachedObject == null) {
            unmanagedObject = new SupercoverRecordStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Return the cached copy, or refill it when it is now reached at a shallower depth.
            if (currentDepth >= cachedObject.a) {
                return (SupercoverRecordStoredObject) cachedObject.b;
            } else {
                unmanagedObject = (SupercoverRecordStoredObject) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();

        // Deep copy of id
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        // Deep copy of commentsCount
        unmanagedObject.realmSet$commentsCount(realmObject.realmGet$commentsCount());
        // Deep copy of customUrl
        unmanagedObject.realmSet$customUrl(realmObject.realmGet$customUrl());

        // Deep copy of formats
        if (currentDepth == maxDepth) {
            // With maxDepth 0 the top record takes this branch for all four lists, so only scalars
            // and the photo call remain.
            unmanagedObject.realmSet$formats(null);
        } else {
            RealmList<CategoryStoredObject> managedformatsList = realmObject.realmGet$formats();
            RealmList<CategoryStoredObject> unmanagedformatsList = new RealmList<CategoryStoredObject>();
            // The empty list is attached before it is filled, so the copy holds the very list the
            // loop appends to.
            unmanagedObject.realmSet$formats(unmanagedformatsList);
            int nextDepth = currentDepth + 1;
            int size = managedformatsList.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied at nextDepth by
                // CategoryStoredObjectRealmProxy.createDetachedCopy with the shared cache map, and
                // whatever it returns is appended, null included.
                CategoryStoredObject item = CategoryStoredObjectRealmProxy.createDetachedCopy(managedformatsList.get(i), nextDepth, maxDepth, cache);
                unmanagedformatsList.add(item);
            }
        }

        // Deep copy of header
        unmanagedObject.realmSet$header(realmObject.realmGet$header());

        // Deep copy of lead
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$lead(null);
        } else {
            RealmList<BlockElement> managedleadList = realmObject.realmGet$lead();
            RealmList<BlockElement> unmanagedleadList = new RealmList<BlockElement>();
            unmanagedObject.realmSet$lead(unmanagedleadList);
            int nextDepth = currentDepth + 1;
            int size = managedleadList.size();
            for (int i = 0; i < size; i++) {
                // lead elements are copied the same way, at nextDepth, through
                // BlockElementRealmProxy.createDetachedCopy.
                BlockElement item = BlockElementRealmProxy.createDetachedCopy(managedleadList.get(i), nextDepth, maxDepth, cache);
                unmanagedleadList.add(item);
            }
        }

        // Deep copy of mainPhoto

        unmanagedObject.realmSet$mainPhoto(PhotoStoredObjectRealmProxy.createDetachedCopy(realmObject.realmGet$mainPhoto(), (currentDepth + 1), maxDepth, cache));

        // Deep copy of publishAt
        unmanagedObject.realmSet$publishAt(realmObject.realmGet$publishAt());

        // Deep copy of rubrics
        if (currentDepth == maxDepth) {
            // The same depth rule as formats: at maxDepth the list is null, below it every element
            // is copied at currentDepth + 1.
            unmanagedObject.realmSet$rubrics(null);
        } else {
            RealmList<CategoryStoredObject> managedrubricsList = realmObject.realmGet$rubrics();
            RealmList<CategoryStoredObject> unmanagedrubricsList = new RealmList<CategoryStoredObject>();
            unmanagedObject.realmSet$rubrics(unmanagedrubricsList);
            int nextDepth = currentDepth + 1;
            int size = managedrubricsList.size();
            for (int i = 0; i < size; i++) {
                CategoryStoredObject item = CategoryStoredObjectRealmProxy.createDetachedCopy(managedrubricsList.get(i), nextDepth, maxDepth, cache);
                unmanagedrubricsList.add(item);
            }
        }

        // Deep copy of subheader
        unmanagedObject.realmSet$subheader(realmObject.realmGet$subheader());

        // Deep copy of themes
        if (currentDepth == maxDepth) {
            // themes follows the same rule; at depth 0 with maxDepth 2, its elements are copied at
            // depth 1 and their own links at depth 2.
            unmanagedObject.realmSet$themes(null);
        } else {
            RealmList<CategoryStoredObject> managedthemesList = realmObject.realmGet$themes();
            RealmList<CategoryStoredObject> unmanagedthemesList = new RealmList<CategoryStoredObject>();
            unmanagedObject.realmSet$themes(unmanagedthemesList);
            int nextDepth = currentDepth + 1;
            int size = managedthemesList.size();
            for (int i = 0; i < size; i++) {
                CategoryStoredObject item = CategoryStoredObjectRealmProxy.createDetachedCopy(managedthemesList.get(i), nextDepth, maxDepth, cache);
                unmanagedthemesList.add(item);
            }
        }

        // Deep copy of type
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        // Deep copy of url
        unmanagedObject.realmSet$url(realmObject.realmGet$url());
        // Deep copy of urlComment
        unmanagedObject.realmSet$urlComment(realmObject.realmGet$urlComment());
        // Deep copy of viewsCount
        unmanagedObject.realmSet$viewsCount(realmObject.realmGet$viewsCount());
        // Deep copy of updateTimeStamp
        unmanagedObject.realmSet$updateTimeStamp(realmObject.realmGet$updateTimeStamp());
        // Deep copy of lastVisitedTimeStamp
        unmanagedObject.realmSet$lastVisitedTimeStamp(realmObject.realmGet$lastVisitedTimeStamp());

        // Returns the cached instance itself, so a revisit at a shallower depth refills this same
        // object in place rather than making another.
        return unmanagedObject;
    }

    /**
     * Rewrites every column of realmObject's row from newObject through one builder and returns
     * realmObject. Unlike copy, each list is collected into an unmanaged RealmList of managed
     * elements and handed to the builder, and every linked object goes through its copyOrUpdate
     * with update set to true.
     */
    static SupercoverRecordStoredObject update(Realm realm,
        SupercoverRecordStoredObjectProxy.SupercoverRecordColumnInfo columnInfo,
        SupercoverRecordStoredObject realmObject, SupercoverRecordStoredObject newObject,
        Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.n1(SupercoverRecordStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is set as well, and it equals the id that copyOrUpdate searched for to find this row.
        builder.Q0(columnInfo.idColumn, Long.valueOf(newObject.realmGet$id()));
        builder.Q0(columnInfo.commentsCountColumn, Long.valueOf(newObject.realmGet$commentsCount()));
        builder.c1(columnInfo.customUrlColumn, newObject.realmGet$customUrl());

        RealmList<CategoryStoredObject> formatsList = newObject.realmGet$formats();
        // A null source list is sent to the builder as an empty RealmList, never as null.
        if (formatsList != null) {
            RealmList<CategoryStoredObject> formatsRealmList = new RealmList<CategoryStoredObject>();
            for (int i = 0; i < formatsList.size(); i++) {
                CategoryStoredObject formatsItem = formatsList.get(i);
                CategoryStoredObject cachecategoryStoredObject = (CategoryStoredObject) cache.get(formatsItem);
                if (cachecategoryStoredObject != null) {
                    formatsRealmList.add(cachecategoryStoredObject);
                } else {
                    // Passes true for update whatever flag copyOrUpdate received, so every linked
                    // element goes through the update path of its own proxy class.
                    formatsRealmList.add(CategoryStoredObjectRealmProxy.copyOrUpdate(realm, (CategoryStoredObjectRealmProxy.CategoryStoredObjectColumnInfo) realm.Y().f(CategoryStoredObject.class), formatsItem, true, cache, flags));
                }
            }
            builder.b1(columnInfo.formatsColumn, formatsRealmList);
        } else {
            builder.b1(columnInfo.formatsColumn, new RealmList<CategoryStoredObject>());
        }
        builder.c1(columnInfo.headerColumn, newObject.realmGet$header());

        RealmList<BlockElement> leadList = newObject.realmGet$lead();
        // lead follows the same pattern, with null becoming an empty RealmList of BlockElement.
        if (leadList != null) {
            RealmList<BlockElement> leadRealmList = new RealmList<BlockElement>();
            for (int i = 0; i < leadList.size(); i++) {
                BlockElement leadItem = leadList.get(i);
                BlockElement cacheblockElement = (BlockElement) cache.get(leadItem);
                if (cacheblockElement != null) {
                    leadRealmList.add(cacheblockElement);
                } else {
                    leadRealmList.add(BlockElementRealmProxy.copyOrUpdate(realm, (BlockElementRealmProxy.BlockElementColumnInfo) realm.Y().f(BlockElement.class), leadItem, true, cache, flags));
                }
            }
            builder.b1(columnInfo.leadColumn, leadRealmList);
        } else {
            builder.b1(columnInfo.leadColumn, new RealmList<BlockElement>());
        }

        PhotoStoredObject mainPhotoObj = newObject.realmGet$mainPhoto();
        // A null photo goes to builder.W0. A non-null one goes to builder.Z0 as a managed photo,
        // taken from the cache or from PhotoStoredObjectRealmProxy.copyOrUpdate.
        if (mainPhotoObj == null) {
            builder.W0(columnInfo.mainPhotoColumn);
        } else {
            PhotoStoredObject cachemainPhoto = (PhotoStoredObject) cache.get(mainPhotoObj);
            if (cachemainPhoto != null) {
                builder.Z0(columnInfo.mainPhotoColumn, cachemainPhoto);
            } else {
                builder.Z0(columnInfo.mainPhotoColumn, PhotoStoredObjectRealmProxy.copyOrUpdate(realm, (PhotoStoredObjectRealmProxy.PhotoStoredObjectColumnInfo) realm.Y().f(PhotoStoredObject.class), mainPhotoObj, true, cache, flags));
            }
        }
        builder.c1(columnInfo.publishAtColumn, newObject.realmGet$publishAt());

        RealmList<CategoryStoredObject> rubricsList = newObject.realmGet$rubrics();
        // rubrics and themes are gathered the same way; a category shared by both lists resolves
        // to one managed object through the cache.
        if (rubricsList != null) {
            RealmList<CategoryStoredObject> rubricsRealmList = new RealmList<CategoryStoredObject>();
            for (int i = 0; i < rubricsList.size(); i++) {
                CategoryStoredObject rubricsItem = rubricsList.get(i);
                CategoryStoredObject cachecategoryStoredObject = (CategoryStoredObject) cache.get(rubricsItem);
                if (cachecategoryStoredObject != null) {
                    rubricsRealmList.add(cachecategoryStoredObject);
                } else {
                    rubricsRealmList.add(CategoryStoredObjectRealmProxy.copyOrUpdate(realm, (CategoryStoredObjectRealmProxy.CategoryStoredObjectColumnInfo) realm.Y().f(CategoryStoredObject.class), rubricsItem, true, cache, flags));
                }
            }
            builder.b1(columnInfo.rubricsColumn, rubricsRealmList);
        } else {
            builder.b1(columnInfo.rubricsColumn, new RealmList<CategoryStoredObject>());
        }
        builder.c1(columnInfo.subheaderColumn, newObject.realmGet$subheader());

        RealmList<CategoryStoredObject> themesList = newObject.realmGet$themes();
        if (themesList != null) {
            RealmList<CategoryStoredObject> themesRealmList = new RealmList<CategoryStoredObject>();
            for (int i = 0; i < themesList.size(); i++) {
                CategoryStoredObject themesItem = themesList.get(i);
                CategoryStoredObject cachecategoryStoredObject = (CategoryStoredObject) cache.get(themesItem);
                if (cachecategoryStoredObject != null) {
                    themesRealmList.add(cachecategoryStoredObject);
                } else {
                    themesRealmList.add(CategoryStoredObjectRealmProxy.copyOrUpdate(realm, (CategoryStoredObjectRealmProxy.CategoryStoredObjectColumnInfo) realm.Y().f(CategoryStoredObject.class), themesItem, true, cache, flags));
                }
            }
            builder.b1(columnInfo.themesColumn, themesRealmList);
        } else {
            builder.b1(columnInfo.themesColumn, new RealmList<CategoryStoredObject>());
        }
        builder.c1(columnInfo.typeColumn, newObject.realmGet$type());
        builder.c1(columnInfo.urlColumn, newObject.realmGet$url());
        builder.c1(columnInfo.urlCommentColumn, newObject.realmGet$urlComment());
        builder.Q0(columnInfo.viewsCountColumn, Long.valueOf(newObject.realmGet$viewsCount()));
        builder.Q0(columnInfo.updateTimeStampColumn, Long.valueOf(newObject.realmGet$updateTimeStamp()));
        builder.Q0(columnInfo.lastVisitedTimeStampColumn, Long.valueOf(newObject.realmGet$lastVisitedTimeStamp()));
        // builder.f1() is called only after every column has been handed to the builder; the
        // method returns realmObject itself, not a new proxy.
        builder.f1();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object yields the fixed text Invalid object without reading any column.
        // Otherwise every getter runs, lists show only their sizes and the photo shows only as
        // PhotoStoredObject or null. Example: id 3 with two formats gives text starting
        // SupercoverRecordStoredObject = proxy[{id:3}, with
        // {formats:RealmList<CategoryStoredObject>[2]} further on.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SupercoverRecordStoredObject = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commentsCount:");
        stringBuilder.append(realmGet$commentsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customUrl:");
        // Each string that is null is printed as the word null, and realmGet$customUrl() is called
        // twice when it is non-null.
        stringBuilder.append(realmGet$customUrl() != null ? realmGet$customUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formats:");
        stringBuilder.append("RealmList<CategoryStoredObject>[").append(realmGet$formats().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{header:");
        stringBuilder.append(realmGet$header() != null ? realmGet$header() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lead:");
        stringBuilder.append("RealmList<BlockElement>[").append(realmGet$lead().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mainPhoto:");
        stringBuilder.append(realmGet$mainPhoto() != null ? "PhotoStoredObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publishAt:");
        stringBuilder.append(realmGet$publishAt() != null ? realmGet$publishAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rubrics:");
        stringBuilder.append("RealmList<CategoryStoredObject>[").append(realmGet$rubrics().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subheader:");
        stringBuilder.append(realmGet$subheader() != null ? realmGet$subheader() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{themes:");
        stringBuilder.append("RealmList<CategoryStoredObject>[").append(realmGet$themes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{urlComment:");
        stringBuilder.append(realmGet$urlComment() != null ? realmGet$urlComment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewsCount:");
        stringBuilder.append(realmGet$viewsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateTimeStamp:");
        stringBuilder.append(realmGet$updateTimeStamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastVisitedTimeStamp:");
        stringBuilder.append(realmGet$lastVisitedTimeStamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the state set by realm$injectObjectContext; before that injection has run, the
        // result is null.
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        // Equality needs the same runtime class, equal Realm paths (two null paths count as
        // equal), equal k0() results, equal version IDs, equal table names and the same row value.
        // Field contents are never compared.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SupercoverRecordStoredObjectProxy that = (SupercoverRecordStoredObjectProxy) o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = that.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0()) return false;
        // Version IDs are read through the f field of each Realm, so the same row seen at two
        // different version IDs is not equal.
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName = proxyState.g().m().u();
        String otherTableName = that.proxyState.g().m().u();
        // Table names come from proxyState.g().m().u() on each side; two null names count as
        // equal, like two null paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row values are primitive longs and are compared with !=.
        if (proxyState.g().K() != that.proxyState.g().K()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines only the path, the table name and the row value, all of which equals also
        // requires to match, so equal proxies always have equal hashes.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().m().u();
        long rowIndex = proxyState.g().K();

        // Example: with a null path, a null table name and row value 5, the result is 31 * (31 *
        // (31 * 17)) + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long into an int: for row value 5 the high half is 0, so the term is 5; for
        // 2^32 + 1 it is 1 ^ 1 in the low half, which gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
