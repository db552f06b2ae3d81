/*
 * Empty marker event: it carries no fields, so only its type matters.
 */
package com.galderio.laiyintribe.model;

public class UpdateImpluseEvent {

}
