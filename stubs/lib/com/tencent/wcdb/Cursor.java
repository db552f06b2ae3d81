// Stands in for WCDB's com.tencent.wcdb.Cursor (WCDB's native library cannot load on a desktop
// JVM); the cursors behind it come from android.database.sqlite.
package com.tencent.wcdb;

/**
 * WCDB's cursor type: an android.database.Cursor.
 */
public interface Cursor extends android.database.Cursor {
}
