/*
 * Stands for a null value of type NULL: every y instance equals every other, any requested class
 * gives null, and the text form is null.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class y extends i0 {

  y() {
    super(f0.a.NULL);
  }

  y(NativeRealmAny nativeRealmAny) {
    super(f0.a.NULL, nativeRealmAny);
  }

  @Override
  protected NativeRealmAny a() {
    return new NativeRealmAny();
  }

  @Override
  public boolean equals(Object obj) {
    return obj != null && y.class.equals(obj.getClass());
  }

  @Override
  public <T> T g(Class<T> clazz) {
    return null;
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  @Override
  public String toString() {
    return "null";
  }
}
