/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.lanvebex.malayalamkeyboard;

public final class Constants {

}
