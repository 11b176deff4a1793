/*
 * Enum whose only value is CHECK_SAME_VALUES_BEFORE_SET.
 */
package unnamed;

public enum ImportFlag
{
  CHECK_SAME_VALUES_BEFORE_SET;
}
