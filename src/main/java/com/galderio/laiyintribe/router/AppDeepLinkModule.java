/*
 * Empty public class in the router package; it declares no members.
 */
package com.galderio.laiyintribe.router;

public class AppDeepLinkModule {
}
