/*
 * Declares an empty public class with no fields or methods.
 */
package com.gardefen.cvmaker;

public class TranslateHelper {

}
