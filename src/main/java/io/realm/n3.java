/*
 * Acts as the database-backed proxy for SpoilerStoredObject: its two nullable string fields,
 * content and title, are read from and written to a row rather than Java fields. The static schema
 * declares a table with those two string columns, and the nested column-info class resolves their
 * keys, which every accessor reads through a_5. S and T copy an unmanaged object into a new row, V
 * copies a row back out into a plain object, and Y and Z insert rows with native setters. Each of
 * these takes a cache map so that a source object met twice is handled once. A proxy works only
 * after injectObjectContext has filled b from the thread-local object context, which a0 prepares
 * before constructing it.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.SpoilerStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.Row;
import unnamed.RealmObjectProxy;

public class n3 extends SpoilerStoredObject
    implements RealmObjectProxy{

    // Column keys of the "content" and "title" fields.
    static final class a extends ColumnInfo {
        long e;
        long f;

        a(OsSchemaInfo schemaInfo) {
            // The count of two passed to the superclass matches the two addColumnDetails calls
            // below.
            super(2);
            // Column keys are resolved against the schema entry named "SpoilerStoredObject", the
            // same name W registers.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("SpoilerStoredObject");
            this.e = addColumnDetails("content", "content", objectSchemaInfo);
            this.f = addColumnDetails("title", "title", objectSchemaInfo);
        }
        @Override
        protected final void copyColumnInfoFrom(ColumnInfo src, ColumnInfo dst){
            // Both arguments must be instances of a; anything else fails here with
            // ClassCastException.
            final a src1 = (a) src;
            final a dst1 = (a) dst;
            dst1.e = src1.e;
            dst1.f = src1.f;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of X.
     */
    private static final OsObjectSchemaInfo c = W();
    /**
     * Filled by injectObjectContext; the getters and setters read the e and f keys from it.
     */
    private a a_5;
    /**
     * Stays null until injectObjectContext runs, and that method treats null as meaning the state
     * has not been injected yet.
     */
    private d0<SpoilerStoredObject> b;


    /**
     * The body dereferences b, so the proxy state must already be set by the time it runs; a0
     * fills the object context before calling this constructor.
     */
    n3() {
        b.p();
    }

    @SuppressWarnings("cast")
    public static SpoilerStoredObject S(e0 realm,
                                                 a columnInfo,
                                                 SpoilerStoredObject unmanagedObject,
                                                 boolean update,
                                                 Map<RealmModel,RealmObjectProxy>cache,
                                                 Set<ImportFlag> flags) {
        // The cache check comes first, so an unmanaged object met twice maps to the one managed
        // object created the first time.
        RealmObjectProxy cachedRealmObject = cache.get(unmanagedObject);
        if (cachedRealmObject != null) {
            return (SpoilerStoredObject) cachedRealmObject;
        }

        Table table = realm.n1(SpoilerStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Values are handed over as-is, null included.
        builder.c1(columnInfo.e, unmanagedObject.realmGet$content());
        builder.c1(columnInfo.f, unmanagedObject.realmGet$title());

        // The row built from both columns is wrapped in a new proxy by a0.
        n3 managedObject = a0(realm, builder.e1());
        // The mapping is recorded so that later references to the same source object reuse this
        // proxy.
        cache.put(unmanagedObject, managedObject);
        return managedObject;
    }

    public static SpoilerStoredObject T(e0 realm,
                                                   a columnInfo,
                                                   SpoilerStoredObject object,
                                                   boolean update,
                                                   Map<RealmModel,RealmObjectProxy> cache,
                                                   Set<ImportFlag> flags) {
        // Returns the argument unchanged when it is an unfrozen managed object whose Realm has the
        // same path. It throws when that Realm's c differs from this Realm's c. In every other
        // case it falls through to the cache and then to S.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (!o0.isFrozen(object) && objectProxy.getProxyState().f() != null) {
                final io.realm.a otherRealm = objectProxy.getProxyState().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final io.realm.a.e objectContext = io.realm.a.l.get();
        RealmObjectProxy realmModel = cache.get(object);
        if (realmModel != null) {
            return (SpoilerStoredObject) realmModel;
        }
        return S(realm, columnInfo, object, update, cache, flags);
    }

    public static a U(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    public static SpoilerStoredObject V(SpoilerStoredObject realmObject,
                                                                            int currentDepth,
                                                                            int maxDepth,
                                                                            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null once the depth limit is passed; for example, with maxDepth 0 a call at
        // depth 1 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SpoilerStoredObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SpoilerStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Worked example: an object first copied at depth 2 is cached with minDepth 2. Met
            // again at depth 1, it is copied again into the same instance and minDepth drops to 1.
            // Met at depth 3, the cached copy is returned untouched.
            if (currentDepth >= cachedObject.minDepth) {
                return (SpoilerStoredObject) cachedObject.object;
            }
            unmanagedObject = (SpoilerStoredObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        @SuppressWarnings("unchecked")
        e0 realm = (e0) ((RealmObjectProxy) realmObject).getProxyState().f();
        // Copies the field values straight from the managed row into the plain object.
        unmanagedObject.realmSet$content(realmObject.realmGet$content());
        unmanagedObject.realmSet$title(realmObject.realmGet$title());
        return unmanagedObject;
    }

    private static OsObjectSchemaInfo W() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "SpoilerStoredObject", false, 2, 0);
        builder.b("", "content", RealmFieldType.STRING, false, false, false);
        builder.b("", "title", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * Returns the schema instance held in c rather than building a new one.
     */
    public static OsObjectSchemaInfo X() {
        return c;
    }

    public static long Y(e0 realm, SpoilerStoredObject object, Map<RealmModel, Long> cache) {
        // A live object already stored in a Realm with this path is not inserted again; its
        // existing row key is returned instead.
        if (object instanceof RealmObjectProxy && !o0.isFrozen(object)
                && ((RealmObjectProxy)object).getProxyState().f() != null
                && ((RealmObjectProxy)object).getProxyState().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).getProxyState().g().getIndex();
        }
        Table table = realm.n1(SpoilerStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(SpoilerStoredObject.class);
        long objKey = OsObject.createRow(table);
        // The cache entry is written before the fields are set, so the new key is recorded even if
        // a later write fails.
        cache.put(object, objKey);
        String realmGet$content = object.realmGet$content();
        // A null field is stored with an explicit nativeSetNull, so the column always gets a value
        // written.
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
        }
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }
        return objKey;
    }

    public static void Z(e0 realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table pointer and column keys are fetched once, before the loop, and reused for
        // every object.
        Table table = realm.n1(SpoilerStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(SpoilerStoredObject.class);
        SpoilerStoredObject object = null;
        while (objects.hasNext()) {
            object = (SpoilerStoredObject) objects.next();
            // An object met again in the iterator, or handled by an earlier call that shared the
            // same cache, is skipped, so it gets one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !o0.isFrozen(object)
                    && ((RealmObjectProxy)object).getProxyState().f() != null
                    && ((RealmObjectProxy)object).getProxyState().f().getPath().equals(realm.getPath())) {
                // An object already managed in a Realm with this path records its existing row key
                // and gets no new row.
                cache.put(object, ((RealmObjectProxy)object).getProxyState().g().getIndex());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$content = object.realmGet$content();
            if (realmGet$content != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$content, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
            }
            String realmGet$title = object.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
            }
        }
    }

    static n3 a0(io.realm.a realm, Row row) {
        final io.realm.a.e objectContext = io.realm.a.l.get();
        // The context is filled with the Realm, the row and this class's column info before the
        // constructor runs, so injectObjectContext can read them. objectContext.a() follows once
        // the proxy exists.
        objectContext.g(realm, row, realm.Y().f(SpoilerStoredObject.class), false, Collections.emptyList());
        n3 obj = new n3();
        objectContext.a();
        return obj;
    }

    @Override
    public d0<?> getProxyState() {
        return b;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        n3 aSpoilerStoredObject = (n3)o;

        final io.realm.a otherRealm = aSpoilerStoredObject.b.f();
        final io.realm.a thisRealm = b.f();

        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (thisRealm.k0() != otherRealm.k0()) {
            return false;
        }
        if (!thisRealm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = b.g().getTable().u();
        String otherTableName = aSpoilerStoredObject.b.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (b.g().getIndex() != aSpoilerStoredObject.b.g().getIndex()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = b.f().getPath();
        String tableName = b.g().getTable().u();
        long rowIndex = b.g().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public void injectObjectContext() {
        if (b != null) {
            return;
        }
        
        final io.realm.a.e objectContext = io.realm.a.l.get();
        // Captures the column keys registered for this class by the context before the proxy state
        // is created.
        this.a_5 = (a) objectContext.c();
        this.b = new d0<SpoilerStoredObject>(this);
        b.r(objectContext.e());
        b.s(objectContext.f());
        b.o(objectContext.b());
        b.q(objectContext.d());
    }


    
    @Override
    public String realmGet$content() {
        // Calls l() on the owning Realm before every row read; the title getter does the same.
        b.f().l();
        return b.g().getString(a_5.e);
    }

    @Override
    public String realmGet$title() {
        b.f().l();
        return b.g().getString(a_5.f);
    }

    @Override
    public void realmSet$content(String value) {
        // When i() is true, the write is dropped unless d() is also true, and it then goes through
        // the table by row index, with null sent to P and text to Q. When i() is false, l() is
        // called and the row is written directly.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a_5.e, row.getIndex(), true);
            } else {
                row.getTable().Q(a_5.e, row.getIndex(), value, true);
            }
            return;
        }
        b.f().l();
        if (value == null) {
            b.g().setNull(a_5.e);
        } else {
            b.g().setString(a_5.e, value);
        }
    }

    @Override
    public void realmSet$title(String value) {
        // Same branching as realmSet$content, but using the title column key f.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.getTable().P(a_5.f, row.getIndex(), true);
            } else {
                row.getTable().Q(a_5.f, row.getIndex(), value, true);
            }
            return;
        }
        b.f().l();
        if (value == null) {
            b.g().setNull(a_5.f);
        } else {
            b.g().setString(a_5.f, value);
        }
    }

    

    @Override
    public String toString() {
        // With content "a" and a null title, the result is "SpoilerStoredObject =
        // proxy[{content:a},{title:null}]". A stored string "null" would print the same way as a
        // null value.
        if (!o0.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SpoilerStoredObject = proxy[");
        
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? realmGet$content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    
}
