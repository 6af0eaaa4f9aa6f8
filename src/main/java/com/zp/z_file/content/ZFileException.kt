/*
 * Unchecked, so callers need not declare it; it carries only a message.
 */
package com.zp.z_file.content

class ZFileException(message: String?) : RuntimeException(message)
