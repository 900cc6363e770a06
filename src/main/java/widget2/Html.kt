/*
 * Wraps a string in an HTML italic tag, so "a" becomes "<i>a</i>".
 */
package widget2

fun String.italicize() = "<i>$this</i>"
