/*
 * Holds a column's name, type and flags for TableEntity.buildTableString to read. The two-argument
 * constructor gives a plain column that is nullable, not primary and not autoincrement.
 */
package com.galderio.laiyintribe.db;

/**
 * One column of a TableEntity.
 */
public class ColumnEntity {
    public String columnName;
    public String columnType;
    public boolean isPrimary;
    public boolean isNotNull;
    public boolean isAutoincrement;

    public ColumnEntity(String columnName, String columnType) {
        this(columnName, columnType, false, false, false);
    }

    public ColumnEntity(String columnName, String columnType, boolean isPrimary, boolean isNotNull,
                        boolean isAutoincrement) {
        this.columnName = columnName;
        this.columnType = columnType;
        this.isPrimary = isPrimary;
        this.isNotNull = isNotNull;
        this.isAutoincrement = isAutoincrement;
    }
}
