/*
 * Four device categories for targeting, including an UNKNOWN constant.
 */
package targeting;

public enum Device {
  DESKTOP,
  MOBILE,
  TABLET,
  UNKNOWN
}
