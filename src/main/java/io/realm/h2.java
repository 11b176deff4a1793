/*
 * Maps a block-element model onto a Realm table with 29 columns, each a link to one other stored
 * object, and supplies the managed proxy that reads and writes those links. The nested type a
 * resolves the 29 column keys from the schema once. Every accessor then works on the row held by
 * the proxy state b, which is filled from a thread-local object context when a0 creates a proxy.
 * The static methods cover the whole-object paths: building the schema description, copying an
 * unmanaged graph into a realm, single and bulk inserts that return row keys, and detaching a
 * managed object into an unmanaged copy up to a depth limit. Each of these recursive paths takes a
 * cache keyed by the source object, so an object reached twice, or reached again through a cycle,
 * is written or copied only once.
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

import ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement;
import ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.ForeignAgentStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.SpoilerStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.SubtitleStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.TwitterStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.WhitespaceStoredObject;
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject;

import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.Row;
import unnamed.RealmModel;
import unnamed.RealmObjectProxy;

/**
 * Managed proxy for BlockElement. It overrides the link accessors so that each read and write goes
 * through the row bound in b, and it implements RealmObjectProxy so that library code and the
 * other proxies can reach that proxy state. Instances come from a0 and are bound to exactly one
 * row.
 */
public class h2 extends BlockElement
    implements RealmObjectProxy {

  /**
   * Holds the column key of each of the 29 link properties, looked up by property name in the
   * BlockElement object schema. The accessors, S, Y and Z index rows with these keys rather than
   * with names, so the field that receives a name's key decides which column every accessor
   * touches.
   */
  static final class a extends ColumnInfo {
    // Column keys of the link fields, in schema order: adsBanner, audio, customWidget,
    // detailsPhoto, disclaimer, doublePhoto, document, gallery, gif, iframe, instagram, logo,
    // paragraph, foreignAgent, poll, quote, inset, opinionDisclaimer, reference, subtitle, test,
    // yesNoTest, table, twitter, video, whitespace, feedback, imagesPoll, spoilerItem.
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
    long y;
    long z;
    long A;
    long B;
    long C;
    long D;
    long E;
    long F;
    long G;

    /**
     * Resolves all 29 keys against one schema. A key looked up here is only valid for tables that
     * belong to that schema.
     */
    a(OsSchemaInfo schemaInfo) {
      // Sizes the column map for the 29 properties registered below, which is the same count W
      // declares. Keep the three in step when a property is added or removed.
      super(29);
      // Looks the class up by its schema name, which must match the class name W passes to its
      // builder.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BlockElement");
      // Each call returns the key of the named column. Swapping two assignments in this list would
      // silently send one property's reads and writes to another property's column, because the
      // accessors use the field and never the name.
      this.e = addColumnDetails("adsBanner", "adsBanner", objectSchemaInfo);
      this.f = addColumnDetails("audio", "audio", objectSchemaInfo);
      this.g = addColumnDetails("customWidget", "customWidget", objectSchemaInfo);
      this.h = addColumnDetails("detailsPhoto", "detailsPhoto", objectSchemaInfo);
      this.i = addColumnDetails("disclaimer", "disclaimer", objectSchemaInfo);
      this.j = addColumnDetails("doublePhoto", "doublePhoto", objectSchemaInfo);
      this.k = addColumnDetails("document", "document", objectSchemaInfo);
      this.l = addColumnDetails("gallery", "gallery", objectSchemaInfo);
      this.m = addColumnDetails("gif", "gif", objectSchemaInfo);
      this.n = addColumnDetails("iframe", "iframe", objectSchemaInfo);
      this.o = addColumnDetails("instagram", "instagram", objectSchemaInfo);
      this.p = addColumnDetails("logo", "logo", objectSchemaInfo);
      this.q = addColumnDetails("paragraph", "paragraph", objectSchemaInfo);
      this.r = addColumnDetails("foreignAgent", "foreignAgent", objectSchemaInfo);
      this.s = addColumnDetails("poll", "poll", objectSchemaInfo);
      this.t = addColumnDetails("quote", "quote", objectSchemaInfo);
      this.u = addColumnDetails("inset", "inset", objectSchemaInfo);
      this.v = addColumnDetails("opinionDisclaimer", "opinionDisclaimer", objectSchemaInfo);
      this.w = addColumnDetails("reference", "reference", objectSchemaInfo);
      this.x = addColumnDetails("subtitle", "subtitle", objectSchemaInfo);
      this.y = addColumnDetails("test", "test", objectSchemaInfo);
      this.z = addColumnDetails("yesNoTest", "yesNoTest", objectSchemaInfo);
      this.A = addColumnDetails("table", "table", objectSchemaInfo);
      this.B = addColumnDetails("twitter", "twitter", objectSchemaInfo);
      this.C = addColumnDetails("video", "video", objectSchemaInfo);
      this.D = addColumnDetails("whitespace", "whitespace", objectSchemaInfo);
      this.E = addColumnDetails("feedback", "feedback", objectSchemaInfo);
      this.F = addColumnDetails("imagesPoll", "imagesPoll", objectSchemaInfo);
      this.G = addColumnDetails("spoilerItem", "spoilerItem", objectSchemaInfo);
    }

    /**
     * Copies all 29 keys from another instance so a column-info object can be refreshed in place.
     * Both arguments must really be of type a, or the casts below throw ClassCastException.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Downcasts are needed because the superclass signature takes the general ColumnInfo type.
      final a src = (a) rawSrc;
      final a dst = (a) rawDst;
      // Any field added to the class must also be copied here, or it keeps its old key after a
      // refresh.
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
      dst.i = src.i;
      dst.j = src.j;
      dst.k = src.k;
      dst.l = src.l;
      dst.m = src.m;
      dst.n = src.n;
      dst.o = src.o;
      dst.p = src.p;
      dst.q = src.q;
      dst.r = src.r;
      dst.s = src.s;
      dst.t = src.t;
      dst.u = src.u;
      dst.v = src.v;
      dst.w = src.w;
      dst.x = src.x;
      dst.y = src.y;
      dst.z = src.z;
      dst.A = src.A;
      dst.B = src.B;
      dst.C = src.C;
      dst.D = src.D;
      dst.E = src.E;
      dst.F = src.F;
      dst.G = src.G;
    }
  }

  /**
   * Schema description built once, when the class is loaded, by W. X hands out this same instance
   * to every caller.
   */
  private static final OsObjectSchemaInfo c = W();

  /**
   * Column keys for this proxy, taken from the object context in realm$injectObjectContext. Every
   * getter and setter reads its column key from here.
   */
  private h2.a a_5;

  /**
   * Binds this proxy to its realm, its row and its construction flags. It is null until
   * realm$injectObjectContext runs, and that method uses the null test to skip a repeated
   * injection.
   */
  private ProxyState<BlockElement> b;

  /**
   * Called by a0 after the thread-local object context has been set for this row.
   */
  h2() {
    // Ends the construction phase. From here on b no longer reports under construction, so the
    // setters take the live-row branch. b must already be non-null at this point, which needs
    // realm$injectObjectContext to have run first; otherwise this line throws
    // NullPointerException.
    b.setConstructionFinished();
  }

  /**
   * Builds the proxy state from the current thread's object context: column info, realm, row, the
   * default-value flag and the exclude list.
   */
  @Override
  public void realm$injectObjectContext() {
    // Makes injection idempotent. Once b exists, a second call leaves the bound row and flags
    // untouched.
    if (b != null) {
      return;
    }
    // The context is per thread and is filled by a0 just before it constructs the proxy, so this
    // must run on that same thread while construction is still in progress.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast assumes the context carries the column info of BlockElement, which a0 supplies
    // through getColumnInfo(BlockElement.class).
    this.a_5 = (h2.a) context.getColumnInfo();
    // The proxy state keeps a reference back to this object; realm and row are set on it right
    // after.
    this.b = new ProxyState<BlockElement>(this);
    b.setRealm$realm(context.getRealm());
    b.setRow$realm(context.getRow());
    // Controls whether writes made during construction reach the row. a0 passes false, which makes
    // every setter return at once while the proxy is still being constructed.
    b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    // Names of properties whose construction-time writes are skipped. a0 passes an empty list, so
    // with a0 this list never blocks a property.
    b.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public AdsBannerStoredObject realmGet$adsBanner() {
    // Validity is checked first, so a closed realm or access from the wrong thread fails before
    // the native row is read.
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.e)) {
      return null;
    }
    // getLink yields the key of the target row, and get wraps that key in a managed proxy of the
    // requested class. The false flag means the new proxy accepts no construction-time defaults,
    // and the empty list excludes no fields. A new proxy object is built on each call.
    return b.getRealm$realm().get(AdsBannerStoredObject.class, b.getRow$realm().getLink(a_5.e), false, Collections.<String> emptyList());
  }

  /**
   * Sets or clears the adsBanner link in column e. The behaviour splits on whether this proxy is
   * still under construction, and both branches end in one link write or one F call on column e.
   */
  @Override
  public void realmSet$adsBanner(AdsBannerStoredObject value) {
    // The cast to Realm is needed for copyToRealm in the construction branch. It is evaluated on
    // both paths.
    Realm realm = (Realm) b.getRealm$realm();
    // Construction branch: it runs only before the constructor's setConstructionFinished call.
    if (b.isUnderConstruction()) {
      // With a0's false flag this returns at once, so nothing assigned during construction reaches
      // the row. Only a context that accepts defaults falls through to the steps below.
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      // Even when defaults are accepted, a property named in the exclude list keeps the row's
      // current value. The name is checked before any copy is made, so an excluded value is never
      // copied into the realm.
      if (b.getExcludeFields$realm().contains("adsBanner")) {
        return;
      }
      // A link is stored as the target row's key, and an unmanaged object has no key. It is
      // therefore copied in first, and value is replaced by the managed copy. The caller's own
      // object stays unmanaged, and already-managed values pass through unchanged.
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      // The row is the one bound at injection; writes in this branch go through its table.
      final Row row = b.getRow$realm();
      if (value == null) {
        // A null value is handed to the row's F for column e instead of a link write.
        row.F(a_5.e);
      } else {
        // checkValidObject runs before the value's row is read, so a value it rejects stops here
        // before anything is written.
        b.checkValidObject(value);
        // Writes through the table with this row's key and the target's key. The trailing true
        // marks the write as a default value, which is what separates construction-time writes
        // from the live ones below.
        row.getTable().setLink(a_5.e, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      // Returns so that a construction-time write never also runs the live-row path.
      return;
    }

    // Live path: the realm must be valid on this thread before the row changes.
    b.getRealm$realm().checkIfValid();
    // Null is the only way to clear the link after construction.
    if (value == null) {
      b.getRow$realm().F(a_5.e);
    } else {
      // Unlike the construction branch, nothing is copied in here, so value must already be a
      // managed object that checkValidObject accepts.
      b.checkValidObject(value);
      // The link stores only the target's object key, taken from the value's own row.
      b.getRow$realm().setLink(a_5.e, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Reads audio from column f, the second key, using the same null test and get call as
   * realmGet$adsBanner.
   */
  @Override
  public AudioStoredObject realmGet$audio() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.f)) {
      return null;
    }
    return b.getRealm$realm().get(AudioStoredObject.class, b.getRow$realm().getLink(a_5.f), false, Collections.<String> emptyList());
  }

  /**
   * Same two-branch write as realmSet$adsBanner, on column f. Construction-time writes obey the
   * default flag and the exclude list; later writes need a managed value.
   */
  @Override
  public void realmSet$audio(AudioStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("audio")) {
        return;
      }
      // Only this branch copies an unmanaged value in; the managed copy, not the caller's object,
      // ends up linked.
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.f);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.f, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.f);
    } else {
      b.checkValidObject(value);
      // The key comes from the value's own row, so value must be bound to a row of this realm.
      b.getRow$realm().setLink(a_5.f, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  @Override
  public CustomWidgetStoredObject realmGet$customWidget() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.g)) {
      return null;
    }
    return b.getRealm$realm().get(CustomWidgetStoredObject.class, b.getRow$realm().getLink(a_5.g), false, Collections.<String> emptyList());
  }

  /**
   * Writes column g by the shared rule. The exclude check matches the literal property name, so
   * renaming the property means updating this string as well as the names in a and W.
   */
  @Override
  public void realmSet$customWidget(CustomWidgetStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("customWidget")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.g);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.g, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.g);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.g, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Column h, the fourth key, holds detailsPhoto. Its target class is PhotoStoredObject, so the
   * class name differs from the property name.
   */
  @Override
  public PhotoStoredObject realmGet$detailsPhoto() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.h)) {
      return null;
    }
    return b.getRealm$realm().get(PhotoStoredObject.class, b.getRow$realm().getLink(a_5.h), false, Collections.<String> emptyList());
  }

  /**
   * Writes column h. The value's type is PhotoStoredObject, but the exclude check uses the
   * property name detailsPhoto, not the class name.
   */
  @Override
  public void realmSet$detailsPhoto(PhotoStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("detailsPhoto")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.h);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.h, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.h);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.h, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Column i, the fifth key. A set link is wrapped as a DisclaimerStoredObject that accepts no
   * defaults.
   */
  @Override
  public DisclaimerStoredObject realmGet$disclaimer() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.i)) {
      return null;
    }
    return b.getRealm$realm().get(DisclaimerStoredObject.class, b.getRow$realm().getLink(a_5.i), false, Collections.<String> emptyList());
  }

  /**
   * Writes column i by the shared two-branch rule. In the live branch a null value goes to the
   * row's F call instead of setLink.
   */
  @Override
  public void realmSet$disclaimer(DisclaimerStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("disclaimer")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.i);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.i, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.i);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.i, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Uses column k. The keys follow schema order, where doublePhoto (j) comes before document (k),
   * so the key letters do not follow the alphabetical order of these methods.
   */
  @Override
  public DocumentStoredObject realmGet$document() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.k)) {
      return null;
    }
    return b.getRealm$realm().get(DocumentStoredObject.class, b.getRow$realm().getLink(a_5.k), false, Collections.<String> emptyList());
  }

  /**
   * Writes column k. Using j here instead would overwrite the doublePhoto link, so check the
   * letter against the constructor of a when editing.
   */
  @Override
  public void realmSet$document(DocumentStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("document")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.k);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.k, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.k);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.k, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Column j, the sixth schema key. It comes before document's k even though this method appears
   * after document's accessors.
   */
  @Override
  public DoublePhotoStoredObject realmGet$doublePhoto() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.j)) {
      return null;
    }
    return b.getRealm$realm().get(DoublePhotoStoredObject.class, b.getRow$realm().getLink(a_5.j), false, Collections.<String> emptyList());
  }

  /**
   * Writes column j with the same default-flag, exclude-list and copy rules as the other link
   * setters.
   */
  @Override
  public void realmSet$doublePhoto(DoublePhotoStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("doublePhoto")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.j);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.j, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.j);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.j, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Column E, the 27th key. The keys run e through z for the first 22 properties and A through G
   * for the last seven.
   */
  @Override
  public FeedbackStoredObject realmGet$feedback() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.E)) {
      return null;
    }
    return b.getRealm$realm().get(FeedbackStoredObject.class, b.getRow$realm().getLink(a_5.E), false, Collections.<String> emptyList());
  }

  /**
   * Writes column E. During construction the exclude list is checked for feedback before any copy,
   * so an excluded value is never copied into the realm.
   */
  @Override
  public void realmSet$feedback(FeedbackStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("feedback")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.E);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.E, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.E);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.E, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  @Override
  public ForeignAgentStoredObject realmGet$foreignAgent() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.r)) {
      return null;
    }
    return b.getRealm$realm().get(ForeignAgentStoredObject.class, b.getRow$realm().getLink(a_5.r), false, Collections.<String> emptyList());
  }

  /**
   * Writes column r. While the proxy is under construction and the context does not accept
   * defaults, the call is dropped silently, and no exception reports the ignored value.
   */
  @Override
  public void realmSet$foreignAgent(ForeignAgentStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("foreignAgent")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.r);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.r, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.r);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.r, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Column l, the eighth key. Each call builds a new proxy for the gallery row.
   */
  @Override
  public GalleryStoredObject realmGet$gallery() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.l)) {
      return null;
    }
    return b.getRealm$realm().get(GalleryStoredObject.class, b.getRow$realm().getLink(a_5.l), false, Collections.<String> emptyList());
  }

  /**
   * Writes column l. The construction branch returns after its write, so the validity check and
   * setLink below never run twice for one call.
   */
  @Override
  public void realmSet$gallery(GalleryStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("gallery")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.l);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.l, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.l);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.l, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Column m, the ninth key, read under the same realm validity check as every getter here.
   */
  @Override
  public GifStoredObject realmGet$gif() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.m)) {
      return null;
    }
    return b.getRealm$realm().get(GifStoredObject.class, b.getRow$realm().getLink(a_5.m), false, Collections.<String> emptyList());
  }

  /**
   * Writes column m. The construction branch calls setLink on the table with this row's key, while
   * the live branch calls setLink on the row itself.
   */
  @Override
  public void realmSet$gif(GifStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("gif")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.m);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.m, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.m);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.m, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Column n, the tenth key. The target class is IFrameStoredObject.
   */
  @Override
  public IFrameStoredObject realmGet$iframe() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.n)) {
      return null;
    }
    return b.getRealm$realm().get(IFrameStoredObject.class, b.getRow$realm().getLink(a_5.n), false, Collections.<String> emptyList());
  }

  /**
   * Writes column n. A value already managed by this realm is linked directly, without copying, in
   * both branches.
   */
  @Override
  public void realmSet$iframe(IFrameStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("iframe")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.n);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.n, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.n);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.n, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Column F, the 28th key.
   */
  @Override
  public ImagesPollStoredObject realmGet$imagesPoll() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.F)) {
      return null;
    }
    return b.getRealm$realm().get(ImagesPollStoredObject.class, b.getRow$realm().getLink(a_5.F), false, Collections.<String> emptyList());
  }

  /**
   * Writes column F by the shared rule. In the live branch an unmanaged value is not copied and
   * reaches checkValidObject as it is.
   */
  @Override
  public void realmSet$imagesPoll(ImagesPollStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("imagesPoll")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.F);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.F, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.F);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.F, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Column u, the 17th key.
   */
  @Override
  public InsetStoredObject realmGet$inset() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.u)) {
      return null;
    }
    return b.getRealm$realm().get(InsetStoredObject.class, b.getRow$realm().getLink(a_5.u), false, Collections.<String> emptyList());
  }

  /**
   * Writes column u. copyToRealm returns a managed copy that replaces value locally, so the caller
   * keeps its unmanaged original.
   */
  @Override
  public void realmSet$inset(InsetStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("inset")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.u);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.u, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.u);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.u, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Column o, the 11th key.
   */
  @Override
  public InstagramStoredObject realmGet$instagram() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.o)) {
      return null;
    }
    return b.getRealm$realm().get(InstagramStoredObject.class, b.getRow$realm().getLink(a_5.o), false, Collections.<String> emptyList());
  }

  /**
   * Writes column o. Passing null clears the link in both branches rather than being ignored,
   * unless the construction flags return first.
   */
  @Override
  public void realmSet$instagram(InstagramStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("instagram")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.o);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.o, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.o);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.o, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Column p, the 12th key.
   */
  @Override
  public LogoStoredObject realmGet$logo() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.p)) {
      return null;
    }
    return b.getRealm$realm().get(LogoStoredObject.class, b.getRow$realm().getLink(a_5.p), false, Collections.<String> emptyList());
  }

  /**
   * Writes column p. The string checked in the exclude list must equal the name registered in W
   * and looked up in a.
   */
  @Override
  public void realmSet$logo(LogoStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("logo")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.p);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.p, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.p);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.p, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Column v, the 18th key.
   */
  @Override
  public OpinionDisclaimerStoredObject realmGet$opinionDisclaimer() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.v)) {
      return null;
    }
    return b.getRealm$realm().get(OpinionDisclaimerStoredObject.class, b.getRow$realm().getLink(a_5.v), false, Collections.<String> emptyList());
  }

  /**
   * Writes column v. During construction, with defaults accepted and a null value, F is applied to
   * column v of the row being built.
   */
  @Override
  public void realmSet$opinionDisclaimer(OpinionDisclaimerStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("opinionDisclaimer")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.v);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.v, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.v);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.v, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Column q, the 13th key.
   */
  @Override
  public ParagraphStoredObject realmGet$paragraph() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.q)) {
      return null;
    }
    return b.getRealm$realm().get(ParagraphStoredObject.class, b.getRow$realm().getLink(a_5.q), false, Collections.<String> emptyList());
  }

  /**
   * Writes column q by the shared two-branch rule.
   */
  @Override
  public void realmSet$paragraph(ParagraphStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("paragraph")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.q);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.q, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.q);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.q, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Column s, the 15th key.
   */
  @Override
  public PollStoredObject realmGet$poll() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.s)) {
      return null;
    }
    return b.getRealm$realm().get(PollStoredObject.class, b.getRow$realm().getLink(a_5.s), false, Collections.<String> emptyList());
  }

  /**
   * Writes column s. In the construction branch it differs from most link setters here in how an
   * unmanaged value is copied.
   */
  @Override
  public void realmSet$poll(PollStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("poll")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        // Uses copyToRealmOrUpdate instead of copyToRealm. In Realm that call needs the target
        // class to have a primary key, and it may update an existing row with the same key instead
        // of adding a new one.
        value = realm.copyToRealmOrUpdate(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.s);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.s, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.s);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.s, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Column t, the 16th key.
   */
  @Override
  public QuoteStoredObject realmGet$quote() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.t)) {
      return null;
    }
    return b.getRealm$realm().get(QuoteStoredObject.class, b.getRow$realm().getLink(a_5.t), false, Collections.<String> emptyList());
  }

  /**
   * Writes column t; the unmanaged copy is made with copyToRealm, so each construction-time
   * assignment of a new quote adds a row.
   */
  @Override
  public void realmSet$quote(QuoteStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("quote")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.t);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.t, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.t);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.t, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Column w, the 19th key.
   */
  @Override
  public ReferenceStoredObject realmGet$reference() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.w)) {
      return null;
    }
    return b.getRealm$realm().get(ReferenceStoredObject.class, b.getRow$realm().getLink(a_5.w), false, Collections.<String> emptyList());
  }

  /**
   * Writes column w by the shared rule.
   */
  @Override
  public void realmSet$reference(ReferenceStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("reference")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.w);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.w, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.w);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.w, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Column G, the 29th and last key, holds spoilerItem. The target class is SpoilerStoredObject.
   */
  @Override
  public SpoilerStoredObject realmGet$spoilerItem() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.G)) {
      return null;
    }
    return b.getRealm$realm().get(SpoilerStoredObject.class, b.getRow$realm().getLink(a_5.G), false, Collections.<String> emptyList());
  }

  /**
   * Writes column G. It is the last of the 29 setters that S calls on a fresh copy.
   */
  @Override
  public void realmSet$spoilerItem(SpoilerStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("spoilerItem")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.G);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.G, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.G);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.G, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Column x, the 20th key.
   */
  @Override
  public SubtitleStoredObject realmGet$subtitle() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.x)) {
      return null;
    }
    return b.getRealm$realm().get(SubtitleStoredObject.class, b.getRow$realm().getLink(a_5.x), false, Collections.<String> emptyList());
  }

  /**
   * Writes column x by the shared rule.
   */
  @Override
  public void realmSet$subtitle(SubtitleStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("subtitle")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.x);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.x, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.x);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.x, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Column A, the 23rd key. The property is named table and links to a TableStoredObject; it has
   * no tie to the Table class used for native writes.
   */
  @Override
  public TableStoredObject realmGet$table() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.A)) {
      return null;
    }
    return b.getRealm$realm().get(TableStoredObject.class, b.getRow$realm().getLink(a_5.A), false, Collections.<String> emptyList());
  }

  /**
   * Writes column A. The local row and its getTable call refer to this BlockElement's own table,
   * not to the linked object.
   */
  @Override
  public void realmSet$table(TableStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("table")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.A);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.A, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.A);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.A, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Column y, the 21st key.
   */
  @Override
  public TestStoredObject realmGet$test() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.y)) {
      return null;
    }
    return b.getRealm$realm().get(TestStoredObject.class, b.getRow$realm().getLink(a_5.y), false, Collections.<String> emptyList());
  }

  /**
   * Writes column y by the shared rule.
   */
  @Override
  public void realmSet$test(TestStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("test")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.y);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.y, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.y);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.y, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Column B, the 24th key.
   */
  @Override
  public TwitterStoredObject realmGet$twitter() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.B)) {
      return null;
    }
    return b.getRealm$realm().get(TwitterStoredObject.class, b.getRow$realm().getLink(a_5.B), false, Collections.<String> emptyList());
  }

  /**
   * Writes column B by the shared rule.
   */
  @Override
  public void realmSet$twitter(TwitterStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("twitter")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.B);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.B, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.B);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.B, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Column C, the 25th key.
   */
  @Override
  public VideoStoredObject realmGet$video() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.C)) {
      return null;
    }
    return b.getRealm$realm().get(VideoStoredObject.class, b.getRow$realm().getLink(a_5.C), false, Collections.<String> emptyList());
  }

  /**
   * Writes column C by the shared rule.
   */
  @Override
  public void realmSet$video(VideoStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("video")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.C);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.C, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.C);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.C, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Column D, the 26th key.
   */
  @Override
  public WhitespaceStoredObject realmGet$whitespace() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.D)) {
      return null;
    }
    return b.getRealm$realm().get(WhitespaceStoredObject.class, b.getRow$realm().getLink(a_5.D), false, Collections.<String> emptyList());
  }

  /**
   * Writes column D by the shared rule.
   */
  @Override
  public void realmSet$whitespace(WhitespaceStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("whitespace")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.D);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.D, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.D);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.D, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Column z, the 22nd key and the last lowercase one.
   */
  @Override
  public YesNoTestStoredObject realmGet$yesNoTest() {
    b.getRealm$realm().checkIfValid();
    if (b.getRow$realm().I(a_5.z)) {
      return null;
    }
    return b.getRealm$realm().get(YesNoTestStoredObject.class, b.getRow$realm().getLink(a_5.z), false, Collections.<String> emptyList());
  }

  /**
   * Writes column z. Like the poll setter, it copies an unmanaged value with copyToRealmOrUpdate
   * during construction.
   */
  @Override
  public void realmSet$yesNoTest(YesNoTestStoredObject value) {
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("yesNoTest")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        // copyToRealmOrUpdate may update an existing row with the same primary key instead of
        // inserting a new one; in Realm it requires the target class to define a primary key.
        value = realm.copyToRealmOrUpdate(value);
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.F(a_5.z);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a_5.z, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().F(a_5.z);
    } else {
      b.checkValidObject(value);
      b.getRow$realm().setLink(a_5.z, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Builds the schema description: class BlockElement with 29 persisted properties and no computed
   * ones, each an OBJECT link that names its target class by schema name. The order of these calls
   * matches the key order in a.
   */
  private static OsObjectSchemaInfo W() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "BlockElement", false, 29, 0);
    builder.addPersistedLinkProperty("", "adsBanner", RealmFieldType.OBJECT, "AdsBannerStoredObject");
    builder.addPersistedLinkProperty("", "audio", RealmFieldType.OBJECT, "AudioStoredObject");
    builder.addPersistedLinkProperty("", "customWidget", RealmFieldType.OBJECT, "CustomWidgetStoredObject");
    // The property name and the target class name differ here, so the class given must be
    // PhotoStoredObject, the same type the detailsPhoto accessors use.
    builder.addPersistedLinkProperty("", "detailsPhoto", RealmFieldType.OBJECT, "PhotoStoredObject");
    builder.addPersistedLinkProperty("", "disclaimer", RealmFieldType.OBJECT, "DisclaimerStoredObject");
    builder.addPersistedLinkProperty("", "doublePhoto", RealmFieldType.OBJECT, "DoublePhotoStoredObject");
    builder.addPersistedLinkProperty("", "document", RealmFieldType.OBJECT, "DocumentStoredObject");
    builder.addPersistedLinkProperty("", "gallery", RealmFieldType.OBJECT, "GalleryStoredObject");
    builder.addPersistedLinkProperty("", "gif", RealmFieldType.OBJECT, "GifStoredObject");
    builder.addPersistedLinkProperty("", "iframe", RealmFieldType.OBJECT, "IFrameStoredObject");
    builder.addPersistedLinkProperty("", "instagram", RealmFieldType.OBJECT, "InstagramStoredObject");
    builder.addPersistedLinkProperty("", "logo", RealmFieldType.OBJECT, "LogoStoredObject");
    builder.addPersistedLinkProperty("", "paragraph", RealmFieldType.OBJECT, "ParagraphStoredObject");
    builder.addPersistedLinkProperty("", "foreignAgent", RealmFieldType.OBJECT, "ForeignAgentStoredObject");
    builder.addPersistedLinkProperty("", "poll", RealmFieldType.OBJECT, "PollStoredObject");
    builder.addPersistedLinkProperty("", "quote", RealmFieldType.OBJECT, "QuoteStoredObject");
    builder.addPersistedLinkProperty("", "inset", RealmFieldType.OBJECT, "InsetStoredObject");
    builder.addPersistedLinkProperty("", "opinionDisclaimer", RealmFieldType.OBJECT, "OpinionDisclaimerStoredObject");
    builder.addPersistedLinkProperty("", "reference", RealmFieldType.OBJECT, "ReferenceStoredObject");
    builder.addPersistedLinkProperty("", "subtitle", RealmFieldType.OBJECT, "SubtitleStoredObject");
    builder.addPersistedLinkProperty("", "test", RealmFieldType.OBJECT, "TestStoredObject");
    builder.addPersistedLinkProperty("", "yesNoTest", RealmFieldType.OBJECT, "YesNoTestStoredObject");
    builder.addPersistedLinkProperty("", "table", RealmFieldType.OBJECT, "TableStoredObject");
    builder.addPersistedLinkProperty("", "twitter", RealmFieldType.OBJECT, "TwitterStoredObject");
    builder.addPersistedLinkProperty("", "video", RealmFieldType.OBJECT, "VideoStoredObject");
    builder.addPersistedLinkProperty("", "whitespace", RealmFieldType.OBJECT, "WhitespaceStoredObject");
    builder.addPersistedLinkProperty("", "feedback", RealmFieldType.OBJECT, "FeedbackStoredObject");
    builder.addPersistedLinkProperty("", "imagesPoll", RealmFieldType.OBJECT, "ImagesPollStoredObject");
    builder.addPersistedLinkProperty("", "spoilerItem", RealmFieldType.OBJECT, "SpoilerStoredObject");
    // The result is stored once in c and never rebuilt.
    return builder.build();
  }

  /**
   * Returns the shared schema description; every call gives the same instance.
   */
  public static OsObjectSchemaInfo X() {
    return c;
  }

  /**
   * Creates new column info resolved against the given schema. Unlike X, nothing is cached, so
   * each call looks up all 29 columns again.
   */
  public static h2.a U(OsSchemaInfo schemaInfo) {
    return new h2.a(schemaInfo);
  }

  /**
   * Creates a proxy bound to row in realm by priming the thread-local context, constructing h2,
   * and clearing the context again. The three steps must stay in this order.
   */
  static h2 a0(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Fills the context with the realm, the row and this class's column info. false makes
    // construction-time writes be dropped, and the empty list excludes no field.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(BlockElement.class), false, Collections.<String> emptyList());
    // realm$injectObjectContext reads the context set on the line above, so the context must be in
    // place before the object exists.
    h2 obj = new h2();
    // Cleared right after, so a later construction on this thread cannot pick up this row.
    objectContext.clear();
    return obj;
  }

  /**
   * Entry point for copying a BlockElement into realm. It returns the object itself when it is a
   * live proxy of a realm at the same path, the earlier copy when the cache has one, and otherwise
   * a new copy made by S.
   */
  public static BlockElement T(Realm realm, h2.a columnInfo,
      BlockElement object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Frozen objects skip this block, so a frozen proxy is not returned as it is; it goes on to
    // the cache and S like an unmanaged object.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      // A proxy with no realm bound also falls through to copying.
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
        // A live object of a realm on another thread is rejected, following Realm's rule that live
        // objects are confined to their own thread.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same thread and same file means the object already lives in this realm, so it is
        // returned uncopied. A different path falls through and is copied.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to copies made earlier in the same operation. A hit avoids a
    // second row for an object reached twice.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (BlockElement) cachedRealmObject;
    } else {
      // S repeats the cache check, so it can also be called directly.
      return S(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Creates one new BlockElement row and sets all 29 of its links, copying each linked object that
   * has no copy yet. Returns the managed copy.
   */
  public static BlockElement S(Realm realm, h2.a columnInfo, BlockElement newObject,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Repeated here because callers may enter S without going through T.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (BlockElement) cachedRealmObject;
    }

    // Rows are created in the table registered for BlockElement in realm's schema.
    Table table = realm.getTable(BlockElement.class);
    // The builder carries the import flags. The class has only link columns, so nothing is added
    // to the builder before the row is created.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Create the underlying object and cache it before setting any object references
    h2 realmObjectCopy = a0(realm, builder.createNewObject());
    // Registering the copy before following any link means a linked object that leads back to
    // newObject finds this copy in the cache instead of recursing without end.
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects
    AdsBannerStoredObject adsBannerObj = newObject.realmGet$adsBanner();
    // A null source link is written as null on the copy, so the new row's link is set explicitly.
    if (adsBannerObj == null) {
      // The copy's construction has finished, so these setters take the live-row path and accept
      // only managed values.
      realmObjectCopy.realmSet$adsBanner(null);
    } else {
      // Reusing a cached copy means two blocks that share one banner end up linked to one row.
      AdsBannerStoredObject cacheadsBanner = (AdsBannerStoredObject) cache.get(adsBannerObj);
      if (cacheadsBanner != null) {
        realmObjectCopy.realmSet$adsBanner(cacheadsBanner);
      } else {
        // Otherwise the linked object is passed to d2.T with the same realm, update flag, cache
        // and flags. Its column info is fetched by class from the realm's schema, and the managed
        // result is linked.
        realmObjectCopy.realmSet$adsBanner(d2.T(realm, (d2.a) realm.getSchema().getColumnInfo(AdsBannerStoredObject.class), adsBannerObj, update, cache, flags));
      }
    }
    AudioStoredObject audioObj = newObject.realmGet$audio();
    if (audioObj == null) {
      realmObjectCopy.realmSet$audio(null);
    } else {
      AudioStoredObject cacheaudio = (AudioStoredObject) cache.get(audioObj);
      if (cacheaudio != null) {
        realmObjectCopy.realmSet$audio(cacheaudio);
      } else {
        // Same pattern for audio, passed to g2.T with its own column info.
        realmObjectCopy.realmSet$audio(g2.T(realm, (g2.a) realm.getSchema().getColumnInfo(AudioStoredObject.class), audioObj, update, cache, flags));
      }
    }
    CustomWidgetStoredObject customWidgetObj = newObject.realmGet$customWidget();
    if (customWidgetObj == null) {
      realmObjectCopy.realmSet$customWidget(null);
    } else {
      CustomWidgetStoredObject cachecustomWidget = (CustomWidgetStoredObject) cache.get(customWidgetObj);
      if (cachecustomWidget != null) {
        realmObjectCopy.realmSet$customWidget(cachecustomWidget);
      } else {
        // customWidget goes to l2.T.
        realmObjectCopy.realmSet$customWidget(l2.T(realm, (l2.a) realm.getSchema().getColumnInfo(CustomWidgetStoredObject.class), customWidgetObj, update, cache, flags));
      }
    }
    PhotoStoredObject detailsPhotoObj = newObject.realmGet$detailsPhoto();
    if (detailsPhotoObj == null) {
      realmObjectCopy.realmSet$detailsPhoto(null);
    } else {
      PhotoStoredObject cachedetailsPhoto = (PhotoStoredObject) cache.get(detailsPhotoObj);
      if (cachedetailsPhoto != null) {
        realmObjectCopy.realmSet$detailsPhoto(cachedetailsPhoto);
      } else {
        // detailsPhoto is passed to f3.T with the column info of PhotoStoredObject, matching the
        // property's target class.
        realmObjectCopy.realmSet$detailsPhoto(f3.T(realm, (f3.a) realm.getSchema().getColumnInfo(PhotoStoredObject.class), detailsPhotoObj, update, cache, flags));
      }
    }
    DisclaimerStoredObject disclaimerObj = newObject.realmGet$disclaimer();
    if (disclaimerObj == null) {
      realmObjectCopy.realmSet$disclaimer(null);
    } else {
      DisclaimerStoredObject cachedisclaimer = (DisclaimerStoredObject) cache.get(disclaimerObj);
      if (cachedisclaimer != null) {
        realmObjectCopy.realmSet$disclaimer(cachedisclaimer);
      } else {
        // The remaining links, from disclaimer to spoilerItem, follow the same null, cache and
        // recursive-call steps, each with its own proxy's T.
        realmObjectCopy.realmSet$disclaimer(n2.T(realm, (n2.a) realm.getSchema().getColumnInfo(DisclaimerStoredObject.class), disclaimerObj, update, cache, flags));
      }
    }
    DoublePhotoStoredObject doublePhotoObj = newObject.realmGet$doublePhoto();
    if (doublePhotoObj == null) {
      realmObjectCopy.realmSet$doublePhoto(null);
    } else {
      DoublePhotoStoredObject cachedoublePhoto = (DoublePhotoStoredObject) cache.get(doublePhotoObj);
      if (cachedoublePhoto != null) {
        realmObjectCopy.realmSet$doublePhoto(cachedoublePhoto);
      } else {
        realmObjectCopy.realmSet$doublePhoto(p2.T(realm, (p2.a) realm.getSchema().getColumnInfo(DoublePhotoStoredObject.class), doublePhotoObj, update, cache, flags));
      }
    }
    DocumentStoredObject documentObj = newObject.realmGet$document();
    if (documentObj == null) {
      realmObjectCopy.realmSet$document(null);
    } else {
      DocumentStoredObject cachedocument = (DocumentStoredObject) cache.get(documentObj);
      if (cachedocument != null) {
        realmObjectCopy.realmSet$document(cachedocument);
      } else {
        realmObjectCopy.realmSet$document(o2.T(realm, (o2.a) realm.getSchema().getColumnInfo(DocumentStoredObject.class), documentObj, update, cache, flags));
      }
    }
    GalleryStoredObject galleryObj = newObject.realmGet$gallery();
    if (galleryObj == null) {
      realmObjectCopy.realmSet$gallery(null);
    } else {
      GalleryStoredObject cachegallery = (GalleryStoredObject) cache.get(galleryObj);
      if (cachegallery != null) {
        realmObjectCopy.realmSet$gallery(cachegallery);
      } else {
        realmObjectCopy.realmSet$gallery(t2.T(realm, (t2.a) realm.getSchema().getColumnInfo(GalleryStoredObject.class), galleryObj, update, cache, flags));
      }
    }
    GifStoredObject gifObj = newObject.realmGet$gif();
    if (gifObj == null) {
      realmObjectCopy.realmSet$gif(null);
    } else {
      GifStoredObject cachegif = (GifStoredObject) cache.get(gifObj);
      if (cachegif != null) {
        realmObjectCopy.realmSet$gif(cachegif);
      } else {
        realmObjectCopy.realmSet$gif(u2.T(realm, (u2.a) realm.getSchema().getColumnInfo(GifStoredObject.class), gifObj, update, cache, flags));
      }
    }
    IFrameStoredObject iframeObj = newObject.realmGet$iframe();
    if (iframeObj == null) {
      realmObjectCopy.realmSet$iframe(null);
    } else {
      IFrameStoredObject cacheiframe = (IFrameStoredObject) cache.get(iframeObj);
      if (cacheiframe != null) {
        realmObjectCopy.realmSet$iframe(cacheiframe);
      } else {
        realmObjectCopy.realmSet$iframe(w2.T(realm, (w2.a) realm.getSchema().getColumnInfo(IFrameStoredObject.class), iframeObj, update, cache, flags));
      }
    }
    InstagramStoredObject instagramObj = newObject.realmGet$instagram();
    if (instagramObj == null) {
      realmObjectCopy.realmSet$instagram(null);
    } else {
      InstagramStoredObject cacheinstagram = (InstagramStoredObject) cache.get(instagramObj);
      if (cacheinstagram != null) {
        realmObjectCopy.realmSet$instagram(cacheinstagram);
      } else {
        realmObjectCopy.realmSet$instagram(z2.T(realm, (z2.a) realm.getSchema().getColumnInfo(InstagramStoredObject.class), instagramObj, update, cache, flags));
      }
    }
    LogoStoredObject logoObj = newObject.realmGet$logo();
    if (logoObj == null) {
      realmObjectCopy.realmSet$logo(null);
    } else {
      LogoStoredObject cachelogo = (LogoStoredObject) cache.get(logoObj);
      if (cachelogo != null) {
        realmObjectCopy.realmSet$logo(cachelogo);
      } else {
        realmObjectCopy.realmSet$logo(b3.T(realm, (b3.a) realm.getSchema().getColumnInfo(LogoStoredObject.class), logoObj, update, cache, flags));
      }
    }
    ParagraphStoredObject paragraphObj = newObject.realmGet$paragraph();
    if (paragraphObj == null) {
      realmObjectCopy.realmSet$paragraph(null);
    } else {
      ParagraphStoredObject cacheparagraph = (ParagraphStoredObject) cache.get(paragraphObj);
      if (cacheparagraph != null) {
        realmObjectCopy.realmSet$paragraph(cacheparagraph);
      } else {
        realmObjectCopy.realmSet$paragraph(e3.T(realm, (e3.a) realm.getSchema().getColumnInfo(ParagraphStoredObject.class), paragraphObj, update, cache, flags));
      }
    }
    ForeignAgentStoredObject foreignAgentObj = newObject.realmGet$foreignAgent();
    if (foreignAgentObj == null) {
      realmObjectCopy.realmSet$foreignAgent(null);
    } else {
      ForeignAgentStoredObject cacheforeignAgent = (ForeignAgentStoredObject) cache.get(foreignAgentObj);
      if (cacheforeignAgent != null) {
        realmObjectCopy.realmSet$foreignAgent(cacheforeignAgent);
      } else {
        realmObjectCopy.realmSet$foreignAgent(s2.T(realm, (s2.a) realm.getSchema().getColumnInfo(ForeignAgentStoredObject.class), foreignAgentObj, update, cache, flags));
      }
    }
    PollStoredObject pollObj = newObject.realmGet$poll();
    if (pollObj == null) {
      realmObjectCopy.realmSet$poll(null);
    } else {
      PollStoredObject cachepoll = (PollStoredObject) cache.get(pollObj);
      if (cachepoll != null) {
        realmObjectCopy.realmSet$poll(cachepoll);
      } else {
        // poll goes to i3.T; since the copy is already constructed, the live setter links whatever
        // managed object that call returns.
        realmObjectCopy.realmSet$poll(i3.T(realm, (i3.a) realm.getSchema().getColumnInfo(PollStoredObject.class), pollObj, update, cache, flags));
      }
    }
    QuoteStoredObject quoteObj = newObject.realmGet$quote();
    if (quoteObj == null) {
      realmObjectCopy.realmSet$quote(null);
    } else {
      QuoteStoredObject cachequote = (QuoteStoredObject) cache.get(quoteObj);
      if (cachequote != null) {
        realmObjectCopy.realmSet$quote(cachequote);
      } else {
        realmObjectCopy.realmSet$quote(k3.T(realm, (k3.a) realm.getSchema().getColumnInfo(QuoteStoredObject.class), quoteObj, update, cache, flags));
      }
    }
    InsetStoredObject insetObj = newObject.realmGet$inset();
    if (insetObj == null) {
      realmObjectCopy.realmSet$inset(null);
    } else {
      InsetStoredObject cacheinset = (InsetStoredObject) cache.get(insetObj);
      if (cacheinset != null) {
        realmObjectCopy.realmSet$inset(cacheinset);
      } else {
        realmObjectCopy.realmSet$inset(y2.T(realm, (y2.a) realm.getSchema().getColumnInfo(InsetStoredObject.class), insetObj, update, cache, flags));
      }
    }
    OpinionDisclaimerStoredObject opinionDisclaimerObj = newObject.realmGet$opinionDisclaimer();
    if (opinionDisclaimerObj == null) {
      realmObjectCopy.realmSet$opinionDisclaimer(null);
    } else {
      OpinionDisclaimerStoredObject cacheopinionDisclaimer = (OpinionDisclaimerStoredObject) cache.get(opinionDisclaimerObj);
      if (cacheopinionDisclaimer != null) {
        realmObjectCopy.realmSet$opinionDisclaimer(cacheopinionDisclaimer);
      } else {
        realmObjectCopy.realmSet$opinionDisclaimer(d3.T(realm, (d3.a) realm.getSchema().getColumnInfo(OpinionDisclaimerStoredObject.class), opinionDisclaimerObj, update, cache, flags));
      }
    }
    ReferenceStoredObject referenceObj = newObject.realmGet$reference();
    if (referenceObj == null) {
      realmObjectCopy.realmSet$reference(null);
    } else {
      ReferenceStoredObject cachereference = (ReferenceStoredObject) cache.get(referenceObj);
      if (cachereference != null) {
        realmObjectCopy.realmSet$reference(cachereference);
      } else {
        realmObjectCopy.realmSet$reference(l3.T(realm, (l3.a) realm.getSchema().getColumnInfo(ReferenceStoredObject.class), referenceObj, update, cache, flags));
      }
    }
    SubtitleStoredObject subtitleObj = newObject.realmGet$subtitle();
    if (subtitleObj == null) {
      realmObjectCopy.realmSet$subtitle(null);
    } else {
      SubtitleStoredObject cachesubtitle = (SubtitleStoredObject) cache.get(subtitleObj);
      if (cachesubtitle != null) {
        realmObjectCopy.realmSet$subtitle(cachesubtitle);
      } else {
        realmObjectCopy.realmSet$subtitle(o3.T(realm, (o3.a) realm.getSchema().getColumnInfo(SubtitleStoredObject.class), subtitleObj, update, cache, flags));
      }
    }
    TestStoredObject testObj = newObject.realmGet$test();
    if (testObj == null) {
      realmObjectCopy.realmSet$test(null);
    } else {
      TestStoredObject cachetest = (TestStoredObject) cache.get(testObj);
      if (cachetest != null) {
        realmObjectCopy.realmSet$test(cachetest);
      } else {
        realmObjectCopy.realmSet$test(v3.T(realm, (v3.a) realm.getSchema().getColumnInfo(TestStoredObject.class), testObj, update, cache, flags));
      }
    }
    YesNoTestStoredObject yesNoTestObj = newObject.realmGet$yesNoTest();
    if (yesNoTestObj == null) {
      realmObjectCopy.realmSet$yesNoTest(null);
    } else {
      YesNoTestStoredObject cacheyesNoTest = (YesNoTestStoredObject) cache.get(yesNoTestObj);
      if (cacheyesNoTest != null) {
        realmObjectCopy.realmSet$yesNoTest(cacheyesNoTest);
      } else {
        // yesNoTest goes to d4.T, with the column info looked up by the YesNoTestStoredObject
        // class.
        realmObjectCopy.realmSet$yesNoTest(d4.T(realm, (d4.a) realm.getSchema().getColumnInfo(YesNoTestStoredObject.class), yesNoTestObj, update, cache, flags));
      }
    }
    TableStoredObject tableObj = newObject.realmGet$table();
    if (tableObj == null) {
      realmObjectCopy.realmSet$table(null);
    } else {
      TableStoredObject cachetable = (TableStoredObject) cache.get(tableObj);
      if (cachetable != null) {
        realmObjectCopy.realmSet$table(cachetable);
      } else {
        realmObjectCopy.realmSet$table(s3.T(realm, (s3.a) realm.getSchema().getColumnInfo(TableStoredObject.class), tableObj, update, cache, flags));
      }
    }
    TwitterStoredObject twitterObj = newObject.realmGet$twitter();
    if (twitterObj == null) {
      realmObjectCopy.realmSet$twitter(null);
    } else {
      TwitterStoredObject cachetwitter = (TwitterStoredObject) cache.get(twitterObj);
      if (cachetwitter != null) {
        realmObjectCopy.realmSet$twitter(cachetwitter);
      } else {
        realmObjectCopy.realmSet$twitter(w3.T(realm, (w3.a) realm.getSchema().getColumnInfo(TwitterStoredObject.class), twitterObj, update, cache, flags));
      }
    }
    VideoStoredObject videoObj = newObject.realmGet$video();
    if (videoObj == null) {
      realmObjectCopy.realmSet$video(null);
    } else {
      VideoStoredObject cachevideo = (VideoStoredObject) cache.get(videoObj);
      if (cachevideo != null) {
        realmObjectCopy.realmSet$video(cachevideo);
      } else {
        realmObjectCopy.realmSet$video(x3.T(realm, (x3.a) realm.getSchema().getColumnInfo(VideoStoredObject.class), videoObj, update, cache, flags));
      }
    }
    WhitespaceStoredObject whitespaceObj = newObject.realmGet$whitespace();
    if (whitespaceObj == null) {
      realmObjectCopy.realmSet$whitespace(null);
    } else {
      WhitespaceStoredObject cachewhitespace = (WhitespaceStoredObject) cache.get(whitespaceObj);
      if (cachewhitespace != null) {
        realmObjectCopy.realmSet$whitespace(cachewhitespace);
      } else {
        realmObjectCopy.realmSet$whitespace(z3.T(realm, (z3.a) realm.getSchema().getColumnInfo(WhitespaceStoredObject.class), whitespaceObj, update, cache, flags));
      }
    }
    FeedbackStoredObject feedbackObj = newObject.realmGet$feedback();
    if (feedbackObj == null) {
      realmObjectCopy.realmSet$feedback(null);
    } else {
      FeedbackStoredObject cachefeedback = (FeedbackStoredObject) cache.get(feedbackObj);
      if (cachefeedback != null) {
        realmObjectCopy.realmSet$feedback(cachefeedback);
      } else {
        realmObjectCopy.realmSet$feedback(q2.T(realm, (q2.a) realm.getSchema().getColumnInfo(FeedbackStoredObject.class), feedbackObj, update, cache, flags));
      }
    }
    ImagesPollStoredObject imagesPollObj = newObject.realmGet$imagesPoll();
    if (imagesPollObj == null) {
      realmObjectCopy.realmSet$imagesPoll(null);
    } else {
      ImagesPollStoredObject cacheimagesPoll = (ImagesPollStoredObject) cache.get(imagesPollObj);
      if (cacheimagesPoll != null) {
        realmObjectCopy.realmSet$imagesPoll(cacheimagesPoll);
      } else {
        realmObjectCopy.realmSet$imagesPoll(x2.T(realm, (x2.a) realm.getSchema().getColumnInfo(ImagesPollStoredObject.class), imagesPollObj, update, cache, flags));
      }
    }
    SpoilerStoredObject spoilerItemObj = newObject.realmGet$spoilerItem();
    if (spoilerItemObj == null) {
      realmObjectCopy.realmSet$spoilerItem(null);
    } else {
      SpoilerStoredObject cachespoilerItem = (SpoilerStoredObject) cache.get(spoilerItemObj);
      if (cachespoilerItem != null) {
        realmObjectCopy.realmSet$spoilerItem(cachespoilerItem);
      } else {
        realmObjectCopy.realmSet$spoilerItem(n3.T(realm, (n3.a) realm.getSchema().getColumnInfo(SpoilerStoredObject.class), spoilerItemObj, update, cache, flags));
      }
    }
    // The returned copy is the same instance stored in the cache for newObject.
    return realmObjectCopy;
  }

  /**
   * Inserts object into realm without keeping a proxy and returns the key of its row, or the
   * existing key when object is already a live proxy of a realm at the same path.
   */
  public static long Y(Realm realm, BlockElement object, Map<RealmModel, Long> cache) {
    // Frozen proxies skip the shortcut, so they are inserted as new rows from the values their
    // getters return.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        // Already stored in this realm, so the object's own key is returned and nothing is
        // written.
        return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(BlockElement.class);
    // The native pointer and the column info are fetched once and reused for all 29 link writes.
    long tableNativePtr = table.getNativePtr();
    h2.a columnInfo = (h2.a) realm.getSchema().getColumnInfo(BlockElement.class);
    // createRow adds an empty row. Its key is what the links, the cache and the return value use.
    long objKey = OsObject.createRow(table);
    // Cached before the links are followed, so a cycle back to object reuses objKey instead of
    // inserting again.
    cache.put(object, objKey);

    AdsBannerStoredObject adsBannerObj = object.realmGet$adsBanner();
    // Only a non-null link needs a target key; null links are cleared in the else branch.
    if (adsBannerObj != null) {
      // A cache hit reuses the key of a row inserted earlier in the same operation.
      Long cacheadsBanner = cache.get(adsBannerObj);
      if (cacheadsBanner == null) {
        // Otherwise the key comes from d2.Y, which is handed the same cache.
        cacheadsBanner = d2.Y(realm, adsBannerObj, cache);
      }
      // The false flag marks an ordinary write, not a default value.
      Table.nativeSetLink(tableNativePtr, columnInfo.e, objKey, cacheadsBanner, false);
    } else {
      // A null source link is written as an explicitly nullified link on the new row.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.e, objKey);
    }
    AudioStoredObject audioObj = object.realmGet$audio();
    if (audioObj != null) {
      Long cacheaudio = cache.get(audioObj);
      if (cacheaudio == null) {
        // Each following link repeats this lookup, recursion and write, on its own column and with
        // its own proxy's Y.
        cacheaudio = g2.Y(realm, audioObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.f, objKey, cacheaudio, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.f, objKey);
    }
    CustomWidgetStoredObject customWidgetObj = object.realmGet$customWidget();
    if (customWidgetObj != null) {
      Long cachecustomWidget = cache.get(customWidgetObj);
      if (cachecustomWidget == null) {
        cachecustomWidget = l2.Y(realm, customWidgetObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.g, objKey, cachecustomWidget, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.g, objKey);
    }
    PhotoStoredObject detailsPhotoObj = object.realmGet$detailsPhoto();
    if (detailsPhotoObj != null) {
      Long cachedetailsPhoto = cache.get(detailsPhotoObj);
      if (cachedetailsPhoto == null) {
        // detailsPhoto goes through f3.Y, the same proxy S uses for this property.
        cachedetailsPhoto = f3.Y(realm, detailsPhotoObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.h, objKey, cachedetailsPhoto, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.h, objKey);
    }
    DisclaimerStoredObject disclaimerObj = object.realmGet$disclaimer();
    if (disclaimerObj != null) {
      Long cachedisclaimer = cache.get(disclaimerObj);
      if (cachedisclaimer == null) {
        cachedisclaimer = n2.Y(realm, disclaimerObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.i, objKey, cachedisclaimer, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.i, objKey);
    }
    DoublePhotoStoredObject doublePhotoObj = object.realmGet$doublePhoto();
    if (doublePhotoObj != null) {
      Long cachedoublePhoto = cache.get(doublePhotoObj);
      if (cachedoublePhoto == null) {
        cachedoublePhoto = p2.Y(realm, doublePhotoObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.j, objKey, cachedoublePhoto, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.j, objKey);
    }
    DocumentStoredObject documentObj = object.realmGet$document();
    if (documentObj != null) {
      Long cachedocument = cache.get(documentObj);
      if (cachedocument == null) {
        cachedocument = o2.Y(realm, documentObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.k, objKey, cachedocument, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.k, objKey);
    }
    GalleryStoredObject galleryObj = object.realmGet$gallery();
    if (galleryObj != null) {
      Long cachegallery = cache.get(galleryObj);
      if (cachegallery == null) {
        cachegallery = t2.Y(realm, galleryObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.l, objKey, cachegallery, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.l, objKey);
    }
    GifStoredObject gifObj = object.realmGet$gif();
    if (gifObj != null) {
      Long cachegif = cache.get(gifObj);
      if (cachegif == null) {
        cachegif = u2.Y(realm, gifObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.m, objKey, cachegif, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.m, objKey);
    }
    IFrameStoredObject iframeObj = object.realmGet$iframe();
    if (iframeObj != null) {
      Long cacheiframe = cache.get(iframeObj);
      if (cacheiframe == null) {
        cacheiframe = w2.Y(realm, iframeObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.n, objKey, cacheiframe, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.n, objKey);
    }
    InstagramStoredObject instagramObj = object.realmGet$instagram();
    if (instagramObj != null) {
      Long cacheinstagram = cache.get(instagramObj);
      if (cacheinstagram == null) {
        cacheinstagram = z2.Y(realm, instagramObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.o, objKey, cacheinstagram, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.o, objKey);
    }
    LogoStoredObject logoObj = object.realmGet$logo();
    if (logoObj != null) {
      Long cachelogo = cache.get(logoObj);
      if (cachelogo == null) {
        cachelogo = b3.Y(realm, logoObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.p, objKey, cachelogo, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.p, objKey);
    }
    ParagraphStoredObject paragraphObj = object.realmGet$paragraph();
    if (paragraphObj != null) {
      Long cacheparagraph = cache.get(paragraphObj);
      if (cacheparagraph == null) {
        cacheparagraph = e3.Y(realm, paragraphObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.q, objKey, cacheparagraph, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.q, objKey);
    }
    ForeignAgentStoredObject foreignAgentObj = object.realmGet$foreignAgent();
    if (foreignAgentObj != null) {
      Long cacheforeignAgent = cache.get(foreignAgentObj);
      if (cacheforeignAgent == null) {
        cacheforeignAgent = s2.Y(realm, foreignAgentObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.r, objKey, cacheforeignAgent, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.r, objKey);
    }
    PollStoredObject pollObj = object.realmGet$poll();
    if (pollObj != null) {
      Long cachepoll = cache.get(pollObj);
      if (cachepoll == null) {
        cachepoll = i3.Y(realm, pollObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.s, objKey, cachepoll, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.s, objKey);
    }
    QuoteStoredObject quoteObj = object.realmGet$quote();
    if (quoteObj != null) {
      Long cachequote = cache.get(quoteObj);
      if (cachequote == null) {
        cachequote = k3.Y(realm, quoteObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.t, objKey, cachequote, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.t, objKey);
    }
    InsetStoredObject insetObj = object.realmGet$inset();
    if (insetObj != null) {
      Long cacheinset = cache.get(insetObj);
      if (cacheinset == null) {
        cacheinset = y2.Y(realm, insetObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.u, objKey, cacheinset, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.u, objKey);
    }
    OpinionDisclaimerStoredObject opinionDisclaimerObj = object.realmGet$opinionDisclaimer();
    if (opinionDisclaimerObj != null) {
      Long cacheopinionDisclaimer = cache.get(opinionDisclaimerObj);
      if (cacheopinionDisclaimer == null) {
        cacheopinionDisclaimer = d3.Y(realm, opinionDisclaimerObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.v, objKey, cacheopinionDisclaimer, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.v, objKey);
    }
    ReferenceStoredObject referenceObj = object.realmGet$reference();
    if (referenceObj != null) {
      Long cachereference = cache.get(referenceObj);
      if (cachereference == null) {
        cachereference = l3.Y(realm, referenceObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.w, objKey, cachereference, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.w, objKey);
    }
    SubtitleStoredObject subtitleObj = object.realmGet$subtitle();
    if (subtitleObj != null) {
      Long cachesubtitle = cache.get(subtitleObj);
      if (cachesubtitle == null) {
        cachesubtitle = o3.Y(realm, subtitleObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.x, objKey, cachesubtitle, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.x, objKey);
    }
    TestStoredObject testObj = object.realmGet$test();
    if (testObj != null) {
      Long cachetest = cache.get(testObj);
      if (cachetest == null) {
        cachetest = v3.Y(realm, testObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.y, objKey, cachetest, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.y, objKey);
    }
    YesNoTestStoredObject yesNoTestObj = object.realmGet$yesNoTest();
    if (yesNoTestObj != null) {
      Long cacheyesNoTest = cache.get(yesNoTestObj);
      if (cacheyesNoTest == null) {
        cacheyesNoTest = d4.Y(realm, yesNoTestObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.z, objKey, cacheyesNoTest, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.z, objKey);
    }
    TableStoredObject tableObj = object.realmGet$table();
    if (tableObj != null) {
      Long cachetable = cache.get(tableObj);
      if (cachetable == null) {
        cachetable = s3.Y(realm, tableObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.A, objKey, cachetable, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.A, objKey);
    }
    TwitterStoredObject twitterObj = object.realmGet$twitter();
    if (twitterObj != null) {
      Long cachetwitter = cache.get(twitterObj);
      if (cachetwitter == null) {
        cachetwitter = w3.Y(realm, twitterObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.B, objKey, cachetwitter, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.B, objKey);
    }
    VideoStoredObject videoObj = object.realmGet$video();
    if (videoObj != null) {
      Long cachevideo = cache.get(videoObj);
      if (cachevideo == null) {
        cachevideo = x3.Y(realm, videoObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.C, objKey, cachevideo, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.C, objKey);
    }
    WhitespaceStoredObject whitespaceObj = object.realmGet$whitespace();
    if (whitespaceObj != null) {
      Long cachewhitespace = cache.get(whitespaceObj);
      if (cachewhitespace == null) {
        cachewhitespace = z3.Y(realm, whitespaceObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.D, objKey, cachewhitespace, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.D, objKey);
    }
    FeedbackStoredObject feedbackObj = object.realmGet$feedback();
    if (feedbackObj != null) {
      Long cachefeedback = cache.get(feedbackObj);
      if (cachefeedback == null) {
        cachefeedback = q2.Y(realm, feedbackObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.E, objKey, cachefeedback, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.E, objKey);
    }
    ImagesPollStoredObject imagesPollObj = object.realmGet$imagesPoll();
    if (imagesPollObj != null) {
      Long cacheimagesPoll = cache.get(imagesPollObj);
      if (cacheimagesPoll == null) {
        cacheimagesPoll = x2.Y(realm, imagesPollObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.F, objKey, cacheimagesPoll, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.F, objKey);
    }
    SpoilerStoredObject spoilerItemObj = object.realmGet$spoilerItem();
    if (spoilerItemObj != null) {
      Long cachespoilerItem = cache.get(spoilerItemObj);
      if (cachespoilerItem == null) {
        cachespoilerItem = n3.Y(realm, spoilerItemObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.G, objKey, cachespoilerItem, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.G, objKey);
    }
    // Key of the new row; callers can link to it or look it up in the cache.
    return objKey;
  }

  /**
   * Bulk form of Y. It walks the iterator and inserts each BlockElement not yet in cache with the
   * same per-link steps. Nothing is returned, and every processed object's key is left in cache.
   */
  public static void Z(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(BlockElement.class);
    long tableNativePtr = table.getNativePtr();
    // Table pointer and column info are fetched once for the whole batch instead of once per
    // object.
    h2.a columnInfo = (h2.a) realm.getSchema().getColumnInfo(BlockElement.class);
    BlockElement object = null;
    // The object variable is reused across iterations; each pass casts the next element to
    // BlockElement, so a non-BlockElement element throws ClassCastException.
    while (objects.hasNext()) {
      object = (BlockElement) objects.next();
      // An object seen earlier in this batch, either directly or as a link of another object, is
      // skipped, so duplicates in the iterator produce one row.
      if(!cache.containsKey(object)) {
        // As in Y, frozen proxies are never taken as already stored and are inserted as new rows.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy objectProxy = (RealmObjectProxy) object;
          if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // A live proxy of this realm records its existing key and is not inserted.
            cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
            // Moves to the next object without touching any link of this one.
            continue;
          }
        }
        // A new empty row for this object; the links below are filled in against its key.
        long objKey = OsObject.createRow(table);
        // Recorded before the links, so an object later in the batch, or a link cycle, reuses this
        // key.
        cache.put(object, objKey);

        AdsBannerStoredObject adsBannerObj = object.realmGet$adsBanner();
        if (adsBannerObj != null) {
          Long cacheadsBanner = cache.get(adsBannerObj);
          if (cacheadsBanner == null) {
            // Link targets go through the single-object Y of their own proxy, sharing this batch's
            // cache.
            cacheadsBanner = d2.Y(realm, adsBannerObj, cache);
          }
          // Same false default flag as in Y.
          Table.nativeSetLink(tableNativePtr, columnInfo.e, objKey, cacheadsBanner, false);
        } else {
          // A null link is still written, so every column of the new row is set.
          Table.nativeNullifyLink(tableNativePtr, columnInfo.e, objKey);
        }
        AudioStoredObject audioObj = object.realmGet$audio();
        if (audioObj != null) {
          Long cacheaudio = cache.get(audioObj);
          if (cacheaudio == null) {
            cacheaudio = g2.Y(realm, audioObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.f, objKey, cacheaudio, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.f, objKey);
        }
        CustomWidgetStoredObject customWidgetObj = object.realmGet$customWidget();
        if (customWidgetObj != null) {
          Long cachecustomWidget = cache.get(customWidgetObj);
          if (cachecustomWidget == null) {
            cachecustomWidget = l2.Y(realm, customWidgetObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.g, objKey, cachecustomWidget, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.g, objKey);
        }
        PhotoStoredObject detailsPhotoObj = object.realmGet$detailsPhoto();
        if (detailsPhotoObj != null) {
          Long cachedetailsPhoto = cache.get(detailsPhotoObj);
          if (cachedetailsPhoto == null) {
            cachedetailsPhoto = f3.Y(realm, detailsPhotoObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.h, objKey, cachedetailsPhoto, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.h, objKey);
        }
        DisclaimerStoredObject disclaimerObj = object.realmGet$disclaimer();
        if (disclaimerObj != null) {
          Long cachedisclaimer = cache.get(disclaimerObj);
          if (cachedisclaimer == null) {
            cachedisclaimer = n2.Y(realm, disclaimerObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.i, objKey, cachedisclaimer, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.i, objKey);
        }
        DoublePhotoStoredObject doublePhotoObj = object.realmGet$doublePhoto();
        if (doublePhotoObj != null) {
          Long cachedoublePhoto = cache.get(doublePhotoObj);
          if (cachedoublePhoto == null) {
            cachedoublePhoto = p2.Y(realm, doublePhotoObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.j, objKey, cachedoublePhoto, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.j, objKey);
        }
        DocumentStoredObject documentObj = object.realmGet$document();
        if (documentObj != null) {
          Long cachedocument = cache.get(documentObj);
          if (cachedocument == null) {
            cachedocument = o2.Y(realm, documentObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.k, objKey, cachedocument, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.k, objKey);
        }
        GalleryStoredObject galleryObj = object.realmGet$gallery();
        if (galleryObj != null) {
          Long cachegallery = cache.get(galleryObj);
          if (cachegallery == null) {
            cachegallery = t2.Y(realm, galleryObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.l, objKey, cachegallery, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.l, objKey);
        }
        GifStoredObject gifObj = object.realmGet$gif();
        if (gifObj != null) {
          Long cachegif = cache.get(gifObj);
          if (cachegif == null) {
            cachegif = u2.Y(realm, gifObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.m, objKey, cachegif, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.m, objKey);
        }
        IFrameStoredObject iframeObj = object.realmGet$iframe();
        if (iframeObj != null) {
          Long cacheiframe = cache.get(iframeObj);
          if (cacheiframe == null) {
            cacheiframe = w2.Y(realm, iframeObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.n, objKey, cacheiframe, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.n, objKey);
        }
        InstagramStoredObject instagramObj = object.realmGet$instagram();
        if (instagramObj != null) {
          Long cacheinstagram = cache.get(instagramObj);
          if (cacheinstagram == null) {
            cacheinstagram = z2.Y(realm, instagramObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.o, objKey, cacheinstagram, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.o, objKey);
        }
        LogoStoredObject logoObj = object.realmGet$logo();
        if (logoObj != null) {
          Long cachelogo = cache.get(logoObj);
          if (cachelogo == null) {
            cachelogo = b3.Y(realm, logoObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.p, objKey, cachelogo, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.p, objKey);
        }
        ParagraphStoredObject paragraphObj = object.realmGet$paragraph();
        if (paragraphObj != null) {
          Long cacheparagraph = cache.get(paragraphObj);
          if (cacheparagraph == null) {
            cacheparagraph = e3.Y(realm, paragraphObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.q, objKey, cacheparagraph, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.q, objKey);
        }
        ForeignAgentStoredObject foreignAgentObj = object.realmGet$foreignAgent();
        if (foreignAgentObj != null) {
          Long cacheforeignAgent = cache.get(foreignAgentObj);
          if (cacheforeignAgent == null) {
            cacheforeignAgent = s2.Y(realm, foreignAgentObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.r, objKey, cacheforeignAgent, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.r, objKey);
        }
        PollStoredObject pollObj = object.realmGet$poll();
        if (pollObj != null) {
          Long cachepoll = cache.get(pollObj);
          if (cachepoll == null) {
            cachepoll = i3.Y(realm, pollObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.s, objKey, cachepoll, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.s, objKey);
        }
        QuoteStoredObject quoteObj = object.realmGet$quote();
        if (quoteObj != null) {
          Long cachequote = cache.get(quoteObj);
          if (cachequote == null) {
            cachequote = k3.Y(realm, quoteObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.t, objKey, cachequote, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.t, objKey);
        }
        InsetStoredObject insetObj = object.realmGet$inset();
        if (insetObj != null) {
          Long cacheinset = cache.get(insetObj);
          if (cacheinset == null) {
            cacheinset = y2.Y(realm, insetObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.u, objKey, cacheinset, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.u, objKey);
        }
        OpinionDisclaimerStoredObject opinionDisclaimerObj = object.realmGet$opinionDisclaimer();
        if (opinionDisclaimerObj != null) {
          Long cacheopinionDisclaimer = cache.get(opinionDisclaimerObj);
          if (cacheopinionDisclaimer == null) {
            cacheopinionDisclaimer = d3.Y(realm, opinionDisclaimerObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.v, objKey, cacheopinionDisclaimer, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.v, objKey);
        }
        ReferenceStoredObject referenceObj = object.realmGet$reference();
        if (referenceObj != null) {
          Long cachereference = cache.get(referenceObj);
          if (cachereference == null) {
            cachereference = l3.Y(realm, referenceObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.w, objKey, cachereference, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.w, objKey);
        }
        SubtitleStoredObject subtitleObj = object.realmGet$subtitle();
        if (subtitleObj != null) {
          Long cachesubtitle = cache.get(subtitleObj);
          if (cachesubtitle == null) {
            cachesubtitle = o3.Y(realm, subtitleObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.x, objKey, cachesubtitle, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.x, objKey);
        }
        TestStoredObject testObj = object.realmGet$test();
        if (testObj != null) {
          Long cachetest = cache.get(testObj);
          if (cachetest == null) {
            cachetest = v3.Y(realm, testObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.y, objKey, cachetest, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.y, objKey);
        }
        YesNoTestStoredObject yesNoTestObj = object.realmGet$yesNoTest();
        if (yesNoTestObj != null) {
          Long cacheyesNoTest = cache.get(yesNoTestObj);
          if (cacheyesNoTest == null) {
            cacheyesNoTest = d4.Y(realm, yesNoTestObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.z, objKey, cacheyesNoTest, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.z, objKey);
        }
        TableStoredObject tableObj = object.realmGet$table();
        if (tableObj != null) {
          Long cachetable = cache.get(tableObj);
          if (cachetable == null) {
            cachetable = s3.Y(realm, tableObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.A, objKey, cachetable, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.A, objKey);
        }
        TwitterStoredObject twitterObj = object.realmGet$twitter();
        if (twitterObj != null) {
          Long cachetwitter = cache.get(twitterObj);
          if (cachetwitter == null) {
            cachetwitter = w3.Y(realm, twitterObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.B, objKey, cachetwitter, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.B, objKey);
        }
        VideoStoredObject videoObj = object.realmGet$video();
        if (videoObj != null) {
          Long cachevideo = cache.get(videoObj);
          if (cachevideo == null) {
            cachevideo = x3.Y(realm, videoObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.C, objKey, cachevideo, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.C, objKey);
        }
        WhitespaceStoredObject whitespaceObj = object.realmGet$whitespace();
        if (whitespaceObj != null) {
          Long cachewhitespace = cache.get(whitespaceObj);
          if (cachewhitespace == null) {
            cachewhitespace = z3.Y(realm, whitespaceObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.D, objKey, cachewhitespace, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.D, objKey);
        }
        FeedbackStoredObject feedbackObj = object.realmGet$feedback();
        if (feedbackObj != null) {
          Long cachefeedback = cache.get(feedbackObj);
          if (cachefeedback == null) {
            cachefeedback = q2.Y(realm, feedbackObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.E, objKey, cachefeedback, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.E, objKey);
        }
        ImagesPollStoredObject imagesPollObj = object.realmGet$imagesPoll();
        if (imagesPollObj != null) {
          Long cacheimagesPoll = cache.get(imagesPollObj);
          if (cacheimagesPoll == null) {
            cacheimagesPoll = x2.Y(realm, imagesPollObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.F, objKey, cacheimagesPoll, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.F, objKey);
        }
        SpoilerStoredObject spoilerItemObj = object.realmGet$spoilerItem();
        if (spoilerItemObj != null) {
          Long cachespoilerItem = cache.get(spoilerItemObj);
          if (cachespoilerItem == null) {
            cachespoilerItem = n3.Y(realm, spoilerItemObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.G, objKey, cachespoilerItem, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.G, objKey);
        }
      }
    }
  }

  /**
   * Builds an unmanaged copy of a managed BlockElement, following links down to maxDepth. The
   * cache keeps one copy per source object together with the smallest depth it was copied at.
   */
  public static BlockElement V(BlockElement realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Past the limit, or for null input, the result is null. For example, currentDepth 2 with
    // maxDepth 1 returns null at once, while currentDepth equal to maxDepth still copies this
    // object and asks for its links at maxDepth + 1.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Holds, for each managed object, its unmanaged copy and the smallest depth at which it was
    // made.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    BlockElement unmanagedObject;
    if (cachedObject == null) {
      // A plain unmanaged instance. It is cached before its links are copied, so a cycle back to
      // realmObject resolves to this instance.
      unmanagedObject = new BlockElement();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else if (currentDepth >= cachedObject.minDepth){
      return (BlockElement) cachedObject.object;
    } else {
      // Seen before at a greater depth: reuse the copy and record the smaller depth.
      unmanagedObject = (BlockElement) cachedObject.object;
      // Example: first copied at depth 3 and now reached at depth 1. minDepth becomes 1, and the
      // links below are copied again with two more levels of room, overwriting the shallower ones.
      cachedObject.minDepth = currentDepth;
    }

    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // Links are copied one level deeper than this object; the cache records this object's own
    // depth, not this incremented value.
    currentDepth = currentDepth + 1;

    // Deep copy of adsBanner
    unmanagedObject.realmSet$adsBanner(d2.V(realmObject.realmGet$adsBanner(), currentDepth, maxDepth, cache));

    // Deep copy of audio
    unmanagedObject.realmSet$audio(g2.V(realmObject.realmGet$audio(), currentDepth, maxDepth, cache));

    // Deep copy of customWidget
    unmanagedObject.realmSet$customWidget(l2.V(realmObject.realmGet$customWidget(), currentDepth, maxDepth, cache));

    // Deep copy of detailsPhoto
    unmanagedObject.realmSet$detailsPhoto(f3.V(realmObject.realmGet$detailsPhoto(), currentDepth, maxDepth, cache));

    // Deep copy of disclaimer
    unmanagedObject.realmSet$disclaimer(n2.V(realmObject.realmGet$disclaimer(), currentDepth, maxDepth, cache));

    // Deep copy of doublePhoto
    unmanagedObject.realmSet$doublePhoto(p2.V(realmObject.realmGet$doublePhoto(), currentDepth, maxDepth, cache));

    // Deep copy of document
    unmanagedObject.realmSet$document(o2.V(realmObject.realmGet$document(), currentDepth, maxDepth, cache));

    // Deep copy of gallery
    unmanagedObject.realmSet$gallery(t2.V(realmObject.realmGet$gallery(), currentDepth, maxDepth, cache));

    // Deep copy of gif
    unmanagedObject.realmSet$gif(u2.V(realmObject.realmGet$gif(), currentDepth, maxDepth, cache));

    // Deep copy of iframe
    unmanagedObject.realmSet$iframe(w2.V(realmObject.realmGet$iframe(), currentDepth, maxDepth, cache));

    // Deep copy of instagram
    unmanagedObject.realmSet$instagram(z2.V(realmObject.realmGet$instagram(), currentDepth, maxDepth, cache));

    // Deep copy of logo
    unmanagedObject.realmSet$logo(b3.V(realmObject.realmGet$logo(), currentDepth, maxDepth, cache));

    // Deep copy of paragraph
    unmanagedObject.realmSet$paragraph(e3.V(realmObject.realmGet$paragraph(), currentDepth, maxDepth, cache));

    // Deep copy of foreignAgent
    unmanagedObject.realmSet$foreignAgent(s2.V(realmObject.realmGet$foreignAgent(), currentDepth, maxDepth, cache));

    // Deep copy of poll
    unmanagedObject.realmSet$poll(i3.V(realmObject.realmGet$poll(), currentDepth, maxDepth, cache));

    // Deep copy of quote
    unmanagedObject.realmSet$quote(k3.V(realmObject.realmGet$quote(), currentDepth, maxDepth, cache));

    // Deep copy of inset
    unmanagedObject.realmSet$inset(y2.V(realmObject.realmGet$inset(), currentDepth, maxDepth, cache));

    // Deep copy of opinionDisclaimer
    unmanagedObject.realmSet$opinionDisclaimer(d3.V(realmObject.realmGet$opinionDisclaimer(), currentDepth, maxDepth, cache));

    // Deep copy of reference
    unmanagedObject.realmSet$reference(l3.V(realmObject.realmGet$reference(), currentDepth, maxDepth, cache));

    // Deep copy of subtitle
    unmanagedObject.realmSet$subtitle(o3.V(realmObject.realmGet$subtitle(), currentDepth, maxDepth, cache));

    // Deep copy of test
    unmanagedObject.realmSet$test(v3.V(realmObject.realmGet$test(), currentDepth, maxDepth, cache));

    // Deep copy of yesNoTest
    unmanagedObject.realmSet$yesNoTest(d4.V(realmObject.realmGet$yesNoTest(), currentDepth, maxDepth, cache));

    // Deep copy of table
    unmanagedObject.realmSet$table(s3.V(realmObject.realmGet$table(), currentDepth, maxDepth, cache));

    // Deep copy of twitter
    unmanagedObject.realmSet$twitter(w3.V(realmObject.realmGet$twitter(), currentDepth, maxDepth, cache));

    // Deep copy of video
    unmanagedObject.realmSet$video(x3.V(realmObject.realmGet$video(), currentDepth, maxDepth, cache));

    // Deep copy of whitespace
    unmanagedObject.realmSet$whitespace(z3.V(realmObject.realmGet$whitespace(), currentDepth, maxDepth, cache));

    // Deep copy of feedback
    unmanagedObject.realmSet$feedback(q2.V(realmObject.realmGet$feedback(), currentDepth, maxDepth, cache));

    // Deep copy of imagesPoll
    unmanagedObject.realmSet$imagesPoll(x2.V(realmObject.realmGet$imagesPoll(), currentDepth, maxDepth, cache));

    // Deep copy of spoilerItem
    unmanagedObject.realmSet$spoilerItem(n3.V(realmObject.realmGet$spoilerItem(), currentDepth, maxDepth, cache));

    // The same instance the cache holds, also on the re-copy path, so every caller of one source
    // object shares one copy.
    return unmanagedObject;
  }

  /**
   * Lists each of the 29 link properties as name:TypeName when the link is set and name:null when
   * it is not. The contents of linked objects are never printed, so the output never follows
   * links.
   */
  @Override
  public String toString() {
    // An invalid object prints a fixed marker instead of reading its row, because each getter
    // below would otherwise fail its validity check.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // The prefix and the braces give one {name:value} group per property, separated by commas.
    StringBuilder stringBuilder = new StringBuilder("BlockElement = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("adsBanner");
    stringBuilder.append(":");
    // The getter builds a proxy for the linked object only to test it for null; the type name is
    // printed, not the object.
    stringBuilder.append(realmGet$adsBanner() != null ? "AdsBannerStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("audio");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$audio() != null ? "AudioStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("customWidget");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$customWidget() != null ? "CustomWidgetStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("detailsPhoto");
    stringBuilder.append(":");
    // detailsPhoto prints PhotoStoredObject, the target class, not a name derived from the
    // property.
    stringBuilder.append(realmGet$detailsPhoto() != null ? "PhotoStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("disclaimer");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$disclaimer() != null ? "DisclaimerStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("doublePhoto");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$doublePhoto() != null ? "DoublePhotoStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("document");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$document() != null ? "DocumentStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("gallery");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$gallery() != null ? "GalleryStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("gif");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$gif() != null ? "GifStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("iframe");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$iframe() != null ? "IFrameStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("instagram");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$instagram() != null ? "InstagramStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("logo");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$logo() != null ? "LogoStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("paragraph");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$paragraph() != null ? "ParagraphStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("foreignAgent");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$foreignAgent() != null ? "ForeignAgentStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("poll");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$poll() != null ? "PollStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("quote");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$quote() != null ? "QuoteStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("inset");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$inset() != null ? "InsetStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("opinionDisclaimer");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$opinionDisclaimer() != null ? "OpinionDisclaimerStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("reference");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$reference() != null ? "ReferenceStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("subtitle");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$subtitle() != null ? "SubtitleStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("test");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$test() != null ? "TestStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("yesNoTest");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$yesNoTest() != null ? "YesNoTestStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("table");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$table() != null ? "TableStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("twitter");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$twitter() != null ? "TwitterStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("video");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$video() != null ? "VideoStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("whitespace");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$whitespace() != null ? "WhitespaceStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("feedback");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$feedback() != null ? "FeedbackStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("imagesPoll");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$imagesPoll() != null ? "ImagesPollStoredObject" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("spoilerItem");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$spoilerItem() != null ? "SpoilerStoredObject" : "null");
    stringBuilder.append("}");
    // Closes the bracket opened in the prefix; the last group has no trailing comma.
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes b, so other code can reach this object's realm and row, as the setters here do with a
   * value's proxy state to read its key.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return b;
  }

  /**
   * Hashes the realm path, the table name and the row key, so two proxies for the same row in the
   * same file get the same hash, which keeps equal proxies hashing alike.
   */
  @Override
  public int hashCode() {
    String realmName = b.getRealm$realm().getPath();
    String tableName = b.getRow$realm().getTable().getName();
    long objKey = b.getRow$realm().getObjectKey();

    // Standard 17 and 31 combination over the three parts.
    int result = 17;
    // A null path or table name contributes 0.
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits by XOR of its halves. Key 5 contributes 5, and key
    // 4294967296 (2 to the 32nd) becomes 1 after the cast.
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only when they point to the same row of the same table in the same file,
   * at the same version and with the same frozen state.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass test means an unmanaged BlockElement never equals a proxy, even with identical
    // links.
    if (o == null || getClass() != o.getClass()) return false;

    h2 aBlockElement = (h2)o;

    final BaseRealm realm = b.getRealm$realm();
    final BaseRealm otherRealm = aBlockElement.b.getRealm$realm();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    // Null-safe path comparison: two null paths count as equal, one null path does not.
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    // A frozen and a live view of the same row are unequal.
    if (realm.isFrozen() != otherRealm.isFrozen()) {
      return false;
    }
    // Both realms must be at the same version ID, so two frozen snapshots of one row taken at
    // different versions are unequal.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = b.getRow$realm().getTable().getName();
    String otherTableName = aBlockElement.b.getRow$realm().getTable().getName();
    // Same null-safe comparison for the table name.
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    // The row keys must match last; only then are the two proxies equal.
    if (b.getRow$realm().getObjectKey() != aBlockElement.b.getRow$realm().getObjectKey()) return false;

    return true;
  }
}
