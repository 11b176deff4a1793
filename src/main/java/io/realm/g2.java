/*
 * Keeps a stored audio record with three text columns that may be null (author, description, url)
 * and a photo column that links to a PhotoStoredObject row, by binding a proxy to one table row.
 * Text setters write either null or the string; the photo setter stores the linked object's row
 * key, first passing an unmanaged photo to realm.O0 on one branch. Y and Z create a fresh row for
 * each object that is not a live proxy of this Realm, with Z also skipping cached ones, and fill
 * the link from the shared cache or from f3.Y. S builds the row with the text values, binds a
 * proxy through a0 and then sets the photo from the cache or from f3.T. T never looks up an
 * existing row, so update is only handed on to f3.T, and V copies back into plain objects, passing
 * the photo to f3.V one level deeper.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

public class g2 extends AudioStoredObject
        implements RealmObjectProxy {

    /**
     * Looks up the keys of the four columns from the AudioStoredObject entry of the schema when
     * created, so no later access searches by name.
     */
    static final class a extends ColumnInfo {
        long authorColumnIndex;
        long descriptionColumnIndex;
        long photoColumnIndex;
        long urlColumnIndex;

        a(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AudioStoredObject");
            this.authorColumnIndex = a("author", "author", objectSchemaInfo);
            this.descriptionColumnIndex = a("description", "description", objectSchemaInfo);
            this.photoColumnIndex = a("photo", "photo", objectSchemaInfo);
            this.urlColumnIndex = a("url", "url", objectSchemaInfo);
        }

        // Copies the column keys from one column info to another.
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a src = (a) rawSrc;
            final a dst = (a) rawDst;
            dst.authorColumnIndex = src.authorColumnIndex;
            dst.descriptionColumnIndex = src.descriptionColumnIndex;
            dst.photoColumnIndex = src.photoColumnIndex;
            dst.urlColumnIndex = src.urlColumnIndex;
        }
    }

    /**
     * Built once when the class loads; X returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = W();

    /**
     * Both fields stay null until q runs, and every getter, setter, equals and hashCode reads
     * through them.
     */
    private a columnInfo;
    private ProxyState<AudioStoredObject> proxyState;

    g2() {
        proxyState.p();
    }

    // Takes the realm, row and column info from the current object context.
    @Override
    public void q() {
        // A second call returns at once, so the state taken from the context is set only once per
        // proxy.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so it holds only what code on this thread placed there
        // before constructing the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.columnInfo = (a) context.c();
        this.proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$author() {
        proxyState.f().l();
        // The stored string comes back as is, null included.
        return (java.lang.String) proxyState.g().V(columnInfo.authorColumnIndex);
    }

    @Override
    public void realmSet$author(String value) {
        if (proxyState.i()) {
            // On this path, when d() is false the new value is dropped without any write.
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // Null and non-null values go through separate table calls, both with the row key and
            // a trailing true flag.
            if (value == null) {
                row.m().P(columnInfo.authorColumnIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.authorColumnIndex, row.K(), value, true);
            }
            return;
        }

        proxyState.f().l();
        // On the usual path null is written with N and a string with l, straight into the bound
        // row.
        if (value == null) {
            proxyState.g().N(columnInfo.authorColumnIndex);
        } else {
            proxyState.g().l(columnInfo.authorColumnIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.f().l();
        // The stored string comes back as is, null included.
        return (java.lang.String) proxyState.g().V(columnInfo.descriptionColumnIndex);
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState.i()) {
            // Same scheme as the author setter: dropped when d() is false, else null and strings
            // take separate table calls.
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.descriptionColumnIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.descriptionColumnIndex, row.K(), value, true);
            }
            return;
        }

        proxyState.f().l();
        // Null goes through N and a string through l, as for author.
        if (value == null) {
            proxyState.g().N(columnInfo.descriptionColumnIndex);
        } else {
            proxyState.g().l(columnInfo.descriptionColumnIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public PhotoStoredObject realmGet$photo() {
        proxyState.f().l();
        // Returns null when I() is true for the photo column, without asking the realm for an
        // object.
        if (proxyState.g().I(columnInfo.photoColumnIndex)) {
            return null;
        }
        // Otherwise the realm's y builds a PhotoStoredObject from the value O gives for the photo
        // column.
        return proxyState.f().y(PhotoStoredObject.class, proxyState.g().O(columnInfo.photoColumnIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$photo(PhotoStoredObject value) {
        // Cast to Realm because O0, used for unmanaged photos, is called on it.
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Skips the write when "photo" is among the entries proxyState.e() returns.
            if (proxyState.e().contains("photo")) {
                return;
            }
            // An unmanaged photo is passed to realm.O0 first, so the link below takes the row key
            // of the object it returns.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.O0(value);
            }

            Row row = proxyState.g();
            // A null photo goes through F on the row; any other value stores the linked object's
            // row key.
            if (value == null) {
                row.F(columnInfo.photoColumnIndex);
            } else {
                proxyState.c(value);
                // The linked row key is written through the table with this row's key and a
                // trailing true flag.
                row.m().N(columnInfo.photoColumnIndex, row.K(), ((RealmObjectProxy) value).B().g().K(), true);
            }
            return;
        }

        proxyState.f().l();
        // On the usual path, null goes through F and a photo stores its own row key in the link
        // column.
        if (value == null) {
            proxyState.g().F(columnInfo.photoColumnIndex);
        } else {
            proxyState.c(value);
            // The value is cast to a proxy to reach its row key, so on this path the photo has to
            // be a proxy already bound to a row.
            proxyState.g().o(columnInfo.photoColumnIndex, ((RealmObjectProxy) value).B().g().K());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$url() {
        proxyState.f().l();
        // The stored string comes back as is, null included.
        return (java.lang.String) proxyState.g().V(columnInfo.urlColumnIndex);
    }

    @Override
    public void realmSet$url(String value) {
        if (proxyState.i()) {
            // Same scheme as the other text setters: dropped when d() is false, else null and
            // strings take separate table calls.
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.m().P(columnInfo.urlColumnIndex, row.K(), true);
            } else {
                row.m().Q(columnInfo.urlColumnIndex, row.K(), value, true);
            }
            return;
        }

        proxyState.f().l();
        // Null goes through N and a string through l, as for author.
        if (value == null) {
            proxyState.g().N(columnInfo.urlColumnIndex);
        } else {
            proxyState.g().l(columnInfo.urlColumnIndex, value);
        }
    }

    private static OsObjectSchemaInfo W() {
        // Declares four fields; the count 4 matches the three text fields and one link added
        // below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AudioStoredObject", false, 4, 0);
        builder.b("", "author", RealmFieldType.STRING, false, false, false);
        builder.b("", "description", RealmFieldType.STRING, false, false, false);
        // The photo field is declared with a, naming PhotoStoredObject as the linked class, while
        // the text fields use b.
        builder.a("", "photo", RealmFieldType.OBJECT, "PhotoStoredObject");
        builder.b("", "url", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo X() {
        return expectedObjectSchemaInfo;
    }

    public static a U(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    // Writes the object straight into the table and returns its row key.
    @SuppressWarnings("cast")
    public static long Y(Realm realm, AudioStoredObject object, Map<RealmModel, Long> cache) {
        // An object that is a live, non-frozen proxy of a Realm at this same path is not copied
        // again; its own row key is returned.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).B().f() != null
                && ((RealmObjectProxy) object).B().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).B().g().K();
        }
        final Table table = realm.n1(AudioStoredObject.class);
        final long tableNativePtr = table.getNativePtr();
        final a columnInfo = (a) realm.Y().f(AudioStoredObject.class);
        // Always creates a new row with no lookup, so writing the same plain object in two
        // separate calls with two maps adds two rows.
        long rowIndex = OsObject.createRow(table);
        // Recorded right after the row is created and before any field is written, so the object
        // already maps to its row key while its photo is written.
        cache.put(object, rowIndex);
        String realmGet$author = object.realmGet$author();
        // Each text field writes either the string or an explicit null, so no column keeps a value
        // it had before.
        if (realmGet$author != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorColumnIndex, rowIndex, realmGet$author, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authorColumnIndex, rowIndex, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumnIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColumnIndex, rowIndex, false);
        }

        PhotoStoredObject photoObj = object.realmGet$photo();
        if (photoObj != null) {
            // A photo already written with this map reuses its row key; otherwise f3.Y is called
            // with the same map and its result is used as the row key.
            Long cacheitemindexphoto = cache.get(photoObj);
            if (cacheitemindexphoto == null) {
                cacheitemindexphoto = f3.Y(realm, photoObj, cache);
            }
            // The link column gets the photo's row key taken from the cache or f3.Y.
            Table.nativeSetLink(tableNativePtr, columnInfo.photoColumnIndex, rowIndex, cacheitemindexphoto, false);
        } else {
            // A missing photo clears the link instead of leaving it unset.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.photoColumnIndex, rowIndex);
        }
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, false);
        }
        return rowIndex;
    }

    // Writes all given objects straight into the table.
    @SuppressWarnings("cast")
    public static void Z(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(AudioStoredObject.class);
        final long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(AudioStoredObject.class);
        long rowIndex;
        while (objects.hasNext()) {
            AudioStoredObject object = (AudioStoredObject) objects.next();
            // Objects already in the cache were written earlier with this map, so each is written
            // at most once per batch.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).B().f() != null
                    && ((RealmObjectProxy) object).B().f().getPath().equals(realm.getPath())) {
                // A live proxy of this Realm is only recorded with its own row key; nothing is
                // written for it.
                cache.put(object, ((RealmObjectProxy) object).B().g().K());
                continue;
            }
            // As in Y, every remaining object gets a new row.
            rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$author = object.realmGet$author();
            if (realmGet$author != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.authorColumnIndex, rowIndex, realmGet$author, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.authorColumnIndex, rowIndex, false);
            }
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumnIndex, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColumnIndex, rowIndex, false);
            }

            PhotoStoredObject photoObj = object.realmGet$photo();
            if (photoObj != null) {
                // The photo is resolved as in Y: its row key from the map if cached, else from
                // f3.Y with the same map.
                Long cacheitemindexphoto = cache.get(photoObj);
                if (cacheitemindexphoto == null) {
                    cacheitemindexphoto = f3.Y(realm, photoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.photoColumnIndex, rowIndex, cacheitemindexphoto, false);
            } else {
                // A missing photo clears the link.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.photoColumnIndex, rowIndex);
            }
            String realmGet$url = object.realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, realmGet$url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlColumnIndex, rowIndex, false);
            }
        }
    }

    // Returns the object itself if it already belongs to this Realm, else a managed copy.
    public static AudioStoredObject T(Realm realm, a columnInfo, AudioStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object) && proxy.B().f() != null) {
                final BaseRealm otherRealm = proxy.B().f();
                // Proxies whose realm has a different c from this realm are rejected with the
                // other-thread error.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A proxy already living in a Realm at the same path is returned as it is, without
                // copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        // The cache maps source objects to proxies already made during this copy, so one source
        // object yields one proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AudioStoredObject) cachedRealmObject;
        }

        // No stored row is searched for, so even with update set a new row is made; update only
        // reaches f3.T for the photo.
        return S(realm, columnInfo, object, update, cache, flags);
    }

    // Creates a new managed copy of the object, copying the linked photo as well.
    public static AudioStoredObject S(Realm realm, a columnInfo, AudioStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the proxy already made for this object during the current copy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AudioStoredObject) cachedRealmObject;
        }

        Table table = realm.n1(AudioStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Only the three text columns go through the builder; the photo is set later through the
        // proxy's own setter, which reads the proxy state a0 fills in.
        builder.c1(columnInfo.authorColumnIndex, newObject.realmGet$author());
        builder.c1(columnInfo.descriptionColumnIndex, newObject.realmGet$description());
        builder.c1(columnInfo.urlColumnIndex, newObject.realmGet$url());
        // a0 binds a new proxy to the row the builder returns.
        g2 realmObject = a0(realm, builder.e1());
        // Cached before the photo is handled, so the source object already maps to this proxy
        // while f3.T runs with the same map.
        cache.put(newObject, realmObject);

        PhotoStoredObject photoObj = newObject.realmGet$photo();
        // A null photo is written as null through the setter.
        if (photoObj == null) {
            realmObject.realmSet$photo(null);
        } else {
            // A photo already copied with this map is linked to its existing proxy.
            PhotoStoredObject cachephoto = (PhotoStoredObject) cache.get(photoObj);
            if (cachephoto != null) {
                realmObject.realmSet$photo(cachephoto);
            } else {
                // Otherwise the photo is passed to f3.T with PhotoStoredObject's column info and
                // the same update, map and flags, and the link is set to what it returns.
                realmObject.realmSet$photo(f3.T(realm, (f3.a) realm.Y().f(PhotoStoredObject.class), photoObj, update, cache, flags));
            }
        }
        return realmObject;
    }

    // Creates a proxy bound to the given row.
    static g2 a0(BaseRealm realm, Row row) {
        // The context is filled before construction so that q on the new proxy finds the realm,
        // row and column info, and the context's a() runs right after.
        BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        context.g(realm, row, realm.Y().f(AudioStoredObject.class), false, Collections.<String>emptyList());
        g2 proxy = new g2();
        context.a();
        return proxy;
    }

    // Creates an unmanaged copy of the object down to maxDepth.
    public static AudioStoredObject V(AudioStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null object, the copy ends with null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AudioStoredObject unmanagedObject;
        // First visit: a new plain object is made and cached together with the depth where it was
        // met.
        if (cachedObject == null) {
            unmanagedObject = new AudioStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: an object cached at depth 2 and met again at depth 3 is returned as already
            // filled; met again at depth 1, the same copy is refilled and its recorded depth
            // becomes 1.
            if (currentDepth >= cachedObject.a) {
                return (AudioStoredObject) cachedObject.b;
            }
            unmanagedObject = (AudioStoredObject) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).B().f();
        // Values are read from the managed proxy and set on the plain object, so the copy no
        // longer reads from the table.
        unmanagedObject.realmSet$author(realmObject.realmGet$author());
        unmanagedObject.realmSet$description(realmObject.realmGet$description());

        // The photo is handed to f3.V one level deeper with the same maxDepth and map, and the
        // plain copy's photo is set to whatever that returns.
        unmanagedObject.realmSet$photo(f3.V(realmObject.realmGet$photo(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$url(realmObject.realmGet$url());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid proxy prints a fixed text instead of reading its columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AudioStoredObject = proxy[");
        stringBuilder.append("{author:");
        // Null text values print as the word null.
        stringBuilder.append(realmGet$author() != null ? realmGet$author() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photo:");
        // The photo prints only as its class name, or null, so its own fields are not read here.
        stringBuilder.append(realmGet$photo() != null ? "PhotoStoredObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> B() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only two g2 proxies can be equal; a plain AudioStoredObject never is.
        if (o == null || getClass() != o.getClass()) return false;

        g2 aAudioStoredObject = (g2)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aAudioStoredObject.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // The paths must match, with two null paths counting as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0()) {
            return false;
        }
        // Proxies read at different version IDs of the Realm are not equal, even for the same row.
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().m().u();
        String otherTableName = aAudioStoredObject.proxyState.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Finally the row keys must match, so two equal proxies point at one row of one table.
        if (proxyState.g().K() != aAudioStoredObject.proxyState.g().K()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The hash uses only the path, table name and row key, all of which equal proxies share,
        // so it agrees with equals.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().m().u();
        long rowIndex = proxyState.g().K();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row key is folded into an int by XOR of its high and low 32 bits.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
