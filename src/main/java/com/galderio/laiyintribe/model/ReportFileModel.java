/*
 * Serializable record of a file: an id, an ossKey and two free text fields.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class ReportFileModel implements Serializable {

    public String id;
    public String ossKey;
    public String extraInfo;
    public String extraInfo2;

}
