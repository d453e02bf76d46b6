/*
 * Stand-in for xUtils 2's Selector (xUtils is not served by any registry here): the entity class
 * and the conditions (column, operator, value, joined by AND) of a DbUtils query.
 */
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class Selector {
    private final Class<?> entityType;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String column, String op, Object value) {
        // Joins with AND like and(), unlike xUtils, whose where replaces any condition set before.
        return and(column, op, value);
    }

    public Selector and(String column, String op, Object value) {
        if (!column.matches("[A-Za-z_][A-Za-z0-9_]*") || !op.matches("=|!=|<>|<|<=|>|>=|(?i:like)")) {
            throw new IllegalArgumentException("bad condition: " + column + " " + op);
        }
        if (where.length() > 0) {
            where.append(" AND ");
        }
        if (value == null) {
            where.append('"').append(column).append(op.equals("=") ? "\" IS NULL" : "\" IS NOT NULL");
        } else {
            where.append('"').append(column).append("\" ").append(op).append(" ?");
            args.add(value);
        }
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** The WHERE clause with ? for each value, or null when there is no condition. */
    public String getWhere() {
        return where.length() == 0 ? null : where.toString();
    }

    public List<Object> getArgs() {
        return args;
    }
}
