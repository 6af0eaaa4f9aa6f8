package unnamed

import android.media.MediaPlayer

val BufferingLogListener = MediaPlayer.OnBufferingUpdateListener { mp, percent ->
    // Builds the buffering log line and reads the log switch; nothing is printed
    val message = "缓存中：$percent"
    val tag = "ZFileManager"
    FileManagerConfig.getConfig().showLog
}
