/*
 * Maps the CommentStoredObject model onto a Realm table row. The nested column-info type resolves
 * one column key per property, and the instance getters and setters read and write those columns
 * on the row held in the proxy state. Static helpers build the schema once, copy unmanaged object
 * graphs into a Realm through an object builder, insert them with direct native table writes, and
 * make depth-limited unmanaged copies. The childList column links rows of the same type, so every
 * graph walk passes an identity cache keyed by source object to reuse rows or copies already made
 * and to stop on cycles. a0 fills the thread's object context before constructing a proxy, so q()
 * can read realm, row and column info from it.
 */
package io.realm;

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

import ru.fenroria.news.lib.comments.data.storage.entities.CommentStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.RealmModel;
import unnamed.Row;
import unnamed.RealmObjectProxy;

/**
 * Realm proxy of {@link CommentStoredObject}; managed instances read and write their fields
 * directly on the underlying table row.
 */
@SuppressWarnings("all")
public class f1 extends CommentStoredObject
        implements RealmObjectProxy {

    /**
     * Holds one column key per persisted property, looked up by name in the "CommentStoredObject"
     * object schema. e is the childList link column and x is trusted, in the order the constructor
     * assigns them.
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
        long p;
        long q;
        long r;
        long s;
        long t;
        long u;
        long v;
        long w;
        long x;

        /**
         * Each key comes from a(name, name, schema), with the Java field name and the stored
         * property name identical. Adding a property means a new field, a new lookup here and a
         * new line in b.
         */
        a(OsSchemaInfo schemaInfo) {
            super(20);
            // The schema must already contain a "CommentStoredObject" class, and the keys read
            // from it belong to that schema only.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("CommentStoredObject");
            this.e = this.a("childList", "childList", objectSchemaInfo);
            this.f = this.a("date", "date", objectSchemaInfo);
            this.g = this.a("id", "id", objectSchemaInfo);
            this.h = this.a("inTop", "inTop", objectSchemaInfo);
            this.i = this.a("parentId", "parentId", objectSchemaInfo);
            this.j = this.a("parentPosition", "parentPosition", objectSchemaInfo);
            this.k = this.a("text", "text", objectSchemaInfo);
            this.l = this.a("votesMinus", "votesMinus", objectSchemaInfo);
            this.m = this.a("votesPlus", "votesPlus", objectSchemaInfo);
            this.n = this.a("level", "level", objectSchemaInfo);
            this.o = this.a("avatar", "avatar", objectSchemaInfo);
            this.p = this.a("email", "email", objectSchemaInfo);
            this.q = this.a("userId", "userId", objectSchemaInfo);
            this.r = this.a("link", "link", objectSchemaInfo);
            this.s = this.a("nick", "nick", objectSchemaInfo);
            this.t = this.a("sex", "sex", objectSchemaInfo);
            this.u = this.a("recordId", "recordId", objectSchemaInfo);
            this.v = this.a("regionId", "regionId", objectSchemaInfo);
            this.w = this.a("cacheTimeStamp", "cacheTimeStamp", objectSchemaInfo);
            this.x = this.a("trusted", "trusted", objectSchemaInfo);
        }

        /**
         * Copies every key from src to dst. Both arguments are cast to this type, so column info
         * for another model class throws ClassCastException, and a field left out here keeps its
         * old key in dst.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final a src1 = (a) src;
            final a dst1 = (a) dst;
            dst1.e = src1.e;
            dst1.f = src1.f;
            dst1.g = src1.g;
            dst1.h = src1.h;
            dst1.i = src1.i;
            dst1.j = src1.j;
            dst1.k = src1.k;
            dst1.l = src1.l;
            dst1.m = src1.m;
            dst1.n = src1.n;
            dst1.o = src1.o;
            dst1.p = src1.p;
            dst1.q = src1.q;
            dst1.r = src1.r;
            dst1.s = src1.s;
            dst1.t = src1.t;
            dst1.u = src1.u;
            dst1.v = src1.v;
            dst1.w = src1.w;
            dst1.x = src1.x;
        }
    }

    /**
     * Column keys for this proxy, taken from the object context in q().
     */
    private a a_5;
    /**
     * Per-instance proxy state. It is null until q() runs, and q() uses that null as its
     * not-yet-initialized test.
     */
    private ProxyState<CommentStoredObject> b;
    /**
     * Lazily built wrapper for the childList column, reused by later calls to realmGet$childList.
     */
    private RealmList<CommentStoredObject> c;
    /**
     * Schema for this class, built once by W() when the class is initialized and returned by X().
     */
    private static final OsObjectSchemaInfo d = W();

    /**
     * Relies on q() having set b before this body runs. Because b has no initializer, a value
     * stored during superclass construction is kept rather than reset to null.
     */
    f1() {
        this.b.p();
    }

    @SuppressWarnings("cast")
    @Override
    public void q() {
        // Makes the method idempotent: a second call keeps the first column info and proxy state.
        if (this.b != null) {
            return;
        }
        // BaseRealm.l is a per-thread holder. a0 fills it just before constructing the proxy,
        // which is where this call gets its realm, row and column info.
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.a_5 = (a) context.c();
        // Setting b here is also what makes later calls to q() return early.
        this.b = new ProxyState<CommentStoredObject>(this);
        this.b.r(context.e());
        this.b.s(context.f());
        this.b.o(context.b());
        this.b.q(context.d());
    }

    /**
     * Every getter first calls l() on the owning realm from f(), then reads the column through the
     * row from g() using the key in a_5. String columns come back from V() directly, so a stored
     * null is returned as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$avatar() {
        this.b.f().l();
        return this.b.g().V(this.a_5.o);
    }

    /**
     * cacheTimeStamp is read without a q() null test and returned as a primitive, so it never
     * yields null.
     */
    @SuppressWarnings("cast")
    public long realmGet$cacheTimeStamp() {
        this.b.f().l();
        return (long)this.b.g().C(this.a_5.w);
    }

    /**
     * The first call wraps the row's OsList for column e together with the owning realm. Later
     * calls return that same RealmList object from c, so all callers share one view of the link
     * list.
     */
    @SuppressWarnings("cast")
    public RealmList<CommentStoredObject> realmGet$childList() {
        this.b.f().l();
        if (this.c != null) {
            return this.c;
        }
        OsList osList = this.b.g().D(this.a_5.e);
        this.c = new RealmList<CommentStoredObject>(CommentStoredObject.class, osList, this.b.f());
        return this.c;
    }

    @SuppressWarnings("cast")
    public String realmGet$date() {
        this.b.f().l();
        return this.b.g().V(this.a_5.f);
    }

    @SuppressWarnings("cast")
    public String realmGet$email() {
        this.b.f().l();
        return this.b.g().V(this.a_5.p);
    }

    @SuppressWarnings("cast")
    public Long realmGet$id() {
        this.b.f().l();
        // Nullable number getters test q() on the column first and return null when it reports
        // true. Otherwise C() supplies a long, which is boxed as Long.
        if (this.b.g().q(this.a_5.g)) {
            return null;
        }
        return (long)this.b.g().C(this.a_5.g);
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$inTop() {
        this.b.f().l();
        // Booleans use the same null test and then read the value with S().
        if (this.b.g().q(this.a_5.h)) {
            return null;
        }
        return this.b.g().S(this.a_5.h);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$level() {
        this.b.f().l();
        // Integer columns are stored as long and narrowed with an int cast, which keeps only the
        // low 32 bits: a stored 4294967297 would be read as 1. The int-typed setters only write
        // values that fit in an int.
        if (this.b.g().q(this.a_5.n)) {
            return null;
        }
        return (int) this.b.g().C(this.a_5.n);
    }

    @SuppressWarnings("cast")
    public String realmGet$link() {
        this.b.f().l();
        return this.b.g().V(this.a_5.r);
    }

    @SuppressWarnings("cast")
    public String realmGet$nick() {
        this.b.f().l();
        return this.b.g().V(this.a_5.s);
    }

    @SuppressWarnings("cast")
    public Long realmGet$parentId() {
        this.b.f().l();
        if (this.b.g().q(this.a_5.i)) {
            return null;
        }
        return (long)this.b.g().C(this.a_5.i);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$parentPosition() {
        this.b.f().l();
        if (this.b.g().q(this.a_5.j)) {
            return null;
        }
        // Same narrowing as level; parentPosition, regionId, votesMinus and votesPlus all come
        // back through an int cast of C().
        return (int) this.b.g().C(this.a_5.j);
    }

    @SuppressWarnings("cast")
    public Long realmGet$recordId() {
        this.b.f().l();
        if (this.b.g().q(this.a_5.u)) {
            return null;
        }
        return (long)this.b.g().C(this.a_5.u);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$regionId() {
        this.b.f().l();
        if (this.b.g().q(this.a_5.v)) {
            return null;
        }
        return (int) this.b.g().C(this.a_5.v);
    }

    @SuppressWarnings("cast")
    public String realmGet$sex() {
        this.b.f().l();
        return this.b.g().V(this.a_5.t);
    }

    @SuppressWarnings("cast")
    public String realmGet$text() {
        this.b.f().l();
        return this.b.g().V(this.a_5.k);
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$trusted() {
        this.b.f().l();
        // Same null test and S() read as inTop, on column x.
        if (this.b.g().q(this.a_5.x)) {
            return null;
        }
        return this.b.g().S(this.a_5.x);
    }

    @SuppressWarnings("cast")
    public Long realmGet$userId() {
        this.b.f().l();
        if (this.b.g().q(this.a_5.q)) {
            return null;
        }
        return (long)this.b.g().C(this.a_5.q);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$votesMinus() {
        this.b.f().l();
        if (this.b.g().q(this.a_5.l)) {
            return null;
        }
        return (int) this.b.g().C(this.a_5.l);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$votesPlus() {
        this.b.f().l();
        if (this.b.g().q(this.a_5.m)) {
            return null;
        }
        return (int) this.b.g().C(this.a_5.m);
    }

    /**
     * Setters take one of two paths. When i() is true, they write only if d() is also true, going
     * through the row's table from m() with the row key from K() and a trailing true flag;
     * otherwise they return having written nothing. When i() is false, they call l() on the realm
     * and write through the row, where N() stores null and l() stores a string.
     */
    @SuppressWarnings("cast")
    public void realmSet$avatar(String value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            final Row row = this.b.g();
            if (value == null) {
                // At table level P() writes null and Q() writes the string.
                row.m().P(this.a_5.o, row.K(), true);
            } else {
                row.m().Q(this.a_5.o, row.K(), value, true);
            }
            return;
        }
        this.b.f().l();
        if (value == null) {
            this.b.g().N(this.a_5.o);
        } else {
            this.b.g().l(this.a_5.o, value);
        }
    }

    /**
     * cacheTimeStamp is primitive, so both paths write the long directly with no null branch: O()
     * at table level, p() on the row.
     */
    @SuppressWarnings("cast")
    public void realmSet$cacheTimeStamp(long value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            final Row row = this.b.g();
            row.m().O(this.a_5.w, row.K(), value, true);
            return;
        }
        this.b.f().l();
        this.b.g().p(this.a_5.w, value);
    }

    /**
     * Replaces the whole childList link column with the rows behind value. In the i() path the
     * call is skipped when d() is false or when e() lists "childList"; otherwise, after any
     * rebuild, it does not return but falls through to the write below.
     */
    @SuppressWarnings("cast")
    public void realmSet$childList(RealmList<CommentStoredObject> value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            if (this.b.e().contains("childList")) {
                return;
            }
            // When p() is false, the list is rebuilt. Null entries and managed objects are kept as
            // they are, and every other item is replaced with what realm.O0 returns for it, so
            // each element has a row before links are written.
            if (value != null && !value.p()) {
                final Realm realm = (Realm) this.b.f();
                final RealmList<CommentStoredObject> original = value;
                value = new RealmList<CommentStoredObject>();
                for (CommentStoredObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.O0(item));
                    }
                }
            }
        }
        // From here every element must be a RealmObjectProxy, because its row key is read through
        // B().g().K(). Each element is handed to c() on the proxy state before that read.
        this.b.f().l();
        final OsList childListOsList = this.b.g().D(this.a_5.e);
        // A current list of 3 links and a new list of 3 overwrites positions 0, 1 and 2 in place
        // with V(). A new list of 2 takes the else branch, which clears the list and appends 2. A
        // null value also takes the else branch, because the size test is guarded by the null
        // check, so it empties the list and returns.
        if (value != null && value.size() == childListOsList.Y()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CommentStoredObject linkedObject = value.get(i);
                this.b.c(linkedObject);
                childListOsList.V(i, ((RealmObjectProxy)linkedObject).B().g().K());
            }
        } else {
            // Otherwise, remove all existing links and add all elements
            childListOsList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CommentStoredObject linkedObject = value.get(i);
                this.b.c(linkedObject);
                childListOsList.k(((RealmObjectProxy)linkedObject).B().g().K());
            }
        }
    }

    /**
     * Same two-path string write as avatar, on the date column f.
     */
    @SuppressWarnings("cast")
    public void realmSet$date(String value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            final Row row = this.b.g();
            if (value == null) {
                row.m().P(this.a_5.f, row.K(), true);
            } else {
                row.m().Q(this.a_5.f, row.K(), value, true);
            }
            return;
        }
        this.b.f().l();
        if (value == null) {
            this.b.g().N(this.a_5.f);
        } else {
            this.b.g().l(this.a_5.f, value);
        }
    }

    /**
     * Same two-path string write as avatar, on the email column p.
     */
    @SuppressWarnings("cast")
    public void realmSet$email(String value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            final Row row = this.b.g();
            if (value == null) {
                row.m().P(this.a_5.p, row.K(), true);
            } else {
                row.m().Q(this.a_5.p, row.K(), value, true);
            }
            return;
        }
        this.b.f().l();
        if (value == null) {
            this.b.g().N(this.a_5.p);
        } else {
            this.b.g().l(this.a_5.p, value);
        }
    }

    /**
     * Long setters follow the avatar pattern, with O() at table level and p() on the row. The
     * value is unboxed only after the null test, so null never reaches the unboxing.
     */
    @SuppressWarnings("cast")
    public void realmSet$id(Long value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            final Row row = this.b.g();
            if (value == null) {
                row.m().P(this.a_5.g, row.K(), true);
            } else {
                row.m().O(this.a_5.g, row.K(), value, true);
            }
            return;
        }
        this.b.f().l();
        if (value == null) {
            this.b.g().N(this.a_5.g);
        } else {
            this.b.g().p(this.a_5.g, (long) value);
        }
    }

    /**
     * Boolean setters write the value with K() at table level and z() on the row, and use P() or
     * N() for null as the other setters do.
     */
    @SuppressWarnings("cast")
    public void realmSet$inTop(Boolean value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            final Row row = this.b.g();
            if (value == null) {
                row.m().P(this.a_5.h, row.K(), true);
            } else {
                row.m().K(this.a_5.h, row.K(), value, true);
            }
            return;
        }
        this.b.f().l();
        if (value == null) {
            this.b.g().N(this.a_5.h);
        } else {
            this.b.g().z(this.a_5.h, value);
        }
    }

    /**
     * Integer setters widen the value to long before writing, because the column is an integer
     * column read back with C(); a later get narrows it again.
     */
    @SuppressWarnings("cast")
    public void realmSet$level(Integer value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            final Row row = this.b.g();
            if (value == null) {
                row.m().P(this.a_5.n, row.K(), true);
            } else {
                row.m().O(this.a_5.n, row.K(), (long) value, true);
            }
            return;
        }
        this.b.f().l();
        if (value == null) {
            this.b.g().N(this.a_5.n);
        } else {
            this.b.g().p(this.a_5.n, (long) value);
        }
    }

    /**
     * Same string write as avatar, on the link column r.
     */
    @SuppressWarnings("cast")
    public void realmSet$link(String value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            final Row row = this.b.g();
            if (value == null) {
                row.m().P(this.a_5.r, row.K(), true);
            } else {
                row.m().Q(this.a_5.r, row.K(), value, true);
            }
            return;
        }
        this.b.f().l();
        if (value == null) {
            this.b.g().N(this.a_5.r);
        } else {
            this.b.g().l(this.a_5.r, value);
        }
    }

    /**
     * Same string write as avatar, on the nick column s.
     */
    @SuppressWarnings("cast")
    public void realmSet$nick(String value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            final Row row = this.b.g();
            if (value == null) {
                row.m().P(this.a_5.s, row.K(), true);
            } else {
                row.m().Q(this.a_5.s, row.K(), value, true);
            }
            return;
        }
        this.b.f().l();
        if (value == null) {
            this.b.g().N(this.a_5.s);
        } else {
            this.b.g().l(this.a_5.s, value);
        }
    }

    /**
     * Same Long write as id, on the parentId column i.
     */
    @SuppressWarnings("cast")
    public void realmSet$parentId(Long value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            final Row row = this.b.g();
            if (value == null) {
                row.m().P(this.a_5.i, row.K(), true);
            } else {
                row.m().O(this.a_5.i, row.K(), value, true);
            }
            return;
        }
        this.b.f().l();
        if (value == null) {
            this.b.g().N(this.a_5.i);
        } else {
            this.b.g().p(this.a_5.i, (long) value);
        }
    }

    /**
     * Same widened Integer write as level, on the parentPosition column j.
     */
    @SuppressWarnings("cast")
    public void realmSet$parentPosition(Integer value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            final Row row = this.b.g();
            if (value == null) {
                row.m().P(this.a_5.j, row.K(), true);
            } else {
                row.m().O(this.a_5.j, row.K(), (long) value, true);
            }
            return;
        }
        this.b.f().l();
        if (value == null) {
            this.b.g().N(this.a_5.j);
        } else {
            this.b.g().p(this.a_5.j, (long) value);
        }
    }

    /**
     * Same Long write as id, on the recordId column u.
     */
    @SuppressWarnings("cast")
    public void realmSet$recordId(Long value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            final Row row = this.b.g();
            if (value == null) {
                row.m().P(this.a_5.u, row.K(), true);
            } else {
                row.m().O(this.a_5.u, row.K(), value, true);
            }
            return;
        }
        this.b.f().l();
        if (value == null) {
            this.b.g().N(this.a_5.u);
        } else {
            this.b.g().p(this.a_5.u, (long) value);
        }
    }

    /**
     * Same widened Integer write as level, on the regionId column v.
     */
    @SuppressWarnings("cast")
    public void realmSet$regionId(Integer value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            final Row row = this.b.g();
            if (value == null) {
                row.m().P(this.a_5.v, row.K(), true);
            } else {
                row.m().O(this.a_5.v, row.K(), (long) value, true);
            }
            return;
        }
        this.b.f().l();
        if (value == null) {
            this.b.g().N(this.a_5.v);
        } else {
            this.b.g().p(this.a_5.v, (long) value);
        }
    }

    /**
     * Same string write as avatar, on the sex column t.
     */
    @SuppressWarnings("cast")
    public void realmSet$sex(String value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            final Row row = this.b.g();
            if (value == null) {
                row.m().P(this.a_5.t, row.K(), true);
            } else {
                row.m().Q(this.a_5.t, row.K(), value, true);
            }
            return;
        }
        this.b.f().l();
        if (value == null) {
            this.b.g().N(this.a_5.t);
        } else {
            this.b.g().l(this.a_5.t, value);
        }
    }

    /**
     * Same string write as avatar, on the text column k.
     */
    @SuppressWarnings("cast")
    public void realmSet$text(String value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            final Row row = this.b.g();
            if (value == null) {
                row.m().P(this.a_5.k, row.K(), true);
            } else {
                row.m().Q(this.a_5.k, row.K(), value, true);
            }
            return;
        }
        this.b.f().l();
        if (value == null) {
            this.b.g().N(this.a_5.k);
        } else {
            this.b.g().l(this.a_5.k, value);
        }
    }

    /**
     * Same Boolean write as inTop, on the trusted column x.
     */
    @SuppressWarnings("cast")
    public void realmSet$trusted(Boolean value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            final Row row = this.b.g();
            if (value == null) {
                row.m().P(this.a_5.x, row.K(), true);
            } else {
                row.m().K(this.a_5.x, row.K(), value, true);
            }
            return;
        }
        this.b.f().l();
        if (value == null) {
            this.b.g().N(this.a_5.x);
        } else {
            this.b.g().z(this.a_5.x, value);
        }
    }

    /**
     * Same Long write as id, on the userId column q.
     */
    @SuppressWarnings("cast")
    public void realmSet$userId(Long value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            final Row row = this.b.g();
            if (value == null) {
                row.m().P(this.a_5.q, row.K(), true);
            } else {
                row.m().O(this.a_5.q, row.K(), value, true);
            }
            return;
        }
        this.b.f().l();
        if (value == null) {
            this.b.g().N(this.a_5.q);
        } else {
            this.b.g().p(this.a_5.q, (long) value);
        }
    }

    /**
     * Same widened Integer write as level, on the votesMinus column l.
     */
    @SuppressWarnings("cast")
    public void realmSet$votesMinus(Integer value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            final Row row = this.b.g();
            if (value == null) {
                row.m().P(this.a_5.l, row.K(), true);
            } else {
                row.m().O(this.a_5.l, row.K(), (long) value, true);
            }
            return;
        }
        this.b.f().l();
        if (value == null) {
            this.b.g().N(this.a_5.l);
        } else {
            this.b.g().p(this.a_5.l, (long) value);
        }
    }

    /**
     * Same widened Integer write as level, on the votesPlus column m.
     */
    @SuppressWarnings("cast")
    public void realmSet$votesPlus(Integer value) {
        if (this.b.i()) {
            if (!this.b.d()) {
                return;
            }
            final Row row = this.b.g();
            if (value == null) {
                row.m().P(this.a_5.m, row.K(), true);
            } else {
                row.m().O(this.a_5.m, row.K(), (long) value, true);
            }
            return;
        }
        this.b.f().l();
        if (value == null) {
            this.b.g().N(this.a_5.m);
        } else {
            this.b.g().p(this.a_5.m, (long) value);
        }
    }

    /**
     * Returns the schema built at class initialization, so every call gets the same object.
     */
    public static OsObjectSchemaInfo X() {
        return d;
    }

    /**
     * Declares the "CommentStoredObject" class: childList as a list linking to the same class,
     * then the scalar properties added one by one with builder.b. The three trailing booleans are
     * all false except for level, recordId, regionId and cacheTimeStamp, where the second is true;
     * cacheTimeStamp is the only one whose third is also true.
     */
    private static OsObjectSchemaInfo W() {
        final OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "CommentStoredObject", false, 20, 0);
        builder.a("", "childList", RealmFieldType.LIST, "CommentStoredObject");
        builder.b("", "date", RealmFieldType.STRING, false, false, false);
        builder.b("", "id", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "inTop", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "parentId", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "parentPosition", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "text", RealmFieldType.STRING, false, false, false);
        builder.b("", "votesMinus", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "votesPlus", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "level", RealmFieldType.INTEGER, false, true, false);
        builder.b("", "avatar", RealmFieldType.STRING, false, false, false);
        builder.b("", "email", RealmFieldType.STRING, false, false, false);
        builder.b("", "userId", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "link", RealmFieldType.STRING, false, false, false);
        builder.b("", "nick", RealmFieldType.STRING, false, false, false);
        builder.b("", "sex", RealmFieldType.STRING, false, false, false);
        builder.b("", "recordId", RealmFieldType.INTEGER, false, true, false);
        builder.b("", "regionId", RealmFieldType.INTEGER, false, true, false);
        builder.b("", "cacheTimeStamp", RealmFieldType.INTEGER, false, true, true);
        builder.b("", "trusted", RealmFieldType.BOOLEAN, false, false, false);

        return builder.d();
    }

    /**
     * Builds fresh column info for this class from the given schema. Nothing is cached here, so
     * each call repeats every name lookup.
     */
    public static a U(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    /**
     * Returns an object that lives in realm for the given source. A non-frozen proxy already
     * attached to a realm must have the same c as realm, compared by reference, or
     * IllegalArgumentException is thrown. If it also has the same path, it is returned unchanged;
     * otherwise the cache is consulted, and on a miss S makes a new copy.
     */
    public static CommentStoredObject T(Realm realm, a columnInfo, CommentStoredObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.B().f() != null) {
                final BaseRealm realm1 = proxy.B().f();
                if (realm1.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A matching path means the object is already managed in this realm file, so
                // nothing is copied. A proxy from a different path falls through and is copied
                // like an unmanaged object.
                if (realm1.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // A source already copied earlier in the same call chain maps to its copy, which keeps
        // shared children from being written twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CommentStoredObject) cachedRealmObject;
        }
        return S(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Copies every scalar field into an OsObjectBuilder, creates the row from builder.e1() through
     * a0, then fills childList. update and flags are handed on to T for each child.
     */
    public static CommentStoredObject S(Realm realm, a columnInfo, CommentStoredObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CommentStoredObject) cachedRealmObject;
        }

        final Table table = realm.n1(CommentStoredObject.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.c1(columnInfo.f, newObject.realmGet$date());
        builder.Q0(columnInfo.g, newObject.realmGet$id());
        builder.y0(columnInfo.h, newObject.realmGet$inTop());
        builder.Q0(columnInfo.i, newObject.realmGet$parentId());
        builder.O0(columnInfo.j, newObject.realmGet$parentPosition());
        builder.c1(columnInfo.k, newObject.realmGet$text());
        builder.O0(columnInfo.l, newObject.realmGet$votesMinus());
        builder.O0(columnInfo.m, newObject.realmGet$votesPlus());
        builder.O0(columnInfo.n, newObject.realmGet$level());
        builder.c1(columnInfo.o, newObject.realmGet$avatar());
        builder.c1(columnInfo.p, newObject.realmGet$email());
        builder.Q0(columnInfo.q, newObject.realmGet$userId());
        builder.c1(columnInfo.r, newObject.realmGet$link());
        builder.c1(columnInfo.s, newObject.realmGet$nick());
        builder.c1(columnInfo.t, newObject.realmGet$sex());
        builder.Q0(columnInfo.u, newObject.realmGet$recordId());
        builder.O0(columnInfo.v, newObject.realmGet$regionId());
        // cacheTimeStamp is a primitive long, boxed here to Long so it goes through the same Q0()
        // call as the nullable Long columns.
        builder.Q0(columnInfo.w, newObject.realmGet$cacheTimeStamp());
        builder.y0(columnInfo.x, newObject.realmGet$trusted());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        f1 realmObjectCopy = a0(realm, builder.e1());
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the copy's list as a0 created it. Otherwise the list is
        // cleared and refilled in source order.
        RealmList<CommentStoredObject> childListList = newObject.realmGet$childList();
        if (childListList != null) {
            RealmList<CommentStoredObject> childListRealmList = realmObjectCopy.realmGet$childList();
            childListRealmList.clear();
            for (int i = 0; i < childListList.size(); i++) {
                CommentStoredObject childListItem = childListList.get(i);
                // If child A appears twice in the source list, the first pass copies it through T,
                // and S caches it. The second pass finds that cached copy, so both positions link
                // to one row.
                CommentStoredObject cachechildList = (CommentStoredObject) cache.get(childListItem);
                if (cachechildList != null) {
                    childListRealmList.add(cachechildList);
                } else {
                    // Children get their column info from the realm's schema lookup, and go
                    // through T rather than S, so a child already managed in this realm is linked
                    // as it is.
                    childListRealmList.add(f1.T(realm, (a) realm.Y().f(CommentStoredObject.class), childListItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object into a new row without building a managed proxy, and returns its row
     * index. A non-frozen proxy already in a realm with the same path returns its own row index
     * and writes nothing. The object itself is not looked up in cache here, so callers check the
     * cache first, as Z and the child loops below do, or the object gets a second row.
     */
    public static long Y(Realm realm, CommentStoredObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                return proxy.B().g().K();
            }
        }
        Table table = realm.n1(CommentStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(CommentStoredObject.class);
        long rowIndex = OsObject.createRow(table);
        // The index is cached before any child is written, so a cycle back to this object resolves
        // from the cache instead of recursing. For example, an object listing itself as a child
        // gets its own row index linked.
        cache.put(object, rowIndex);
        OsList childListOsList = new OsList(table.x(rowIndex), columnInfo.e);
        RealmList<CommentStoredObject> childListList = object.realmGet$childList();
        // Same equal-length or rebuild choice as the childList setter, but each element's row
        // index comes from the cache or from a recursive Y call, not from a proxy.
        if (childListList  != null && childListList.size() == childListOsList.Y()) {
            // For lists of equal lengths, set each element directly
            int objects = childListList.size();
            for (int i = 0; i < objects; i++) {
                CommentStoredObject childListItem = childListList.get(i);
                Long cacheItemIndexchildList = cache.get(childListItem);
                if (cacheItemIndexchildList == null) {
                    cacheItemIndexchildList = f1.Y(realm, childListItem, cache);
                }
                childListOsList.V(i, cacheItemIndexchildList);
            }
        } else {
            // Otherwise, delete the existing list and recreate it
          childListOsList.K();
            if (childListList != null) {
                for (CommentStoredObject childListItem : childListList) {
                    Long cacheItemIndexchildList = cache.get(childListItem);
                    if (cacheItemIndexchildList == null) {
                        cacheItemIndexchildList = f1.Y(realm, childListItem, cache);
                    }
                    childListOsList.k(cacheItemIndexchildList);
                }
            }
        }

        // Each nullable column is written with the matching native setter, or with nativeSetNull
        // when the getter returns null, so every column of the new row is set explicitly. The
        // trailing false is the same on every write.
        String realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        // Integer and Long values are both read through Number and widened with longValue, since
        // every numeric column is written with nativeSetLong.
        Number realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, realmGet$id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        Boolean realmGet$inTop = object.realmGet$inTop();
        if (realmGet$inTop != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, realmGet$inTop, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Number realmGet$parentId = object.realmGet$parentId();
        if (realmGet$parentId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, realmGet$parentId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        Number realmGet$parentPosition = object.realmGet$parentPosition();
        if (realmGet$parentPosition != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, realmGet$parentPosition.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$text = object.realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        Number realmGet$votesMinus = object.realmGet$votesMinus();
        if (realmGet$votesMinus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, realmGet$votesMinus.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        Number realmGet$votesPlus = object.realmGet$votesPlus();
        if (realmGet$votesPlus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, realmGet$votesPlus.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        Number realmGet$level = object.realmGet$level();
        if (realmGet$level != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, realmGet$level.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        String realmGet$avatar = object.realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        String realmGet$email = object.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        Number realmGet$userId = object.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, realmGet$userId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        String realmGet$link = object.realmGet$link();
        if (realmGet$link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$link, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        String realmGet$nick = object.realmGet$nick();
        if (realmGet$nick != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$nick, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
        }
        String realmGet$sex = object.realmGet$sex();
        if (realmGet$sex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$sex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }
        Number realmGet$recordId = object.realmGet$recordId();
        if (realmGet$recordId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.u, rowIndex, realmGet$recordId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
        }
        Number realmGet$regionId = object.realmGet$regionId();
        if (realmGet$regionId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.v, rowIndex, realmGet$regionId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
        }
        // cacheTimeStamp has a primitive getter, so it is written unconditionally with no null
        // branch.
        Table.nativeSetLong(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$cacheTimeStamp(), false);
        Boolean realmGet$trusted = object.realmGet$trusted();
        if (realmGet$trusted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.x, rowIndex, realmGet$trusted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of Y. Table, native pointer and column info are resolved once before the loop,
     * then each object from the iterator is written to its own row. Children are written through Y
     * with the same cache, so a child that also appears later in the iterator is skipped when
     * reached.
     */
    public static void Z(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(CommentStoredObject.class);
        long tableNativePtr = table.getNativePtr();
        a columnInfo = (a) realm.Y().f(CommentStoredObject.class);
        CommentStoredObject object = null;
        while (objects.hasNext()) {
            object = (CommentStoredObject) objects.next();
            // Prevents a second row for an object reached earlier, either as an earlier item or as
            // a child written by Y.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A proxy already in this realm file only records its existing row index, so later
                // links to it resolve without a new row.
                if (proxy.B().f() != null && proxy.B().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.B().g().K());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            // Cached before its children, for the same cycle reason as in Y.
            cache.put(object, rowIndex);
            OsList childListOsList = new OsList(table.x(rowIndex), columnInfo.e);
            RealmList<CommentStoredObject> childListList = object.realmGet$childList();
            if (childListList  != null && childListList.size() == childListOsList.Y()) {
                // For lists of equal lengths, set each element directly
                int objectCount = childListList.size();
                for (int i = 0; i < objectCount; i++) {
                    CommentStoredObject childListItem = childListList.get(i);
                    Long cacheItemIndexchildList = cache.get(childListItem);
                  if (cacheItemIndexchildList == null) {
                      cacheItemIndexchildList = f1.Y(realm, childListItem, cache);
                  }
                    childListOsList.V(i, cacheItemIndexchildList);
                }
            } else {
                // Otherwise, delete the existing list and recreate it
              childListOsList.K();
                if (childListList != null) {
                    for (CommentStoredObject childListItem : childListList) {
                        Long cacheItemIndexchildList = cache.get(childListItem);
                          if (cacheItemIndexchildList == null) {
                              cacheItemIndexchildList = f1.Y(realm, childListItem, cache);
                          }
                        childListOsList.k(cacheItemIndexchildList);
                    }
                }
            }

            String realmGet$date = object.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            Number realmGet$id = object.realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, realmGet$id.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            Boolean realmGet$inTop = object.realmGet$inTop();
            if (realmGet$inTop != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, realmGet$inTop, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            Number realmGet$parentId = object.realmGet$parentId();
            if (realmGet$parentId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, realmGet$parentId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }
            Number realmGet$parentPosition = object.realmGet$parentPosition();
            if (realmGet$parentPosition != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, realmGet$parentPosition.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }
            String realmGet$text = object.realmGet$text();
            if (realmGet$text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$text, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
            }
            Number realmGet$votesMinus = object.realmGet$votesMinus();
            if (realmGet$votesMinus != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, realmGet$votesMinus.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }
            Number realmGet$votesPlus = object.realmGet$votesPlus();
            if (realmGet$votesPlus != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, realmGet$votesPlus.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
            }
            Number realmGet$level = object.realmGet$level();
            if (realmGet$level != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, realmGet$level.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
            }
            String realmGet$avatar = object.realmGet$avatar();
            if (realmGet$avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$avatar, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
            }
            String realmGet$email = object.realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$email, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
            }
            Number realmGet$userId = object.realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, realmGet$userId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
            }
            String realmGet$link = object.realmGet$link();
            if (realmGet$link != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$link, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
            }
            String realmGet$nick = object.realmGet$nick();
            if (realmGet$nick != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$nick, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
            }
            String realmGet$sex = object.realmGet$sex();
            if (realmGet$sex != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$sex, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
            }
            Number realmGet$recordId = object.realmGet$recordId();
            if (realmGet$recordId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.u, rowIndex, realmGet$recordId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
            }
            Number realmGet$regionId = object.realmGet$regionId();
            if (realmGet$regionId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.v, rowIndex, realmGet$regionId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
            }
            // As in Y, cacheTimeStamp is written unconditionally because its getter is primitive.
            Table.nativeSetLong(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$cacheTimeStamp(), false);
            Boolean realmGet$trusted = object.realmGet$trusted();
            if (realmGet$trusted != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.x, rowIndex, realmGet$trusted, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following childList links down to maxDepth.
     * Returns null for a null object or when currentDepth exceeds maxDepth. The cache maps each
     * source to its copy and the shallowest depth it was copied at, so shared or cyclic children
     * map to one copy.
     */
    public static CommentStoredObject V(CommentStoredObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CommentStoredObject unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (CommentStoredObject) cachedObject.b;
            } else {
                unmanagedObject = (CommentStoredObject) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new CommentStoredObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        CommentStoredObject unmanagedCopy = unmanagedObject;
        CommentStoredObject realmSource = realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).B().f();

        // Wherever the depth limit stops the walk, the copy's childList is null, not an empty
        // list.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$childList(null);
        } else {
            RealmList<CommentStoredObject> managedchildListList = realmSource.realmGet$childList();
            RealmList<CommentStoredObject> unmanagedchildListList = new RealmList<CommentStoredObject>();
            // The empty list is attached before recursing and filled afterwards. Children only
            // recurse while currentDepth is below maxDepth, so nextDepth never exceeds maxDepth,
            // and a null item comes only from a null source element.
            unmanagedCopy.realmSet$childList(unmanagedchildListList);
            int nextDepth = currentDepth + 1;
            int size = managedchildListList.size();
            for (int i = 0; i < size; i++) {
                CommentStoredObject item = f1.V(managedchildListList.get(i), nextDepth, maxDepth, cache);
                unmanagedchildListList.add(item);
            }
        }
        // Scalar fields are copied after childList, through the plain setters of the unmanaged
        // object.
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$inTop(realmSource.realmGet$inTop());
        unmanagedCopy.realmSet$parentId(realmSource.realmGet$parentId());
        unmanagedCopy.realmSet$parentPosition(realmSource.realmGet$parentPosition());
        unmanagedCopy.realmSet$text(realmSource.realmGet$text());
        unmanagedCopy.realmSet$votesMinus(realmSource.realmGet$votesMinus());
        unmanagedCopy.realmSet$votesPlus(realmSource.realmGet$votesPlus());
        unmanagedCopy.realmSet$level(realmSource.realmGet$level());
        unmanagedCopy.realmSet$avatar(realmSource.realmGet$avatar());
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$link(realmSource.realmGet$link());
        unmanagedCopy.realmSet$nick(realmSource.realmGet$nick());
        unmanagedCopy.realmSet$sex(realmSource.realmGet$sex());
        unmanagedCopy.realmSet$recordId(realmSource.realmGet$recordId());
        unmanagedCopy.realmSet$regionId(realmSource.realmGet$regionId());
        unmanagedCopy.realmSet$cacheTimeStamp(realmSource.realmGet$cacheTimeStamp());
        unmanagedCopy.realmSet$trusted(realmSource.realmGet$trusted());

        return unmanagedObject;
    }

    /**
     * Creates a managed proxy for row. The thread's object context is filled with realm, row and
     * this class's column info before new f1() runs, so q() can pick them up during construction;
     * a() is called on the context once the object exists.
     */
    static f1 a0(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.Y().f(CommentStoredObject.class), false, Collections.<String>emptyList());
        f1 obj = new f1();
        objectContext.a();
        return obj;
    }

    /**
     * Exposes the proxy state; the static helpers read the owning realm with B().f() and the row
     * with B().g().
     */
    @Override
    public ProxyState<?> B() {
        return b;
    }

    /**
     * Two proxies are equal only if they are the same class and have the same realm path
     * (null-safe), the same k0() result, the same version from the realm's f field, the same table
     * name from u(), and the same row index. An unmanaged CommentStoredObject never equals a
     * proxy, because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        f1 aCommentStoredObject = (f1)o;

        BaseRealm otherRealm = aCommentStoredObject.b.f();
        BaseRealm thisRealm = b.f();
        String otherRealmPath = otherRealm.getPath();
        String realmPath = thisRealm.getPath();
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
        if (thisRealm.k0() != otherRealm.k0()) return false;
        if (!thisRealm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName = b.g().m().u();
        String otherTableName = aCommentStoredObject.b.g().m().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.g().K() != aCommentStoredObject.b.g().K()) return false;

        return true;
    }

    /**
     * Hashes only realm path, table name and row index, a subset of what equals compares, so equal
     * proxies always hash alike. The row index is folded by XOR with its upper 32 bits: for
     * rowIndex 5 the upper half is 0 and the term is 5.
     */
    @Override
    public int hashCode() {
        String realmName = b.f().getPath();
        String tableName = b.g().m().u();
        long rowIndex = b.g().K();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails. Otherwise it lists each property as
     * {name:value}, joined by commas inside "CommentStoredObject = proxy[...]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CommentStoredObject = proxy[");
        stringBuilder.append("{childList:");
        // childList shows only its size, so the text never recurses into child objects; two links
        // print as "{childList:RealmList<CommentStoredObject>[2]}".
        stringBuilder.append("RealmList<CommentStoredObject>[").append(realmGet$childList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        // Each nullable getter is called twice, once for the null test and once for the value, and
        // a null prints as the text "null".
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inTop:");
        stringBuilder.append(realmGet$inTop() != null ? realmGet$inTop() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentId:");
        stringBuilder.append(realmGet$parentId() != null ? realmGet$parentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentPosition:");
        stringBuilder.append(realmGet$parentPosition() != null ? realmGet$parentPosition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{votesMinus:");
        stringBuilder.append(realmGet$votesMinus() != null ? realmGet$votesMinus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{votesPlus:");
        stringBuilder.append(realmGet$votesPlus() != null ? realmGet$votesPlus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level:");
        stringBuilder.append(realmGet$level() != null ? realmGet$level() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(realmGet$avatar() != null ? realmGet$avatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link:");
        stringBuilder.append(realmGet$link() != null ? realmGet$link() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nick:");
        stringBuilder.append(realmGet$nick() != null ? realmGet$nick() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sex:");
        stringBuilder.append(realmGet$sex() != null ? realmGet$sex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recordId:");
        stringBuilder.append(realmGet$recordId() != null ? realmGet$recordId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regionId:");
        stringBuilder.append(realmGet$regionId() != null ? realmGet$regionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cacheTimeStamp:");
        // cacheTimeStamp is primitive and appended without a null check.
        stringBuilder.append(realmGet$cacheTimeStamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trusted:");
        stringBuilder.append(realmGet$trusted() != null ? realmGet$trusted() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
