/*
 * Declares an empty class with no fields or methods.
 */
package com.fendarel.severalmedia;

public class DataBindingInfo {
}
