package com.evlavo.fund.home.list

/** Runs [block] with the value when there is one: not null, and not an empty collection or text. */
inline fun <T> T?.ifNotEmpty(block: (T) -> Unit) {
    if (this == null || (this is Collection<*> && this.isEmpty()) || (this is CharSequence && this.isEmpty())) {
        return
    }
    block(this)
}
