/*
 * Each run makes one blocking HTTP POST of the given JSON. On Android, run it off the main thread,
 * because network access there throws NetworkOnMainThreadException.
 */
package unnamed

import java.net.HttpURLConnection
import java.net.URL

/**
 * Posts a crash message (chat-bot JSON) to the crash webhook. The address comes from the
 * setting `crash.webhook.url` (system property) or CRASH_WEBHOOK_URL; none set: nothing is sent.
 */
class CrashMessageTask(private val json: String) : Runnable {
    override fun run() {
        // The system property takes precedence over the environment variable.
        val url = System.getProperty("crash.webhook.url") ?: System.getenv("CRASH_WEBHOOK_URL") ?: return
        try {
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json;charset=utf-8")
            conn.outputStream.use { it.write(json.toByteArray(Charsets.UTF_8)) }
            // Reading responseCode sends the request and waits for the server's reply. The code
            // itself is thrown away.
            conn.responseCode
            conn.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
