/*
 * One group of available factors, in which a quantity string is paired with one or more ids; for
 * example, ids 233 and 234 go with "0.02" in the sample below.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class FactorGrouthItem implements Serializable{
    public String factorQuantity;
    public long[] factorId;
//    [{"factorId":[233,234],"factorQuantity":"0.02"},{"factorId":[235,236,237],"factorQuantity":"0.03"},{"factorId":[238],"factorQuantity":"0.05"}]
}
