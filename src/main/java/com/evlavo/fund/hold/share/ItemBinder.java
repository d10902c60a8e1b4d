/*
 * Contract for filling a ChildViewHolder from one item of type T.
 */
package com.evlavo.fund.hold.share;

interface ItemBinder<T> {

    void bind(T t, ChildViewHolder holder);


}
