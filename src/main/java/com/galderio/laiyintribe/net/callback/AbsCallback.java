package com.galderio.laiyintribe.net.callback;

/**
 * Marker interface with no methods; BaseCallBack implements it.
 */
public interface AbsCallback {

}
