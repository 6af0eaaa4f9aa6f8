package unnamed

/** StringDecryptor.decrypt as a top-level function: hands back the string it is given. */
fun decrypt(s: String): String = StringDecryptor.decrypt(s)
