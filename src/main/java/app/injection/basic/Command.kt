/*
 * Root type that every command class in this package extends.
 */
package app.injection.basic

sealed class Command
