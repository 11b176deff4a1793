/*
 * Mutable holder whose one public position field callers read and overwrite.
 */
package unnamed;

@java.lang.Deprecated
public final class PositionHolder
{
  public long position;
}
