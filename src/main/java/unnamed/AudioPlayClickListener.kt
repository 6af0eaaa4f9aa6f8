package unnamed

import android.os.SystemClock
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSeekBar
import com.zp.z_file.R
import com.zp.z_file.ui.dialog.ZFileAudioPlayDialog

class AudioPlayClickListener(private val dialog: ZFileAudioPlayDialog) : View.OnClickListener{
    override fun onClick(v: View?) {
        when (dialog.oOO0O0OO) {
            dialog.oo00ooOo -> {
                dialog.oOoOOo0()
                dialog.oO00oOo0=SystemClock.elapsedRealtime()
                dialog.o0OO00O0=dialog.oO00oOo0 - dialog.requireView().findViewById<AppCompatSeekBar>(R.id.dialog_zfile_audio_bar).progress
                dialog.requireView().findViewById<Chronometer>(R.id.dialog_zfile_audio_nowTime).base =dialog.o0OO00O0
                dialog.requireView().findViewById<Chronometer>(R.id.dialog_zfile_audio_nowTime).start()
            }
            0 -> {
                if (dialog.o0ooo0Oo?.isPlaying == true) {
                    dialog.o0ooo0Oo?.pause()
                    dialog.oOO0O0OO = dialog.oo00ooOo
                    dialog.requireView().findViewById<Chronometer>(R.id.dialog_zfile_audio_nowTime).stop()

                   SystemClock.elapsedRealtime()
                    dialog.requireView().findViewById<ImageView>(R.id.dialog_zfile_audio_play).setImageResource(R.drawable.zfile_play)

                }
            }
            else -> {
                dialog.oOO0O0OO()
            }
        }
    }

}
