/*
 * Empty type with no fields or methods; it carries no data.
 */
package com.talrorel.water.model;

public class CityBean {
}
