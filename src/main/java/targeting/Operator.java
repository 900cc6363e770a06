/*
 * Comparison operators for targeting, including an UNKNOWN constant.
 */
package targeting;

public enum Operator {
  EQUAL,
  NOT_EQUAL,
  CONTAINS,
  NOT_CONTAINS,
  UNKNOWN
}
