package com.evlavo.fund.base.db;

import java.util.Arrays;

/** One SQL statement with its bound arguments (null when it takes none). */
public class SqlExeObj {
    public String sql;
    public Object[] args;

    public SqlExeObj(String sql) {
        this(sql, null);
    }

    public SqlExeObj(String sql, Object[] args) {
        this.sql = sql;
        this.args = args;
    }

    @Override
    public String toString() {
        return sql + (args == null ? "" : " " + Arrays.toString(args));
    }
}
