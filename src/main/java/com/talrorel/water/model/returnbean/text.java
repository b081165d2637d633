/*
 * Declares an empty public class with no fields or methods.
 */
package com.talrorel.water.model.returnbean;

public class text {
}
