package com.galderio.laiyintribe.db;

import java.util.ArrayList;
import java.util.List;

/**
 * Table description that builds its own CREATE TABLE statement.
 */
public class TableEntity {
    public String tableName;
    private List<ColumnEntity> list = new ArrayList<>();

    public TableEntity(String tableName) {
        this.tableName = tableName;
    }

    public TableEntity addColumn(ColumnEntity columnEntity) {
        list.add(columnEntity);
        return this;
    }

    /**
     * For example "CREATE TABLE IF NOT EXISTS net_cache(_id integer PRIMARY KEY AUTOINCREMENT NOT
     * NULL, key VARCHAR, ...)". AUTOINCREMENT is only valid on an INTEGER PRIMARY KEY.
     */
    public String buildTableString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(tableName).append('(');
        for (int i = 0; i < list.size(); i++) {
            ColumnEntity column = list.get(i);
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(column.columnName).append(' ').append(column.columnType);
            if (column.isPrimary) {
                sb.append(" PRIMARY KEY");
                if (column.isAutoincrement) {
                    sb.append(" AUTOINCREMENT");
                }
            }
            if (column.isNotNull) {
                sb.append(" NOT NULL");
            }
        }
        sb.append(')');
        return sb.toString();
    }
}
