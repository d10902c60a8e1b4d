package com.evlavo.lib.core.convert;

import java.util.List;

/** Turns some input (a query, an entity, a list) into the items a view lists; null for none. */
public interface ItemConverter<T> {
    List<T> convert(Object arg);
}
