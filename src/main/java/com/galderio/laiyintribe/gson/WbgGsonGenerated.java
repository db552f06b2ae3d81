/*
 * Marks a type with a required string value; it is kept in class files only and is not readable at
 * runtime.
 */
package com.galderio.laiyintribe.gson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface WbgGsonGenerated {
  String value();
}
