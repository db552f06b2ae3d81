/*
 * Declares a single accessor that returns a ReentrantLock for implementations to supply.
 */
package com.galderio.laiyintribe.db;

import java.util.concurrent.locks.ReentrantLock;

public interface DatabaseHelper {
    ReentrantLock lock();
}
