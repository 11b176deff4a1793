/*
 * Binds FeedbackStoredObject to a table of the same name. Each getter and setter reads or writes
 * the bound row through the column keys held in the nested a. Static helpers describe the table,
 * copy unmanaged objects into a database, insert them by column key, and detach managed ones into
 * plain copies. A proxy starts with a_5 and b unset; q() fills both from the context that a0
 * prepares just before construction, and every accessor depends on them. The copy, insert and
 * detach helpers share an identity map from the caller, so an object seen twice maps to one row or
 * one copy.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;
import unnamed.Row;

public class q2 extends FeedbackStoredObject implements RealmObjectProxy {
    /**
     * Built once when the class loads, by W(), and handed out unchanged by X().
     */
    private static final OsObjectSchemaInfo c = W();

    /**
     * Holds one column key per persisted property, looked up by name in the schema entry named
     * FeedbackStoredObject. The 11 passed to super matches the eleven lookups below and the eleven
     * properties W() declares.
     */
    static final class a extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;
        long o;

        a(OsSchemaInfo schemaInfo) {
            super(11);
            // Each a(...) call passes the same property name twice and stores the returned key.
            // Fields e to o follow the property order in W(), so e is id, f is text and o is
            // youtube.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FeedbackStoredObject");
            this.e = this.a("id", "id", objectSchemaInfo);
            this.f = this.a("text", "text", objectSchemaInfo);
            this.g = this.a("title", "title", objectSchemaInfo);
            this.h = this.a("phone", "phone", objectSchemaInfo);
            this.i = this.a("email", "email", objectSchemaInfo);
            this.j = this.a("instagram", "instagram", objectSchemaInfo);
            this.k = this.a("telegram", "telegram", objectSchemaInfo);
            this.l = this.a("viber", "viber", objectSchemaInfo);
            this.m = this.a("vk", "vk", objectSchemaInfo);
            this.n = this.a("whatsApp", "whatsApp", objectSchemaInfo);
            this.o = this.a("youtube", "youtube", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final q2.a srcInfo = (q2.a) src;
            final q2.a dstInfo = (q2.a) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
            dstInfo.n = srcInfo.n;
            dstInfo.o = srcInfo.o;
        }
    }

    /**
     * Column keys for the bound row; null until q() runs.
     */
    private q2.a a_5;
    /**
     * Per-instance state that every accessor goes through; null until q() assigns it, and B()
     * hands out this same reference.
     */
    private d0<FeedbackStoredObject> b;

    q2() {
        b.p();
    }

    @Override
    public void q() {
        if (b != null) {
            return;
        }

        // Reads the values that a0 stores through objectContext.g(...) before it constructs the
        // proxy. a_5 is cast from c(), so the context must carry this class's column info, or the
        // cast throws ClassCastException.
        final io.realm.a.e context = io.realm.a.l.get();
        this.a_5 = (q2.a) context.c();
        this.b = new d0<>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    @Override
    public long realmGet$id() {
        b.f().l();
        return b.g().C(a_5.e);
    }

    @Override
    public void realmSet$id(long value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            row.m().O(a_5.e, row.K(), value, true);
            return;
        }

        b.f().l();
        b.g().p(a_5.e, value);
    }

    @Override
    public String realmGet$text() {
        b.f().l();
        // Returns the string in column f, which W() declares as STRING, so null is a possible
        // result.
        return b.g().V(a_5.f);
    }

    @Override
    public void realmSet$text(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.m().P(a_5.f, row.K(), true);
                return;
            }
            row.m().Q(a_5.f, row.K(), value, true);
            return;
        }

        b.f().l();
        if (value == null) {
            b.g().N(a_5.f);
            return;
        }
        b.g().l(a_5.f, value);
    }

    @Override
    public String realmGet$title() {
        b.f().l();
        // Reads column g, declared as STRING in W().
        return b.g().V(a_5.g);
    }

    @Override
    public void realmSet$title(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.m().P(a_5.g, row.K(), true);
                return;
            }
            row.m().Q(a_5.g, row.K(), value, true);
            return;
        }

        b.f().l();
        if (value == null) {
            b.g().N(a_5.g);
            return;
        }
        b.g().l(a_5.g, value);
    }

    @Override
    public String realmGet$phone() {
        b.f().l();
        // Reads column h.
        return b.g().V(a_5.h);
    }

    @Override
    public void realmSet$phone(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.m().P(a_5.h, row.K(), true);
                return;
            }
            row.m().Q(a_5.h, row.K(), value, true);
            return;
        }

        b.f().l();
        if (value == null) {
            b.g().N(a_5.h);
            return;
        }
        b.g().l(a_5.h, value);
    }

    @Override
    public String realmGet$email() {
        b.f().l();
        // Reads column i.
        return b.g().V(a_5.i);
    }

    @Override
    public void realmSet$email(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.m().P(a_5.i, row.K(), true);
                return;
            }
            row.m().Q(a_5.i, row.K(), value, true);
            return;
        }

        b.f().l();
        if (value == null) {
            b.g().N(a_5.i);
            return;
        }
        b.g().l(a_5.i, value);
    }

    @Override
    public String realmGet$instagram() {
        b.f().l();
        // Reads column j.
        return b.g().V(a_5.j);
    }

    @Override
    public void realmSet$instagram(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.m().P(a_5.j, row.K(), true);
                return;
            }
            row.m().Q(a_5.j, row.K(), value, true);
            return;
        }

        b.f().l();
        if (value == null) {
            b.g().N(a_5.j);
            return;
        }
        b.g().l(a_5.j, value);
    }

    @Override
    public String realmGet$telegram() {
        b.f().l();
        // Reads column k.
        return b.g().V(a_5.k);
    }

    @Override
    public void realmSet$telegram(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.m().P(a_5.k, row.K(), true);
                return;
            }
            row.m().Q(a_5.k, row.K(), value, true);
            return;
        }

        b.f().l();
        if (value == null) {
            b.g().N(a_5.k);
            return;
        }
        b.g().l(a_5.k, value);
    }

    @Override
    public String realmGet$viber() {
        b.f().l();
        // Reads column l.
        return b.g().V(a_5.l);
    }

    @Override
    public void realmSet$viber(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.m().P(a_5.l, row.K(), true);
                return;
            }
            row.m().Q(a_5.l, row.K(), value, true);
            return;
        }

        b.f().l();
        if (value == null) {
            b.g().N(a_5.l);
            return;
        }
        b.g().l(a_5.l, value);
    }

    @Override
    public String realmGet$vk() {
        b.f().l();
        // Reads column m.
        return b.g().V(a_5.m);
    }

    @Override
    public void realmSet$vk(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.m().P(a_5.m, row.K(), true);
                return;
            }
            row.m().Q(a_5.m, row.K(), value, true);
            return;
        }

        b.f().l();
        if (value == null) {
            b.g().N(a_5.m);
            return;
        }
        b.g().l(a_5.m, value);
    }

    @Override
    public String realmGet$whatsApp() {
        b.f().l();
        // Reads column n.
        return b.g().V(a_5.n);
    }

    @Override
    public void realmSet$whatsApp(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.m().P(a_5.n, row.K(), true);
                return;
            }
            row.m().Q(a_5.n, row.K(), value, true);
            return;
        }

        b.f().l();
        if (value == null) {
            b.g().N(a_5.n);
            return;
        }
        b.g().l(a_5.n, value);
    }

    @Override
    public String realmGet$youtube() {
        b.f().l();
        // Reads column o, the last of the eleven.
        return b.g().V(a_5.o);
    }

    @Override
    public void realmSet$youtube(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                row.m().P(a_5.o, row.K(), true);
                return;
            }
            row.m().Q(a_5.o, row.K(), value, true);
            return;
        }

        b.f().l();
        if (value == null) {
            b.g().N(a_5.o);
            return;
        }
        b.g().l(a_5.o, value);
    }

    /**
     * Declares eleven properties, matching the count given to the builder. id is the only INTEGER
     * property and the only one built with its last flag true; the ten strings pass false there.
     * The order of these calls matches the key fields e to o in a.
     */
    private static OsObjectSchemaInfo W() {
        final OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "FeedbackStoredObject", false, 11, 0);
        builder.b("", "id", RealmFieldType.INTEGER, false, false, true);
        builder.b("", "text", RealmFieldType.STRING, false, false, false);
        builder.b("", "title", RealmFieldType.STRING, false, false, false);
        builder.b("", "phone", RealmFieldType.STRING, false, false, false);
        builder.b("", "email", RealmFieldType.STRING, false, false, false);
        builder.b("", "instagram", RealmFieldType.STRING, false, false, false);
        builder.b("", "telegram", RealmFieldType.STRING, false, false, false);
        builder.b("", "viber", RealmFieldType.STRING, false, false, false);
        builder.b("", "vk", RealmFieldType.STRING, false, false, false);
        builder.b("", "whatsApp", RealmFieldType.STRING, false, false, false);
        builder.b("", "youtube", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * Returns the shared schema built at class load, so callers get the same instance on each
     * call.
     */
    public static OsObjectSchemaInfo X() {
        return c;
    }

    /**
     * Builds a fresh set of column keys from the given schema; each call looks all eleven keys up
     * again.
     */
    public static q2.a U(OsSchemaInfo schemaInfo) {
        return new q2.a(schemaInfo);
    }

    /**
     * Returns object itself when it is a non-frozen proxy already bound at the same path as realm.
     * A bound proxy whose database has a differing c field is rejected with
     * IllegalArgumentException. Anything else is resolved through cache, and only a miss reaches
     * S, which creates the row.
     */
    public static FeedbackStoredObject T(e0 realm, q2.a columnInfo, FeedbackStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !o0.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.B().f() != null) {
                final io.realm.a otherRealm = proxy.B().f();
                // Compares c by reference before the path check, so a proxy with a differing c is
                // rejected even when the two paths match.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm, nothing to copy
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final io.realm.a.e objectContext = io.realm.a.l.get();
        // A hit returns the earlier result, so the same source object is copied at most once per
        // shared map.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FeedbackStoredObject) cachedRealmObject;
        } else {
            return S(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from all eleven values of newObject, wraps it through a0, and records
     * newObject mapped to the new proxy so later lookups in the same copy reuse it. Nothing here
     * searches for an existing row by id; each call that misses the cache adds a row.
     */
    public static FeedbackStoredObject S(e0 realm, q2.a columnInfo, FeedbackStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FeedbackStoredObject) cachedRealmObject;
        }

        FeedbackStoredObject realmObjectSource = newObject;

        // realm.n1 gives the table the builder writes into; flags go to the builder unchanged.
        Table table = realm.n1(FeedbackStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.Q0(columnInfo.e, realmObjectSource.realmGet$id());
        // String values are passed on as read, null included; no null check happens here, unlike
        // Y.
        builder.c1(columnInfo.f, realmObjectSource.realmGet$text());
        builder.c1(columnInfo.g, realmObjectSource.realmGet$title());
        builder.c1(columnInfo.h, realmObjectSource.realmGet$phone());
        builder.c1(columnInfo.i, realmObjectSource.realmGet$email());
        builder.c1(columnInfo.j, realmObjectSource.realmGet$instagram());
        builder.c1(columnInfo.k, realmObjectSource.realmGet$telegram());
        builder.c1(columnInfo.l, realmObjectSource.realmGet$viber());
        builder.c1(columnInfo.m, realmObjectSource.realmGet$vk());
        builder.c1(columnInfo.n, realmObjectSource.realmGet$whatsApp());
        builder.c1(columnInfo.o, realmObjectSource.realmGet$youtube());

        // builder.e1() yields the row handed to a0; the cache is updated only after that call
        // returns, so a throw leaves no entry behind.
        q2 realmObject = a0(realm, builder.e1());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Inserts one object by writing columns with the native setters and returns its row key. A
     * non-frozen proxy already bound at realm's path is not copied: its existing key K() is
     * returned and cache is left untouched.
     */
    public static long Y(e0 realm, FeedbackStoredObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !o0.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.B().f() != null && objProxy.B().f().getPath().equals(realm.getPath())) {
                return objProxy.B().g().K();
            }
        }
        Table table = realm.n1(FeedbackStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from realm.Y().f(...), cast to this nested a, not from the caller.
        q2.a columnInfo = (q2.a) realm.Y().f(FeedbackStoredObject.class);
        long objKey = OsObject.createRow(table);
        // The key is recorded before any field is written, so cache maps object to its row even if
        // a later write throws.
        cache.put(object, objKey);
        long idValue = object.realmGet$id();
        // Every native write here passes false as its last argument, while the setters' first path
        // passes true.
        Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, idValue, false);
        String realmGet$text = object.realmGet$text();
        // Each string column takes this same check: a null value goes to nativeSetNull, anything
        // else to nativeSetString.
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
        }
        String realmGet$phone = object.realmGet$phone();
        if (realmGet$phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, realmGet$phone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
        }
        String realmGet$email = object.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, objKey, false);
        }
        String realmGet$instagram = object.realmGet$instagram();
        if (realmGet$instagram != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, realmGet$instagram, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, objKey, false);
        }
        String realmGet$telegram = object.realmGet$telegram();
        if (realmGet$telegram != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, realmGet$telegram, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, objKey, false);
        }
        String realmGet$viber = object.realmGet$viber();
        if (realmGet$viber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, realmGet$viber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, objKey, false);
        }
        String realmGet$vk = object.realmGet$vk();
        if (realmGet$vk != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$vk, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, objKey, false);
        }
        String realmGet$whatsApp = object.realmGet$whatsApp();
        if (realmGet$whatsApp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, realmGet$whatsApp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, objKey, false);
        }
        String realmGet$youtube = object.realmGet$youtube();
        if (realmGet$youtube != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, objKey, realmGet$youtube, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of Y that returns nothing, so results land only in cache. An object already in
     * cache is skipped, so an object listed twice gets one row. A non-frozen proxy bound at
     * realm's path is cached with its existing key and gets no new row.
     */
    public static void Z(e0 realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, native pointer and column keys are fetched once for the whole batch instead of
        // once per object.
        Table table = realm.n1(FeedbackStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        q2.a columnInfo = (q2.a) realm.Y().f(FeedbackStoredObject.class);
        FeedbackStoredObject object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type; rows
            // written for earlier objects stay in place.
            object = (FeedbackStoredObject) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !o0.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.B().f() != null && objProxy.B().f().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.B().g().K());
                        continue;
                    }
                }
                // From here on each object is handled exactly as in Y, with the key cached before
                // any column is written.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                long idValue = object.realmGet$id();
                Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, idValue, false);
                String realmGet$text = object.realmGet$text();
                if (realmGet$text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
                }
                String realmGet$title = object.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
                }
                String realmGet$phone = object.realmGet$phone();
                if (realmGet$phone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, realmGet$phone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
                }
                String realmGet$email = object.realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, realmGet$email, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, objKey, false);
                }
                String realmGet$instagram = object.realmGet$instagram();
                if (realmGet$instagram != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, realmGet$instagram, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, objKey, false);
                }
                String realmGet$telegram = object.realmGet$telegram();
                if (realmGet$telegram != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, realmGet$telegram, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, objKey, false);
                }
                String realmGet$viber = object.realmGet$viber();
                if (realmGet$viber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, realmGet$viber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, objKey, false);
                }
                String realmGet$vk = object.realmGet$vk();
                if (realmGet$vk != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$vk, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.m, objKey, false);
                }
                String realmGet$whatsApp = object.realmGet$whatsApp();
                if (realmGet$whatsApp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, realmGet$whatsApp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.n, objKey, false);
                }
                String realmGet$youtube = object.realmGet$youtube();
                if (realmGet$youtube != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, objKey, realmGet$youtube, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.o, objKey, false);
                }
            }
        }
    }

    // Wraps a freshly built row in a new proxy instance
    static q2 a0(io.realm.a realm, Row row) {
        // g(...) stores realm, row, the column info from realm.Y(), a false flag and an empty list
        // before new q2() runs, and a() is called only after the constructor returns. q() reads
        // c(), e(), f(), b() and d() from the object that io.realm.a.l.get() returns, so these
        // steps must keep this order.
        final io.realm.a.e objectContext = io.realm.a.l.get();
        objectContext.g(realm, row, realm.Y().f(FeedbackStoredObject.class), false, Collections.emptyList());
        q2 obj = new q2();
        objectContext.a();
        return obj;
    }

    /**
     * Makes an unmanaged FeedbackStoredObject holding the same eleven values. Returns null for a
     * null input or when currentDepth exceeds maxDepth: currentDepth 3 with maxDepth 2 gives null,
     * while 2 with 2 still copies. cache maps each source to its copy plus the depth it was made
     * at, so one source yields one copy per map.
     */
    public static FeedbackStoredObject V(FeedbackStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        FeedbackStoredObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FeedbackStoredObject();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy cached at depth 1 and reached again at depth 2 is returned as it stands.
            // Reached at depth 0 instead, the same instance is refilled below and its recorded
            // depth drops to 0.
            if (currentDepth >= cachedObject.a) {
                return (FeedbackStoredObject) cachedObject.b;
            }
            unmanagedObject = (FeedbackStoredObject) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        e0 realm = (e0) ((RealmObjectProxy) realmObject).B().f();
        // The copy is filled through its own setters from the source getters, so each value is
        // read from the bound row at the time of this call.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$text(realmObject.realmGet$text());
        unmanagedObject.realmSet$title(realmObject.realmGet$title());
        unmanagedObject.realmSet$phone(realmObject.realmGet$phone());
        unmanagedObject.realmSet$email(realmObject.realmGet$email());
        unmanagedObject.realmSet$instagram(realmObject.realmGet$instagram());
        unmanagedObject.realmSet$telegram(realmObject.realmGet$telegram());
        unmanagedObject.realmSet$viber(realmObject.realmGet$viber());
        unmanagedObject.realmSet$vk(realmObject.realmGet$vk());
        unmanagedObject.realmSet$whatsApp(realmObject.realmGet$whatsApp());
        unmanagedObject.realmSet$youtube(realmObject.realmGet$youtube());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // When o0.isValid(this) is false, returns the fixed text and reads no column.
        if (!o0.isValid(this)) {
            return "Invalid object";
        }
        // Builds one {name:value} pair per column, joined by commas inside proxy[...]. For id 7
        // with only title set to News, the result is FeedbackStoredObject =
        // proxy[{id:7},{text:null},{title:News},...,{youtube:null}].
        StringBuilder stringBuilder = new StringBuilder("FeedbackStoredObject = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        // Each string getter runs twice, once for the null check and once for the value, so each
        // string column is read twice.
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{instagram:");
        stringBuilder.append(realmGet$instagram() != null ? realmGet$instagram() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{telegram:");
        stringBuilder.append(realmGet$telegram() != null ? realmGet$telegram() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viber:");
        stringBuilder.append(realmGet$viber() != null ? realmGet$viber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vk:");
        stringBuilder.append(realmGet$vk() != null ? realmGet$vk() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{whatsApp:");
        stringBuilder.append(realmGet$whatsApp() != null ? realmGet$whatsApp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{youtube:");
        stringBuilder.append(realmGet$youtube() != null ? realmGet$youtube() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public d0<?> B() {
        return b;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        q2 aFeedbackStoredObject = (q2)o;

        io.realm.a realm = this.b.f();
        io.realm.a otherRealm = aFeedbackStoredObject.b.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe: two null paths count as equal, while one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.k0() != otherRealm.k0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = b.g().m().u();
        String otherTableName = aFeedbackStoredObject.b.g().m().u();
        // Same null-safe rule as the path check, applied to the m().u() strings.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.g().K() != aFeedbackStoredObject.b.g().K()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = b.f().getPath();
        String tableName = b.g().m().u();
        long rowIndex = b.g().K();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its two halves: key 5 gives 5, and key 2^32
        // gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
