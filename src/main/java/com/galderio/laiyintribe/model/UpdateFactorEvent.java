/*
 * Event object pairing a factorNum string with an integer position, both set at construction.
 */
package com.galderio.laiyintribe.model;

public class UpdateFactorEvent {

    public String factorNum;
    public int position;

    public UpdateFactorEvent(String factorNum, int position){
        this.factorNum = factorNum;
        this.position = position;
    }

}
