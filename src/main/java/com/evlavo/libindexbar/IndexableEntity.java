package com.evlavo.libindexbar;

/**
 * An item the index bar can sort and group: the field it is indexed by, which the bar may set from
 * its own form of the text or from the text's pinyin.
 */
public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
