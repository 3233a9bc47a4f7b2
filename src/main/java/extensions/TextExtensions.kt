package extensions

/** The text as a plain String without leading and trailing blanks; null for no text. */
fun CharSequence?.toPlainText(): String? = this?.toString()?.trim()
