/*
 * Subclass of ReservingBean that adds nothing, so it has exactly the parent's fields and methods.
 */
package com.talrorel.water.model.returnbean;

public class ClearCardBean extends ReservingBean {
}
