/*
 * Plain event object that carries only a request code; it is not marked for JSON.
 */
package com.galderio.laiyintribe.model;

public class ExitEvent {
    public int requestCode;
}
