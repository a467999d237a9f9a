/*
 * One news category as an id and a type name.
 */
package com.pelnora.mobile110.model;

public class NewTypeItem {
    public String id;
    public String type_name;
}
