/*
 * An empty public class with no fields or methods.
 */
package com.allerex.usbtethering;

public class Massge {
}
