/*
 * Stand-in for the bank-card OCR SDK's R field lookup (com.ixlevia.sdk.bankcard, not in the tree, not served): the
 * id a package's R class gives a resource, 0 when it has none.
 */
package com.ixlevia.sdk.bankcard;

class ResourceFields {

    static int getFieldId(String packageName, String type, String name) {
        try {
            return Class.forName(packageName + ".R$" + type).getField(name).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }
}
