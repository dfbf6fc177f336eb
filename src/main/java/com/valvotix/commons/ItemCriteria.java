/*
 * Names the item properties that compareItemStack can be asked to match on.
 */
package com.valvotix.commons;

public enum ItemCriteria {
    TYPE, DISPLAYNAME, DURABILITY, LORE, AMOUNT;

}
